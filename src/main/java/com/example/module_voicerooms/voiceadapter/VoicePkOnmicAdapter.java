/*
 * Binds one PK mic seat per row for one side of the match, in a fixed order: seat background and
 * number, talk ripple, PK outcome overlays, mic state (open, muted or locked), then any pending
 * mini-game or SVGA effect. All of this is read from VoiceRoomMcInfoBean. When a seat belongs to
 * the logged-in user, the mic-state step also sets that user's voice role and mute through
 * VoiceModule and writes the isBan preference. Effect flags on the bean are cleared when their
 * animation ends (dice, morra) or before it starts (SVGA), so a later rebind does not replay them.
 */
package com.example.module_voicerooms.voiceadapter;

import android.animation.Animator;
import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.RippleCallback;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.example.module_commonlib.widget.RippleBackground;
import com.example.module_voicerooms.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.uikit.common.utils.MiniGameUtils;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import java.util.List;

public class VoicePkOnmicAdapter extends BaseQuickAdapter<VoiceRoomMcInfoBean, BaseViewHolder> {

    /**
     * Receives a seat's ripple view while that seat's user is talking; the callback does whatever
     * driving of the ripple happens.
     */
    RippleCallback rippleHelper;
    Activity activity;
    /**
     * 1 is the red side and 2 the blue side. It picks the seat and lock artwork, the ripple view
     * and the seat number offset.
     */
    int seatSide;
    /**
     * Overwritten on every bind, so these hold the ripple views of the most recently bound row
     * only.
     */
    RippleBackground redRipple;
    RippleBackground blueRipple;

    public VoicePkOnmicAdapter(RippleCallback rippleHelper, @Nullable List<VoiceRoomMcInfoBean> data, Activity activity, int seatSide) {
        super(R.layout.item_voice_pk_onmic_lay, data);
        this.rippleHelper = rippleHelper;
        this.activity = activity;
        this.seatSide = seatSide;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceRoomMcInfoBean item) {
        bindSeat(helper,item);
    }

    /**
     * 绑定麦位
     */
    protected void bindSeat(BaseViewHolder helper, VoiceRoomMcInfoBean item){
        ImageView imgMicBan = helper.getView(R.id.img_micBan);
        ImageView icon = helper.getView(R.id.img_head);
        ImageView bg = helper.getView(R.id.img_head_bg);
        ImageView taotai = helper.getView(R.id.img_taotai_bg);
        ImageView iscounter = helper.getView(R.id.img_falshing);
        TextView name = helper.getView(R.id.tv_name);
        TextView num = helper.getView(R.id.tv_num);
        redRipple = helper.getView(R.id.rb_background_red);
        blueRipple = helper.getView(R.id.rb_background_blue);
        // Only sides 1 and 2 set the background and number; any other value leaves them as the
        // recycled row had them.
        if (seatSide == 1){
            ImageLoadHelper.loadResource(GApplication.getAppContext(), R.mipmap.icon_seat_red,R.mipmap.icon_seat_red,bg);
            // Red seats are numbered from 1: layout position 0 shows "1" and position 3 shows "4".
            num.setText(""+(helper.getLayoutPosition()+1));
            if (item.isIstaking()){
                rippleHelper.onRippleReady(redRipple);
            }
        }else if (seatSide == 2){
            ImageLoadHelper.loadResource(GApplication.getAppContext(),R.mipmap.icon_seat_blue,R.mipmap.icon_seat_blue,bg);
            // Blue seats continue the numbering from 5: layout position 0 shows "5" and position 3
            // shows "8".
            num.setText(""+(helper.getLayoutPosition()+5));
            if (item.isIstaking()){
                rippleHelper.onRippleReady(blueRipple);
            }
        }
        // Pulses between half and full opacity every 500 ms and reverses forever. setAnimation
        // only attaches it on each bind; it runs only when PK status "1" calls start.
        AlphaAnimation animation = new AlphaAnimation(0.5f, 1f);
        animation.setDuration(500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        iscounter.setAnimation(animation);
        // PK 状态为空时按 "0" 处理
        switch (StringUtils.isEmpty(item.getPkStatus()) ? "0" : item.getPkStatus()){
            case "0":
                taotai.setVisibility(View.GONE);
                iscounter.setVisibility(View.GONE);
                iscounter.clearAnimation();
                break;
            // Status "1" shows the flashing overlay and starts the pulse.
            case "1":
                iscounter.setVisibility(View.VISIBLE);
                taotai.setVisibility(View.GONE);
                animation.start();
                break;
            // Status "2" shows the eliminated overlay. Any other non-empty status leaves both
            // overlays as they were.
            case "2":
                taotai.setVisibility(View.VISIBLE);
                iscounter.setVisibility(View.GONE);
                iscounter.clearAnimation();
                break;
            default:
                break;
        }


        switch (item.getMcStatus()){
            case 1://正常
                imgMicBan.setVisibility(View.GONE);
                // userId "0" is an empty seat. It gets the default head and the empty-seat label
                // in the brighter 80% white.
                if ("0".equals(item.getUserId())) {
                    ImageLoadHelper.loadCropped(GApplication.getAppContext(),item.getIconUrl(),R.mipmap.img_head_mindle,icon);
                    helper.setText(R.id.tv_name, activity.getString(R.string.voice_room_seat_nobody));
                    name.setTextColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_white80));
                }else {
                    // When this seat belongs to the logged-in user, the voice role is set unmuted
                    // unless the user has closed their own mic (isclosemic). isBan is then cleared
                    // so that other readers of the preference see the seat as open.
                    if (PreferenceUtil.getString("userId").equals(item.getUserId())) {
                        helper.setText(R.id.tv_name, item.getNickName());
                        if (!PreferenceUtil.getBoolean("isclosemic")) {
                            VoiceModule.setRoleAndMute(2, 0, false);
                        }
                        PreferenceUtil.setBoolean("isBan", false);
                    }else {
                        helper.setText(R.id.tv_name, item.getNickName());
                    }
                    ImageLoadHelper.loadCropped(GApplication.getAppContext(),item.getIconUrl(),R.mipmap.img_head_mindle,icon);
                    name.setTextColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_white40));
                }
                break;
            case 2://禁言
                imgMicBan.setVisibility(View.VISIBLE);
                name.setTextColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_white40));
                if (PreferenceUtil.getString("userId").equals(item.getUserId())) {
                    helper.setText(R.id.tv_name, item.getNickName());
                    // The logged-in user sitting in a muted seat is forced to muted and isBan is
                    // set, the reverse of the normal case.
                    VoiceModule.setRoleAndMute(2, 0, true);
                    PreferenceUtil.setBoolean("isBan", true);
                }else {
                    helper.setText(R.id.tv_name, item.getNickName());
                }
                if (!"0".equals(item.getUserId())) {
                    ImageLoadHelper.loadCropped(GApplication.getAppContext(),item.getIconUrl(),R.mipmap.img_head_mindle,icon);
                }else {
                    ImageLoadHelper.loadCropped(GApplication.getAppContext(),item.getIconUrl(),R.mipmap.img_head_mindle,icon);
                }
                break;
            case 3://上锁
                imgMicBan.setVisibility(View.GONE);
                // A locked seat swaps the seat background for a lock icon in its side's colour and
                // shows the locked label instead of a name. The head image is not reloaded here.
                if (seatSide == 1) {
                    ImageLoadHelper.loadResource(GApplication.getAppContext(),R.mipmap.icon_mic_lock_red,R.mipmap.icon_mic_lock_red,bg);
                }else if (seatSide == 2){
                    ImageLoadHelper.loadResource(GApplication.getAppContext(),R.mipmap.icon_mic_lock_blue,R.mipmap.icon_mic_lock_blue,bg);
                }
                name.setTextColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_white80));
                name.setText("已上锁");
                break;
            default:
        }

        LottieAnimationView lottieView = helper.getView(R.id.lottie_mini_games);//小游戏
        // Dice comes before morra, and both come before SVGA, so at most one effect is handled per
        // bind.
        if (item.isGameDiceType()){
            // Skipping setup while an animation is running keeps a rebind of the same row from
            // restarting a roll that is already playing.
            if (!lottieView.isAnimating()) {
                MiniGameUtils.setVcDiceAnim(item.getGameDiceNum(), lottieView);
                lottieView.playAnimation();
            }
            // Listeners are removed before one is added, so repeated binds leave exactly one. It
            // shows the view on start, and on end hides it and clears the dice flag so the roll
            // plays only once.
            lottieView.removeAllAnimatorListeners();
            lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    lottieView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    lottieView.setVisibility(View.GONE);
                    item.setGameDiceType(false);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }else if (item.isGameMorraType()){
            // Same pattern as the dice: setup is skipped while playing, and the morra flag is
            // cleared when the animation ends.
            if (!lottieView.isAnimating()) {
                MiniGameUtils.setVcMorraAnim(item.getGameMorraNum(), lottieView);
                lottieView.playAnimation();
            }
            lottieView.removeAllAnimatorListeners();
            lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    lottieView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    lottieView.setVisibility(View.GONE);
                    item.setGameMorraType(false);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }else if (item.isGameSvgaType()) {
            // The flag is cleared before playing, so each time the flag is set triggers one play.
            // stopAnimation(true) also clears the previous frame before the new SVGA is loaded
            // from its URL.
            item.setGameSvgaType(false);
            SVGAImageView svgaImage = helper.getView(R.id.voi_user_anima_svga);//动画
            svgaImage.stopAnimation(true);
            CommonUtils.playSvgaFromUrl(activity, item.getSvgaUrl(), svgaImage, 1);
        }
    }
}
