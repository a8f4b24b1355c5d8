/*
 * Pops up a centered dialog that announces a gift, with its name and image over a spinning
 * background that fades in. showReward fills the views, starts both animations and shows the
 * dialog, and a later press anywhere closes it.
 */
package com.example.module_main.throwingeggs;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.bean.LuckShopList;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;

public class ThRewardDialog extends Dialog {

    @BindView(R.id.ivreward)
    ImageView ivreward;
    @BindView(R.id.tvname)
    TextView tvname;
    @BindView(R.id.voice_anima_flymic_bg_iv)
    ImageView voiceAnimaFlymicBgIv;

    protected BaseActivity activity;

    private View contentView;

    public ThRewardDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The context must be a BaseActivity, because it is used for image loading and to post the
        // animations to the UI thread.
        activity = (BaseActivity) context;
        View view = View.inflate(context, R.layout.lucky_reward_layout,null);
        setContentView(view);
        contentView = view;
        // Binding runs after setContentView so that the ids are found in the dialog's window.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.getWindowManager();
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }

    public void showReward(LuckShopList.giftModel g){
        // A null gift returns without showing anything.
        if(g == null){
            return;
        }
        String name = g.getGiftName();
        String url = g.getGiftUrl();
        // An empty name or URL leaves the text or image that the view already held.
        if(!TextUtils.isEmpty(name)) {
            tvname.setText(name);
        }

        if(!TextUtils.isEmpty(url)) {
            ImageLoadHelper.loadNoCache(activity, url, ivreward);
        }


        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(activity,R.anim.anim_fade_in);
                contentView.startAnimation(animation);
                Animation rotate = AnimationUtils.loadAnimation(GApplication.getAppContext(), R.anim.rotate_repeat);

                voiceAnimaFlymicBgIv.startAnimation(rotate);
            }
        });

        show();
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any press dismisses the dialog, inside the content or outside it, and the event is still
        // passed on afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
        }
        return super.dispatchTouchEvent(ev);
    }
}
