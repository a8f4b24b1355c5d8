/*
 * Shows a user's profile for the uid passed to newInstance. When the view is created, it reads the
 * uid, decides whether the viewer is that user, and asks the presenter to load the profile. The
 * profile comes back through showPersonalInfo, which fills name, number, bio, gender, star sign,
 * received gifts and the love declaration block. A declaration may carry a voice clip:
 * UIKitAudioArmMachine plays it while a VoiceCountDownTimer counts the shown seconds down, and
 * stopPlayback resets both. Adding or editing a declaration opens CreateDeclarationOfLoveActivity
 * with request code 100, and an OK result reloads the profile.
 */
package com.example.module_main.cores.mine.personinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.push.IMLoginHelper;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.PersonnalInfoRequest;
import com.example.module_commonlib.bean.response.PersonnalInfoResponse;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.adapter.PersonReceiveGiftAdapter;
import com.tencent.qcloud.uikit.bean.SkillNewInfoResponse;
import com.tencent.qcloud.uikit.common.component.audio.UIKitAudioArmMachine;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

/**
 * 个人资料
 */
public class PersonDataFragment extends BaseMvpFragment implements PersonalInfoContract.PersonalInfoView {


    /**
     * Bundle key shared by newInstance and initData.
     */
    private static final String INPUT_UID_KEY = "inputUid";
    int status;
    @BindView(R2.id.tv_gender)
    TextView tvGender;
    @BindView(R2.id.tv_xingzuo)
    TextView tvXingzuo;
    @BindView(2131494524)
    LinearLayout receiveGiftll;
    @BindView(R2.id.receive_gift_rv)
    RecyclerView receiveGiftRv;
    @BindView(R2.id.tv_username2)
    TextView tvUsername2;
    @BindView(R2.id.tv_usernumber)
    TextView tvUsernumber;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    @BindView(R2.id.vs_declaration_of_love)
    ViewSwitcher vsDeclaration;
    @BindView(R2.id.tv_add_declaration)
    TextView tvAddDeclaration;
    @BindView(R2.id.love_ll)
    LinearLayout llDeclaration;
    private Unbinder unbinder;

    @BindView(2131494581)
    RelativeLayout rlVoice;
    @BindView(R2.id.iv_love_edit)
    ImageView ivEditDeclaration;
    @BindView(2131495020)
    TextView tvDeclarationOfLove;
    @BindView(2131495021)
    TextView tvVoiceTime;

    /**
     * Declaration state filled by showPersonalInfo when a declaration or clip exists, and passed
     * on to the editor in openDeclarationEditor.
     */
    private String declarationState;
    private String voiceUrl = "";
    /**
     * Clip length in whole seconds. It sets both the shown label and the timer length.
     */
    private int voiceDuration = 0;
    private long uid;
    /**
     * True when the profile belongs to the viewer. It controls whether the edit controls and the
     * empty declaration section show.
     */
    private boolean isSelf = false;
    /**
     * At most one timer exists at a time: startPlayback cancels the old one, and stopPlayback
     * cancels and clears it.
     */
    private VoiceCountDownTimer voiceTimer;
    private String loveDeclaration;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static PersonDataFragment newInstance(long uid) {
        Bundle bundle = new Bundle();
        PersonDataFragment personDataFragment = new PersonDataFragment();
        bundle.putLong(INPUT_UID_KEY, uid);
        personDataFragment.setArguments(bundle);
        return personDataFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fg_persondata_lay, container, false);
        // The Unbinder is kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first so the request below uses the uid from the arguments; otherwise
        // it would send 0.
        initData();
        requestPersonInfo();
    }

    private void initData() {
        if (getArguments() != null) {
            uid = getArguments().getLong(INPUT_UID_KEY);
            // Compares the stored userId with the uid as text; for example, "42" matches
            // String.valueOf(42L).
            isSelf = PreferenceUtil.getString("userId").equals(String.valueOf(uid));
        }
        CommonUtils.setHorizontalSingleColumnGrid(parentActivity, receiveGiftRv);
        ivEditDeclaration.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
            openDeclarationEditor(v);
        }));
        rlVoice.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
            togglePlayback(v);
        }));
    }

    private void requestPersonInfo() {
        ((PersonalInfoPresenterImpl) presenter).loadPersonalInfo(new PersonnalInfoRequest(uid));
    }

    private void togglePlayback(View v) {
        // Playing state is taken from the shared player rather than tracked here, so a tap stops
        // whatever clip that player is playing.
        if (UIKitAudioArmMachine.getInstance().isPlayingRecord()) {
            stopPlayback();
        } else {
            startPlayback();
        }
    }

    private void stopPlayback() {
        // Guards against tvVoiceTime having been nulled by unbind in onDestroy.
        if (tvVoiceTime != null) {
            // Resets the label to the full clip length, for example 15 for a 15 s clip.
            tvVoiceTime.setText(getString(R.string.user_format_voice_time, voiceDuration));
        }
        UIKitAudioArmMachine.getInstance().stopPlayRecord();
        if (voiceTimer != null) {
            voiceTimer.cancel();
            voiceTimer = null;
        }
    }

    private void startPlayback() {
        // The player calls stopPlayback when the clip ends, so the label and timer reset even if
        // the countdown has not reached zero.
        UIKitAudioArmMachine.getInstance().playRecord(voiceUrl, () -> stopPlayback());
        // CountDownTimer works in milliseconds: a 15 s clip gives 15000 ms, ticking once a second.
        // An existing timer is cancelled and a fresh one is built, so it follows the current
        // clip length.
        if (voiceTimer != null) voiceTimer.cancel();
        voiceTimer = new VoiceCountDownTimer(voiceDuration * 1000, 1000);
        voiceTimer.start();
    }

    private void openDeclarationEditor(View view) {
        // Passes the current declaration so the editor starts from it. The add button instead
        // opens the editor with no extras.
        Intent intent = new Intent(parentActivity, CreateDeclarationOfLoveActivity.class);
        intent.putExtra("content", loveDeclaration);
        intent.putExtra("voice_url", voiceUrl);
        intent.putExtra("voice_duration", voiceDuration);
        intent.putExtra("state", declarationState);
        // 100 is the code onActivityResult checks before reloading.
        startActivityForResult(intent, 100);
    }


    @OnClick({R2.id.mine_id_copy_iv, R2.id.receive_gift_view, R2.id.tv_add_declaration})
    public void onViewClick(View view) {
        int id = view.getId();
        // Copies the number as displayed. An empty label does nothing and shows no toast.
        if (id == R.id.mine_id_copy_iv) {
            String num = tvUsernumber.getText().toString();
            if (!TextUtils.isEmpty(num)) {
                StringUtils.copyToClipboard(parentActivity, num);
                ToastUtils.showShort("复制成功");
            }
        } else if (id == R.id.receive_gift_view) {
            EventTracker.onEvent(parentActivity, "receive_gift_view");
            // The event is logged before this check, so taps by guests are counted too.
            // redirectIfGuest handles guests, and the gift screen is then not opened.
            if (IMLoginHelper.redirectIfGuest(parentActivity)) {
                return;
            }
            ReceiveGiftActivity.start(parentActivity, String.valueOf(uid));
        } else if (id == R.id.tv_add_declaration) {
            Intent intent = new Intent(parentActivity, CreateDeclarationOfLoveActivity.class);
            startActivityForResult(intent, 100);
        }
    }

    public PersonalInfoPresenterImpl newPresenter() {
        return new PersonalInfoPresenterImpl(this);
    }

    @Override
    public void showPersonalInfo(PersonnalInfoResponse response) {
        // A null response leaves the current view state untouched.
        if (response == null) return;
        tvUsername2.setText(response.getUserName());
        tvUsernumber.setText(response.getUserNumber());
        tvDesc.setText(android.text.TextUtils.isEmpty(response.getDesc()) ? "这个人很懒什么都没留下......" : response.getDesc());
        //性别
        if ("1".equals(response.getGender())) {
            // Only "1" and "0" are mapped. Any other gender value, null included, leaves tvGender
            // as it was.
            tvGender.setText("男");
        } else if ("0".equals(response.getGender())) {
            tvGender.setText("女");
        }
        String birthday = response.getBirthday();
        if (StringUtils.isNotNullOrEmpty(birthday)) {
            // The birthday's month and day select the sign. Without a birthday, the fixed text 水瓶座
            // is shown.
            int month = DateTimeUtils.getMonth(birthday);
            int day = DateTimeUtils.getDayOfMonth(birthday);
            tvXingzuo.setText(DateTimeUtils.getZodiacSign(month, day));
        } else {
            tvXingzuo.setText("水瓶座");
        }

        // A null or empty gift list hides the whole section, and no adapter is set.
        boolean isEmpty = ListUtils.isEmpty(response.getUserGifts());
        receiveGiftll.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (!isEmpty) {
            PersonReceiveGiftAdapter adapter = new PersonReceiveGiftAdapter(response.getUserGifts());
            receiveGiftRv.setAdapter(adapter);
        }

        // With neither text nor clip, the switcher shows child 0 and the section is visible only
        // when isSelf is true.
        if (TextUtils.isEmpty(response.getLovedesc()) && TextUtils.isEmpty(response.getTalk())) {
            vsDeclaration.setDisplayedChild(0);
            llDeclaration.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        } else {
            // Otherwise child 1 shows the declaration to everyone, and only the owner sees the
            // edit icon.
            ivEditDeclaration.setVisibility(isSelf ? View.VISIBLE : View.GONE);
            llDeclaration.setVisibility(View.VISIBLE);
            vsDeclaration.setDisplayedChild(1);
            voiceUrl = response.getTalk();
            voiceDuration = response.getTalkTime();
            loveDeclaration = response.getLovedesc();
            declarationState = response.getState();
            // INVISIBLE rather than GONE keeps the voice row's space when there is no clip.
            rlVoice.setVisibility(TextUtils.isEmpty(voiceUrl) ? View.INVISIBLE : View.VISIBLE);
            tvDeclarationOfLove.setText(TextUtils.isEmpty(loveDeclaration) ? "" : loveDeclaration);
            // The format receives the seconds as an int, for example 15.
            tvVoiceTime.setText(getString(R.string.user_format_voice_time, voiceDuration));
        }
        // Any loaded profile with a clip starts playing it at once, for the owner and for visitors
        // alike.
        if (!TextUtils.isEmpty(response.getTalk())) {
            startPlayback();
        }
    }


    @Override
    public void showSkills(List<SkillNewInfoResponse.skillModel> list) {

    }

    /**
     * An inner class so it can reach the fragment's label and stopPlayback.
     */
    class VoiceCountDownTimer extends CountDownTimer {
        VoiceCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated: 14600 ms left shows as 14.
            tvVoiceTime.setText(getString(R.string.user_format_voice_time, (int) (millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // Ends playback when the count reaches zero, even if the player is still going.
            stopPlayback();
        }
    }

    /**
     * Bindings are released here, in onDestroy, after onDestroyView has already stopped playback.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the editor's code 100 reloads the profile; anything else is
        // ignored here.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            requestPersonInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the clip and the timer when the view goes, so the countdown does not keep writing
        // to its label.
        stopPlayback();
    }
}
