/*
 * Binds each microphone seat of a voice room: countdown, talking ripple, intimacy value, then
 * name, avatar and decoration by seat status, and one-shot mini-game animations. Binding also has
 * side effects. It clears flags on the VoiceRoomMcInfoBean, writes "isBan" to PreferenceUtil,
 * calls VoiceModule.setRoleAndMute for the local user's seat, and hands ripple views to the
 * RippleCallback. The local user is found by comparing the seat's userId with PreferenceUtil's
 * "userId" string, and "isclosemic" decides whether the local mic may be unmuted. Intimacy values
 * come from a separate list indexed by row position plus one.
 */
package com.example.module_voicerooms.voiceadapter;

import android.animation.Animator;
import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.hubert.guide.model.GuidePage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.RippleCallback;
import com.example.module_commonlib.Utils.VoiGiftStore;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.bean.response.FigureloveResponse;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.example.module_commonlib.widget.RippleBackground;
import com.example.module_voicerooms.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.uikit.common.utils.MiniGameUtils;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.yy.mobile.rollingtextview.RollingTextView;

import java.util.List;

/**
 * 用户信息展示列表适配器
 */
public class OnMicIndexAdapter extends BaseQuickAdapter<VoiceRoomMcInfoBean, BaseViewHolder> {

    /**
     * Receives a row's RippleBackground whenever that seat is talking, so the callback can start
     * its ripple.
     */
    private RippleCallback micCallback;
    /**
     * Reassigned at every bind, so after a pass it points at the last row bound, not at any
     * particular seat.
     */
    private RippleBackground rippleBackground;
    /**
     * Read by position: row n uses entry n + 1, so the list needs at least one more entry than the
     * rows bound.
     */
    private List<FigureloveResponse.ListBean> loveList;
    private int loveMode;//房间是否开启用户亲密值

    /**
     * Supplies the love-value drawables, the host for the newbie guide and the context for SVGA
     * playback.
     */
    private Activity activity;

    public OnMicIndexAdapter(RippleCallback micCallback,@Nullable List<VoiceRoomMcInfoBean> lists, Activity activity, List<FigureloveResponse.ListBean> loveList, int loveMode) {
        super(R.layout.item_agora_mic_people_index_lay, lists);
        this.micCallback = micCallback;
        this.activity = activity;
        this.loveList = loveList;
        this.loveMode = loveMode;
    }

    /**
     * 更新数据
     */
    public void updateData(RippleCallback micCallback,@Nullable List<VoiceRoomMcInfoBean> lists, Activity activity, List<FigureloveResponse.ListBean> loveList, int loveMode) {
        // Only these four fields are replaced. The lists argument is not stored, so the row data
        // stays as it was, and notifyDataSetChanged rebinds all rows with the new callback,
        // intimacy data and mode.
        this.micCallback = micCallback;
        this.activity = activity;
        this.loveList = loveList;
        this.loveMode = loveMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceRoomMcInfoBean item) {
        bindMicItem(helper, item);
    }

    protected void bindMicItem(BaseViewHolder helper, VoiceRoomMcInfoBean micInfoBean) {
        ImageView img_micBan = (ImageView) helper.getView(R.id.img_micBan);
        ImageView img_head = (ImageView) helper.getView(R.id.img_head);
        LinearLayout ll_love = (LinearLayout) helper.getView(R.id.ll_love);
        ImageView img_head_dress = (ImageView) helper.getView(R.id.img_head_dress);
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        RollingTextView tv_love = (RollingTextView) helper.getView(R.id.tv_love);
        ImageView img_boss_default = (ImageView) helper.getView(R.id.img_boss_default);
        rippleBackground = (RippleBackground) helper.getView(R.id.rb_background);
        // The countdown block shows only for a positive count, with the seconds plus "秒" as its
        // text.
        helper.setGone(R.id.voi_mic_counttime_ll,micInfoBean.getMicCountTimes()>0 ? true:false);
        helper.setText(R.id.voi_mic_counttime_tv,micInfoBean.getMicCountTimes()+"秒");
        // A count above 15 uses ll_conner15_50e2c2 and 15 or below uses ll_conner15_fc6567; e.g.
        // 16 gets the first and 15 the second.
        helper.setBackgroundRes(R.id.voi_mic_counttime_tv,micInfoBean.getMicCountTimes()>15 ? R.drawable.ll_conner15_50e2c2 : R.drawable.ll_conner15_fc6567 );
        // The ripple runs only for a talking seat with status 1. A seat with an empty userId has
        // its talking flag cleared and its ripple stopped. The local user's seat ripples only
        // while "isclosemic" is false, and any other user's seat always ripples.
        if (micInfoBean.isIstaking() && micInfoBean.getMcStatus() == 1) {
            if (TextUtils.isEmpty(micInfoBean.getUserId())) {
                micInfoBean.setIstaking(false);
                rippleBackground.stopRippleAnimation();
            } else {
                if (PreferenceUtil.getString("userId").equals(micInfoBean.getUserId())) {
                    if (!PreferenceUtil.getBoolean("isclosemic")) {
                        micCallback.onRippleReady(rippleBackground);
                    }
                } else {
                    micCallback.onRippleReady(rippleBackground);
                }
            }
        }
         // Outside mode 1 the intimacy block is hidden. In mode 1 with no loveList entries, its
         // visibility is left as the recycled row had it.
         if (loveMode==1){
           if(CollectionUtils.isNotEmpty(loveList)){
                int pos = helper.getLayoutPosition();
                 // For layout position 2 this reads loveList.get(3). A value of "0" hides the
                 // block.
                 String love_value = loveList.get(pos + 1).getLoveValue();
                 if(love_value.equals("0")){
                     ll_love.setVisibility(View.GONE);
                 }else {
                     // The rolling text is set up again only when the shown value differs, so a
                     // rebind with an unchanged value does not replay the roll.
                     if(!tv_love.getText().equals(love_value)) {
                         VoiGiftStore.setupRollingText(tv_love,love_value);
                     }
                     // Values without a minus sign get ic_love_value_bg, values containing "-" get
                     // ic_love_value_bg1, and both show the block.
                     if(love_value.indexOf("-")<0) {
                         ll_love.setBackground(activity.getDrawable(R.mipmap.ic_love_value_bg));
                         ll_love.setVisibility(View.VISIBLE);
                     }else {
                         ll_love.setBackground(activity.getDrawable(R.mipmap.ic_love_value_bg1));
                         ll_love.setVisibility(View.VISIBLE);

                     }
                 }
            }
        }else {
           ll_love.setVisibility(View.GONE);
         }
        // Status 1 hides the ban icon and draws an occupant or an empty seat. Status 2 shows the
        // ban icon and mutes the local user, and status 3 shows the lock. Any other status leaves
        // these views as the recycled row had them.
        switch (micInfoBean.getMcStatus()) {
            case 1:
                img_micBan.setVisibility(View.GONE);
                // A boss seat gets the color_FFD843 name color, and img_boss_default shows when
                // its userId is "0". Non-boss seats get color_white66, the default head and an
                // empty name, and the occupant branch below then fills in name and avatar for a
                // real user.
                if (micInfoBean.isBoss()) {
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.color_FFD843));
                    if (TextUtils.equals("0", micInfoBean.getUserId())) {
                        img_boss_default.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_name, "至尊位");
                    } else {
                        img_boss_default.setVisibility(View.GONE);
                        helper.setText(R.id.tv_name, micInfoBean.getNickName());

                    }
                } else {
                    img_boss_default.setVisibility(View.GONE);
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.color_white66));
                    ImageLoadHelper.loadResource(mContext, R.mipmap.icon_mic_people_defualte, R.mipmap.icon_mic_people_defualte, img_head);
                    helper.setText(R.id.tv_name, "");

                }
                if (!"0".equals(micInfoBean.getUserId())) {//真人上麦
                    // For the local user, setRoleAndMute(2, 0, false) is called only while
                    // "isclosemic" is false. "isBan" is reset to false and the "updownmic1" newbie
                    // guide is requested, on every bind of that seat.
                    if(PreferenceUtil.getString("userId").equals(micInfoBean.getUserId())) {
                        helper.setText(R.id.tv_name, micInfoBean.getNickName());
                        if(!PreferenceUtil.getBoolean("isclosemic")){
                            VoiceModule.setRoleAndMute(2, 0, false);
                        }
                        PreferenceUtil.setBoolean("isBan", false);
                        com.app.hubert.guide.NewbieGuide.with(activity).setLabel("updownmic1").addGuidePage(GuidePage.newInstance().setEverywhereCancelable(true).setLayoutRes(R.layout.guide_fall_mic_lay, new int[0])).show();
                    }else {
                        helper.setText(R.id.tv_name, micInfoBean.getNickName());
                    }
                    // An empty icon URL falls back to a fixed default avatar URL. The seat
                    // decoration is loaded from getSeatF or cleared.
                    String avatarUrl = TextUtils.isEmpty(micInfoBean.getIconUrl()) ? "https://cdn.example/app/android/images/iconzhijiao.png" : micInfoBean.getIconUrl();
                    ImageLoadHelper.loadCropped(GApplication.getAppContext(),avatarUrl, R.mipmap.img_head_mindle, img_head);
                    ImageLoadHelper.loadOrClear(GApplication.getAppContext(), micInfoBean.getSeatF(), img_head_dress);
                } else {//空麦位
                    ImageLoadHelper.loadResource(mContext, R.mipmap.icon_mic_people_defualte, R.mipmap.icon_mic_people_defualte, img_head);
                    ImageLoadHelper.clear(img_head_dress);
                    helper.setText(R.id.tv_name, "");
                    // An empty seat is marked as not talking and its ripple is stopped, so a later
                    // bind does not restart it.
                    micInfoBean.setIstaking(false);
                    rippleBackground.stopRippleAnimation();
                }
                break;
            case 2:
                img_micBan.setVisibility(View.VISIBLE);
                // A banned local user is muted through setRoleAndMute(2, 0, true), and "isBan" is
                // set true, the opposite of the status-1 path.
                if (PreferenceUtil.getString("userId").equals(micInfoBean.getUserId())) {
                    helper.setText(R.id.tv_name, micInfoBean.getNickName());
                    VoiceModule.setRoleAndMute(2, 0, true);
                    PreferenceUtil.setBoolean("isBan", true);
                } else {
                    helper.setText(R.id.tv_name, micInfoBean.getNickName());
                }
                // Uses the same avatar fallback and decoration handling as an occupied status-1
                // seat.
                String avatarUrl = TextUtils.isEmpty(micInfoBean.getIconUrl()) ? "https://cdn.example/app/android/images/iconzhijiao.png" : micInfoBean.getIconUrl();
                ImageLoadHelper.loadCropped(GApplication.getAppContext(),avatarUrl, R.mipmap.img_head_mindle, img_head);
                ImageLoadHelper.loadOrClear(GApplication.getAppContext(), micInfoBean.getSeatF(), img_head_dress);
                break;
            case 3://开启关麦
                img_micBan.setVisibility(View.GONE);
                // The head image shows the lock; name, head decoration and ripple are reset.
                ImageLoadHelper.loadResource(mContext, R.mipmap.icon_mic_lock, R.mipmap.icon_mic_people_defualte, img_head);
                ImageLoadHelper.clear(img_head_dress);
                helper.setText(R.id.tv_name, "");
                rippleBackground.stopRippleAnimation();
                break;
        }

        LottieAnimationView lottieView = (LottieAnimationView)helper.getView(R.id.lottie_mini_games);
        // Listeners are removed first because the LottieAnimationView is recycled with the row.
        // Without this, each bind would add another listener on top of those from earlier items.
        lottieView.removeAllAnimatorListeners();
        // Dice takes precedence over morra, and morra over SVGA, so at most one mini-game effect
        // is started per bind.
        if (micInfoBean.isGameDiceType()){
            // A running animation is not restarted, only given the fresh listener. Playback is
            // posted to the view's message queue, so it starts after this bind returns.
            if(!lottieView.isAnimating()){
                MiniGameUtils.setVcDiceAnim(micInfoBean.getGameDiceNum() ,lottieView);
                lottieView.post(new Runnable() {
                    @Override
                    public void run() {
                        lottieView.playAnimation();
                    }
                });
            }
            // The view shows when playback starts. At the end it hides and the dice flag is
            // cleared, so later binds do not replay the animation.
            lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    lottieView.setVisibility(View.VISIBLE);
                }
                @Override
                public void onAnimationEnd(Animator animator) {
                    lottieView.setVisibility(View.GONE);
                    micInfoBean.setGameDiceType(false);
                }
                @Override
                public void onAnimationCancel(Animator animator) {
                }
                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }else if (micInfoBean.isGameMorraType()){
            // Morra follows the dice pattern: it is set up only when idle, played via post, and
            // its flag is cleared when it ends.
            if(!lottieView.isAnimating()){
                MiniGameUtils.setVcMorraAnim(micInfoBean.getGameMorraNum() ,lottieView);
                lottieView.post(new Runnable() {
                    @Override
                    public void run() {
                        lottieView.playAnimation();
                    }
                });
            }
            lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    lottieView.setVisibility(View.VISIBLE);
                }
                @Override
                public void onAnimationEnd(Animator animator) {
                    lottieView.setVisibility(View.GONE);
                    micInfoBean.setGameMorraType(false);
                }
                @Override
                public void onAnimationCancel(Animator animator) {
                }
                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }else if (micInfoBean.isGameSvgaType()){
            // The SVGA flag is cleared before playing, so only this bind triggers it. Any SVGA
            // already running in the view is stopped first.
            micInfoBean.setGameSvgaType(false);

            SVGAImageView svgaImage= (SVGAImageView)helper.getView(R.id.voi_user_anima_svga);
            svgaImage.stopAnimation(true);
            CommonUtils.playSvgaFromUrl(activity, micInfoBean.getSvgaUrl(), svgaImage,1);
        }
    }

}
