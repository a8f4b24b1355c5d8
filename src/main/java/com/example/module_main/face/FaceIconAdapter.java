/*
 * RecyclerView adapter that shows faces in rows of six equal-width cells, sorted by descending
 * weight. The cell at row r and column c shows faceList index r*6+c, and cells past the end of the
 * list are hidden. A face with getLock()==1 gets a lock overlay and no click unless the adapter is
 * unlocked. Tapping an open cell posts a ZdRecordEvent carrying that face on the default EventBus.
 * The constructor copies the caller's list into its own ArrayList, so later changes to the
 * caller's list are not seen.
 */
package com.example.module_main.face;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.eventbusbean.ZdRecordEvent;
import com.example.module_main.R;
import com.tencent.qcloud.uikit.bean.FaceBean;
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FaceIconAdapter extends RecyclerView.Adapter {

    private BaseActivity activity;
    private FaceCellHolder currentHolder = null;
    private List<FaceBean> faceList = new ArrayList<>();
    private boolean unlocked = false;
    public FaceIconAdapter(Context context, List<FaceBean> faceList, boolean unlocked) {
        activity = (BaseActivity) context;
        this.unlocked = unlocked;
        this.faceList.clear();
        this.faceList.addAll(faceList);

        // Higher weight comes first: with weights 3 and 5, the comparator returns 5-3=2 for (3,
        // 5), so 5 is placed before 3.
        Collections.sort(this.faceList, (item1, item2) -> item2.getWeight() - item1.getWeight());

    }

    public void setUnlocked(boolean unlock){
        this.unlocked = unlock;
        // Rebinds every row, so lock overlays and click listeners follow the new flag.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FaceCellHolder faceCellHolder = (FaceCellHolder) holder;
        bindHolder(faceCellHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public FaceCellHolder createHolder(@NonNull ViewGroup parent, int position) {
        View itemView = View.inflate(activity, R.layout.facelinecell, null);
        FaceCellHolder faceCellHolder = new FaceCellHolder(itemView);
        faceCellHolder.setIsRecyclable(true);
        return faceCellHolder;
    }

    public void bindHolder(@NonNull FaceCellHolder holder, int position) {
        // currentHolder only records the holder bound most recently.
        currentHolder = holder;
        this.currentHolder.bind();
    }


    @Override
    public int getItemCount() {
        // Rows = ceil(size/6): 13 faces give ceil(2.17)=3 rows, the last holding one face; an
        // empty list gives 0 rows.
        return (int) Math.ceil(faceList.size() / 6.0);
    }


    class FaceCellHolder extends RecyclerView.ViewHolder {

        public FaceCellHolder(View itemView) {
            super(itemView);
            int viewId[] = { R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5, R.id.view6, };

            // cells is already allocated here because field initializers run before the
            // constructor body; each cell gets a sixth of the display width, for example
            // 1080/6=180 px.
            cellWidth = activity.getWindowManager().getDefaultDisplay().getWidth() / cells.length;
            for (int index = 0; index < cells.length; index++) {
                cells[index] = (RelativeLayout) itemView.findViewById(viewId[index]);
                cells[index].getLayoutParams().width = cellWidth;
            }
        }

        int position;
        // 6个道具格子, 横向排
        private RelativeLayout cells[] = new RelativeLayout[6];
        private int cellWidth = 0;

        public void bind() {
            // The row is taken from getAdapterPosition rather than from the position passed to
            // onBindViewHolder.
            int posIndex = getAdapterPosition();
            for (int cellIndex = 0; cellIndex < cells.length; cellIndex++) {
                // 取出道具对象
                int index = posIndex * cells.length + cellIndex;
                FaceBean bean = null;
                if (faceList.size() > index) bean = faceList.get(index);
                // 查找道具格子, 设置道具名称, 图标和点击事件
                View view = cells[cellIndex];
                ImageView imageView = view.findViewById(R.id.imggameicon);
                RelativeLayout locklayout = view.findViewById(R.id.locklayout);

                if (null == bean) {
                    // An empty cell is hidden but keeps any listener and tag from an earlier bind;
                    // it cannot be tapped while gone.
                    view.setVisibility(View.GONE);
                } else {
                    TextView textView = view.findViewById(R.id.zdname);
                    textView.setText(bean.getName());
                    GlideEngine.loadImage(imageView, bean.getThumbnail_url(), null);
                    // The tag holds the list index, which the click listener reads back.
                    view.setTag(index); // 设置item索引
                    view.setVisibility(View.VISIBLE);
                    if (!unlocked && bean.getLock() == 1) {
                        //添加锁
                        locklayout.setVisibility(View.VISIBLE);
                        // Clearing the listener stops a recycled cell from keeping the click of a
                        // face that was unlocked before.
                        view.setOnClickListener(null);
                    } else {
                        locklayout.setVisibility(View.GONE);
                        view.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Object obj = v.getTag();
                                if (null == obj) return;
                                postFaceClick((int) obj);
                            }
                        }));
                    }
                }
            }
        }
    }

    private void postFaceClick(int index) {
        // The index comes from the cell tag set in bind.
        if (faceList.size() < index)  return;

        EventBus.getDefault().post(new ZdRecordEvent("maishangbiaoqing", faceList.get(index)));
    }
}
