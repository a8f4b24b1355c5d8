/*
 * Binds one invite user row per ResultItem: avatar, name, age, location, gender, verification
 * badge, up to three skill badges, online status and an optional voice clip. Voice playback state
 * lives in adapter fields shared by all rows, so only one clip plays at a time. A click stores the
 * clicked row's views and starts playback and a one-second countdown. playCallback resets those
 * fields when playback completes or when the playing row is recycled. Clicks on the confirm
 * button, avatar and label strip go to the adapter's child click listener.
 */
package com.example.module_main.cores.fragment.invite;

import android.app.Activity;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.bean.response.ResultItem;
import com.example.module_commonlib.bean.response.SimpleSkillsItem;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.uikit.common.component.audio.UIKitAudioArmMachine;
import com.tencent.qcloud.uikit.common.utils.TDisplayUtil;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Raw BaseQuickAdapter: the data list must hold ResultItem objects, because convert casts each
 * item.
 */
public class InviteUserInfoAdapter extends BaseQuickAdapter {
    int pendingIndex;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        /// 展示拿到的信息
        bindItem(helper, (ResultItem) item);
    }

    /**
     * Recycling the row that holds the playing clip's views resets the shared voice state through
     * stopVoice.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        stopVoice((BaseViewHolder) holder);

    }

    public InviteUserInfoAdapter() {
        super(R.layout.invite_user_info_item);
    }

    /**
     * Set on bind while nothing plays, and again on click. playComplete writes it back as the resting label, e.g.
     * 12 becomes "12s".
     */
    private int talkTime = 0;
    /**
     * True from a voice click until playComplete runs; while it is set, clicks are ignored and
     * binding leaves talkTime alone.
     */
    private boolean isPlaying = false;
    /**
     * voiceAnim, timeText and voiceIcon point at views inside the row that was clicked last.
     * stopVoice compares timeText with a recycled holder's view to find that row.
     */
    private SVGAImageView voiceAnim;
    private TextView timeText;
    /**
     * Non-null only while a clip counts down; playComplete cancels it and clears it.
     */
    private VoiceCountDownTimer countDownTimer;
    private ImageView voiceIcon;

    protected void bindItem(BaseViewHolder helper, ResultItem item) {
        // A null item leaves the row exactly as the previous bind left it.
        if (item != null) {
            // Binding other rows during playback must not overwrite talkTime, because playComplete
            // writes it back to the playing row's label.
            if (!isPlaying) {
                talkTime = item.getTalkTime();
            }
            //头像
            String headImgUrl = item.getAvatarUrl();
            // An empty avatar URL falls back to a fixed default image URL.
            if (TextUtils.isEmpty(headImgUrl))
            {
                headImgUrl="https://cdn.app.example/app/android/images/iconzhijiao.png";
            }
            ImageLoadHelper.loadRoundCorners(mContext, headImgUrl, R.mipmap.head_img_normal, (ImageView) helper.getView(R.id.invite_user_img), 8);
            //用户名
            helper.setText(R.id.invite_user_name, item.getUserName());
            //签名
            helper.setText(R.id.invite_user_content, item.getExplain());
            //年龄
            helper.setText(R.id.invite_user_age, String.format(mContext.getResources().getString(com.example.module_commonlib.R.string.invite_user_age), item.getAge()));
            if (TextUtils.isEmpty(item.getAddress())||TextUtils.equals(item.getAddress(),"unknown")){
                helper.setText(R.id.invite_user_location, "");
            }else{
                // Zero left margin is used when the user is offline with no last-online time, the
                // same case in which the status text below is set empty. Otherwise the margin is
                // 6dp and the address goes through the invite_user_location format string. Both
                // branches set the margin, because a recycled row keeps whatever margin its last
                // bind gave it.
                if (item.getOnLine()==0&&item.getLastOnlineTime()<1){
                    LinearLayout.LayoutParams param=(LinearLayout.LayoutParams)helper.getView(R.id.invite_user_location).getLayoutParams();
                    param.setMargins(TDisplayUtil.dip2px(mContext,0),0,0,0);
                    helper.getView(R.id.invite_user_location).setLayoutParams(param);
                    helper.setText(R.id.invite_user_location, item.getAddress());
                }else{
                    LinearLayout.LayoutParams param=(LinearLayout.LayoutParams)helper.getView(R.id.invite_user_location).getLayoutParams();
                    param.setMargins(TDisplayUtil.dip2px(mContext,6),0,0,0);
                    helper.getView(R.id.invite_user_location).setLayoutParams(param);
                    helper.setText(R.id.invite_user_location, String.format(mContext.getResources().getString(com.example.module_commonlib.R.string.invite_user_location), item.getAddress()));
                }

            }



            //性别
            if (item.getGender() == 1) {
                helper.getView(R.id.invite_img_gender).setVisibility(View.VISIBLE);

                helper.setImageResource(R.id.invite_img_gender, R.drawable.icon_man);
            } else if (item.getGender() == 0) {
                helper.getView(R.id.invite_img_gender).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.invite_img_gender, R.drawable.icon_women);
            }else{
                // Any gender value other than 1 or 0 hides the icon. Visibility is set in every
                // branch because a recycled row may hold a hidden icon.
                helper.getView(R.id.invite_img_gender).setVisibility(View.GONE);
            }



            //是否实名认证
            helper.setVisible(R.id.invite_user_authentic_img, 1 == item.getIsRealName());
            //标签
            if (item.getSimpleSkills() != null && item.getSimpleSkills().size() > 0) {
                // Shows at most three badges; for example, five skills give size 3 and two skills
                // give 2.
                int size = item.getSimpleSkills().size() < 3 ? item.getSimpleSkills().size() : 3;
                LinearLayout labelLayout = helper.getView(R.id.ll_invite_label);
                // Clearing first matters because a recycled row still holds the previous user's
                // badges.
                labelLayout.removeAllViews();
                for (int i = 0; i < size; i++) {
                    ImageView labelItem = new ImageView(mContext);
                    ImageLoadHelper.loadFitXy(mContext, ((SimpleSkillsItem) item.getSimpleSkills().get(i)).getSubScriptUrl(),0, labelItem);
                    labelItem.setAdjustViewBounds(true);
                    labelItem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    // The first badge has no margin, and each later one gets a dp_5 left margin as
                    // a gap.
                    if (i == 0) {
                        labelLayout.addView(labelItem);
                    } else {
                        LinearLayout.LayoutParams params =
                                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5),0,0,0);
                        labelLayout.addView(labelItem, params);
                    }
                }
            } else {
                ((LinearLayout) helper.getView(R.id.ll_invite_label)).removeAllViews();
            }
            //音频
            if (!TextUtils.isEmpty(item.getTalkUrl())) {
                helper.setVisible(R.id.invite_user_voice, true);
                helper.setText(R.id.invite_user_voice_time,
                        String.format(mContext.getResources().getString(com.example.module_commonlib.R.string.invite_user_voice_time), item.getTalkTime()));
            } else {
                helper.setVisible(R.id.invite_user_voice, false);
            }
            //在线状态
            if (item.getOnLine() == 1) {
                // Online users get the online string in one color. Offline users with a
                // last-online time get a relative time from DateTimeUtils, measured against now.
                // All others get empty text.
                String onlineString = mContext.getResources().getString(com.example.module_commonlib.R.string.online);
                SpannableString ss = new SpannableString(onlineString);
                ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FF5D60));
                ss.setSpan(span, 0, onlineString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.invite_user_online, ss);
            } else if (item.getLastOnlineTime() > 0) {
                String timeAgo= DateTimeUtils.formatTimeAgo(item.getLastOnlineTime(),System.currentTimeMillis());
                SpannableString ss = new SpannableString(timeAgo);
                ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_999));
                ss.setSpan(span, 0, timeAgo.length(), 33);
                helper.setText(R.id.invite_user_online, ss);
            } else {
                helper.setText(R.id.invite_user_online,"");
            }
            //播放回调
            playCallback = new UIKitAudioArmMachine.AudioPlayCallback() {
                // Every bind replaces playCallback, but its body reads only adapter fields, so
                // whichever copy is current behaves the same.
                @Override
                public void playComplete() {
                    // Cancelling the timer first stops it from writing into the label after the
                    // reset below.
                    if (null != countDownTimer) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }

                    if (voiceAnim != null) {
                        voiceAnim.stopAnimation();//停止动画
                        voiceAnim.setVisibility(View.GONE);

                    }

                    if (voiceIcon!=null){
                        voiceIcon.setVisibility(View.VISIBLE);
                    }
                    // Clearing isPlaying lets the next voice click start a clip.
                    isPlaying = false;
                    if (timeText != null) {
                        timeText.setText(talkTime + "s");
                    }
                }
            };
            //音频点击
            helper.getView(R.id.invite_user_voice).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //判断是否正在播放
                    if(isPlaying) {
                        // A click during playback does nothing, so a second clip never starts over
                        // the first.
                        return;
                    }

                    //语音动画
                    talkTime = item.getTalkTime();
                    // The views are looked up under the clicked voice container and kept in
                    // fields, so playComplete and the timer can reach them later.
                    timeText = view.findViewById(R.id.invite_user_voice_time);
                    voiceAnim = view.findViewById(R.id.iv_voice);
                    voiceIcon=view.findViewById(R.id.voiimg);
                    isPlaying = true;
                    UIKitAudioArmMachine.getInstance().playRecord(item.getTalkUrl(),playCallback);
                    CommonUtils.playSvgaAnimation((Activity) mContext, voiceAnim, "laba", -1, true);
                    helper.setVisible(R.id.voiimg,false);

                    // The countdown lasts talkTime seconds with one tick per second; for example,
                    // talkTime 12 gives a 12000 ms timer.
                    countDownTimer = new VoiceCountDownTimer(talkTime * 1000, 1000);

                    countDownTimer.start();

                }
            }));
            //子控件点击
            helper.addOnClickListener(R.id.invite_user_confirm);
            // All three child views report to the OnItemChildClickListener set by the fragment,
            // which opens the tapped user's profile for any of them.
            helper.addOnClickListener(R.id.invite_user_img);
            helper.addOnClickListener(R.id.ll_invite_label);
        }
    }
    //语音倒计时
    class VoiceCountDownTimer extends CountDownTimer {
        VoiceCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Truncates to whole seconds, so 4500 ms left shows 4. It writes into the shared
            // timeText, which holds the clicked row's label.
            timeText.setText(mContext.getString(R.string.user_format_voice_time, (int) (millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            timeText.setText("0s");
        }
    }

    private UIKitAudioArmMachine.AudioPlayCallback playCallback;
    private String colorText(String text, int color) {
        SpannableString ss = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        ss.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss.toString();
    }

    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        super.setOnItemClickListener(listener);

    }

    /**
     * Runs the base recycle handling, then resets playback when this holder shows the playing clip.
     */
    public void stopVoice(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // timeText stays null until the first voice click, so recycling a row before any playback
        // does nothing here.
        if (null != playCallback && timeText != null && timeText == holder.getView(R.id.invite_user_voice_time)) {
            playCallback.playComplete();
        }
    }
}
