/*
 * Full-screen dialog that shows one image from a URL and closes when the image or the return
 * button is tapped. Callers build it with a theme and call loadImage, which loads the picture with
 * Glide and shows the dialog.
 */
package com.example.module_main.cores.mine.personinfo;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.widget.CustomClickListener;
import com.example.module_main.R;

public class ImageShowDialog extends Dialog {

    protected BaseActivity activity;
    private ImageView avatarView;

    public ImageShowDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The context must be a BaseActivity, or this cast throws ClassCastException; loadImage
        // passes it to Glide.
        activity = (BaseActivity) context;
        View view = View.inflate(context, R.layout.img_show_layout, null);
        setContentView(view);
        ButterKnife.bind(this);
        Window mWindow = getWindow();
        mWindow.getWindowManager();
        mWindow.setGravity(Gravity.CENTER);  //设置对话框居中显示

        // MATCH_PARENT on both axes makes the window fill the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatarView = view.findViewById(R.id.ivimg);
        setCanceledOnTouchOutside(true);
        view.findViewById(R.id.iv_return).setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dismiss();
            }

            @Override
            protected void onFastClick(View v) {
            }
        });
        avatarView.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dismiss();
            }

            @Override
            protected void onFastClick(View v) {
            }
        });
    }

    public void loadImage(String imgUrl) {
        // A null or empty URL skips loading, but the dialog still opens and shows whatever the
        // image view already holds.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(activity).load(imgUrl).into(avatarView);
        }
        show();
    }
}
