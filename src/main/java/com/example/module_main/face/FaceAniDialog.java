/*
 * A dialog anchored at the bottom, spanning the full width with no background dim, that lists
 * faces in a vertical RecyclerView through a FaceIconAdapter. showFaces stores the lock flag,
 * builds the adapter only on its first call, and shows the dialog. On later calls the list passed
 * in is ignored, and the flag reaches the adapter only through setUnlocked.
 */
package com.example.module_main.face;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.module_commonlib.base.BaseActivity;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.tencent.qcloud.uikit.bean.FaceBean;

import java.util.List;

public class FaceAniDialog extends Dialog {
    @BindView(R2.id.gamerecycleview)
    RecyclerView gamerecycleview;
    @BindView(R2.id.vc_new_mcdialog_root_lay)
    RelativeLayout vcNewMcdialogRootLay;
    private View contentView;
    protected BaseActivity activity;
    FaceIconAdapter faceAdapter;
    private boolean unlocked = false;
    public FaceAniDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        this.activity = (BaseActivity) context;
        View view = View.inflate(context, R.layout.common_faceicon_fragment_lay, null);
        setContentView(view);
        // Binding follows setContentView so that gamerecycleview is found in the inflated layout.
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);// 去除阴影背景
        // Removing the decor view's padding lets the MATCH_PARENT width reach both screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度占满全屏
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;// 自适应
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);// 外部点击取消
    }

    public void showFaces(List<FaceBean> faceList, boolean unlocked) {
        this.unlocked = unlocked;
        // Has effect only while faceAdapter is null, so the first list shown is kept.
        initAdapter(faceList);
        show();
    }

    public void setUnlocked(boolean unlocked){
        this.unlocked = unlocked;
        if(faceAdapter!=null){
            faceAdapter.setUnlocked(this.unlocked);
        }
    }

    private void initAdapter(List<FaceBean> faceList) {
        if (null == faceAdapter) {
            faceAdapter = new com.example.module_main.face.FaceIconAdapter(activity,faceList,unlocked);
            gamerecycleview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            gamerecycleview.setAdapter(faceAdapter);
            gamerecycleview.setItemAnimator(new DefaultItemAnimator());
        }
    }

}
