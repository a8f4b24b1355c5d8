/*
 * Lays out ResZdBean rewards in a grid with four cells per RecyclerView row. Each cell shows a
 * name, a count, an icon and a background that is either a static image or an SVGA animation. The
 * rewards are copied at construction and no shown method changes them afterwards, so getItemCount
 * and bindRow index the same list: row r covers rewards 4r to 4r+3. Each row holder sizes its
 * cells to a quarter of the given column width.
 */
package com.example.module_main.throwingeggs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.bean.ResZdBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

public class RewardAdapter extends RecyclerView.Adapter {

    private BaseActivity activity;
    private List<ResZdBean> rewards = new ArrayList<>();
    private int columnWidth = 0;

    public RewardAdapter(Context context, List<ResZdBean> rewards, int columnWidth) {
        // The context must be a BaseActivity or this cast throws; it is also used for inflation,
        // image loading and animations.
        this.activity = (BaseActivity) context;

        // Copying into the adapter's own list means later changes to the caller's list are not
        // seen here.
        this.rewards.clear();
        this.rewards.addAll(rewards);

        this.columnWidth = columnWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    public RewardRowHolder inflateHolder(@NonNull ViewGroup viewGroup, int i) {
        View rowView = View.inflate(activity, R.layout.zdrewardcell, null);
        RewardRowHolder rowHolder = new RewardRowHolder(rowView);
        rowHolder.setIsRecyclable(false);
        return rowHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        RewardRowHolder rewardRowHolder = (RewardRowHolder) holder;
        bindHolder(rewardRowHolder, i);
    }

    /**
     * Holds the holder bound most recently; every call to bindHolder overwrites it.
     */
    private RewardRowHolder currentHolder = null;
    public void bindHolder(@NonNull RewardRowHolder holder, int i) {
        currentHolder = holder;
        currentHolder.bindRow();
    }

    @Override
    public int getItemCount() {
        // Four rewards fit in a row, rounded up: 9 rewards give 9 / 4.0 = 2.25, so 3 rows, and 0
        // rewards give 0 rows.
        double interval = rewards.size() / 4.0;

        return (int)Math.ceil(interval);
    }

    private void loadIcon(ImageView imgObj, String iconUrl) {
        // A null or empty URL skips loading and leaves the image view as it was inflated.
        if (TextUtils.isEmpty(iconUrl)) return;

        ImageLoadHelper.loadFitXy(activity, iconUrl, R.mipmap.img_head_mindle, imgObj);
    }

    // 单独行
    class RewardRowHolder extends RecyclerView.ViewHolder {

        private RelativeLayout[] cells = new RelativeLayout[4];
        private int cellWidth = 0;

        public RewardRowHolder(View root) {
            super(root);

            int[] viewIds = {R.id.view1, R.id.view2, R.id.view3, R.id.view4};
            // Integer division drops any remainder, so a column width of 1002 pixels gives cells
            // of 250 pixels.
            cellWidth = columnWidth / cells.length;
            for (int i = 0; i < cells.length; i++) {
                cells[i] = root.findViewById(viewIds[i]);
                cells[i].getLayoutParams().width = cellWidth;
            }
        }

        public void bindRow() {
            // The row comes from the holder's own position rather than from the bind argument;
            // offset 2 reads the rewards at indices 8 to 11.
            int offset = getAdapterPosition();
            for (int i = 0; i < cells.length; i ++) {
                int index = cells.length * offset + i;

                ResZdBean reward = null;
                if (rewards.size() > index) {
                    reward = rewards.get(index);
                }

                RelativeLayout cell = cells[i];
                // Cells past the end of the list are hidden, so with 9 rewards the last row shows
                // only index 8. A filled cell is set visible again explicitly.
                if (reward == null) {
                    cell.setVisibility(View.GONE);
                }
                else {
                    TextView giftName = cell.findViewById(R.id.zdname);
                    TextView giftNumber = cell.findViewById(R.id.zdnum);
                    giftName.setText(reward.getName());
                    // The count gets a leading X, so 5 becomes "X5".
                    giftNumber.setText("X" + Integer.toString(reward.getCnt()));
                    loadIcon((ImageView)cell.findViewById(R.id.imggameicon), reward.getIcon());
                    cell.setVisibility(View.VISIBLE);

                    //设置背景动画
                    ImageView zdBg=cell.findViewById(R.id.zdiconbg);
                    SVGAImageView imageView=cell.findViewById(R.id.svga_image_icon);
                    // Any earlier animation is stopped first. Types of 3 or more play the zdbk
                    // SVGA animation in place of the static background, and lower types show the
                    // static image.
                    imageView.stopAnimation(true);
                    if(reward.getType()>=3){
                        CommonUtils.playSvgaAnimation(activity,imageView,"zdbk",-1,true);
                        zdBg.setVisibility(View.GONE);
                    }else {
                        zdBg.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
