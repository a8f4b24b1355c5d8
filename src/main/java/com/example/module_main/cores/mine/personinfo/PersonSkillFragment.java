/*
 * Shows one user's skill cards in a refreshable list and plays each card's recorded voice clip.
 * The skill list is requested through the presenter with targetUserId and arrives in showSkills,
 * which fills the adapter and keeps that same list for click lookups. Tapping a card's voice row
 * stores that card's views, duration and URL in fields. After the permission check, playVoice
 * creates a MediaPlayer; on prepare it starts the animation and a per-second countdown. stopVoice
 * is the shared teardown for taps, completion, errors and onDestroy. Views must be bound in
 * onCreateView before onViewCreated runs initViews, which also reads the uid that loadSkills
 * sends.
 */
package com.example.module_main.cores.mine.personinfo;

import android.Manifest;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.permission.PermissionAllowedCallback;
import com.example.module_commonlib.Utils.permission.PermissionUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.PersonnalInfoResponse;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.adapter.PersonnalInfoSkillCardAdapter;
import com.example.module_main.cores.invite.InviteSkillDetailActivity;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.bean.SkillNewInfoResponse;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonSkillFragment extends BaseMvpFragment implements PersonalInfoContract.PersonalInfoView {
    /**
     * Key under which newInstance stores the uid and initViews reads it back.
     */
    private static final String ARG_INPUT_UID = "inputUid";
    /**
     * Both permissions are requested before any playback. Playback starts only when all are
     * granted.
     */
    private final static String[] PERMISSIONS = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Unbinder unbinder;

    private SVGAImageView voiceAnimView;
    private ImageView voiceIconView;
    private TextView voiceTimeView;
    private String talkUrl;
    /**
     * Clip length in seconds, taken from the tapped card. It is multiplied by 1000 for the
     * countdown and shown with an "s" suffix when the countdown ends.
     */
    private long talkTime = 0;
    /**
     * Set as soon as a player is created, before preparation finishes. A tap while true therefore
     * stops playback instead of starting it.
     */
    private boolean playing;
    private MediaPlayer mediaPlayer;
    private VoiceCountDownTimer countDownTimer;
    private PersonnalInfoSkillCardAdapter skillAdapter;
    int skillCount;

    private long inputUid;
    @BindView(R2.id.self_empty_ll)
    LinearLayout selfEmptyll;

    @BindView(R2.id.rv_list)
    RecyclerView rvList;

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Starts empty and is replaced by the list passed to showSkills. Click positions index into
     * it, so it must be the same list the adapter shows.
     */
    private List<SkillNewInfoResponse.skillModel> skillList = new ArrayList<>();
    private int selectedIndex = 0;

    @BindView(R2.id.issue_dynamic_ll)
    LinearLayout issue_dynamic_ll;

    @BindView(R2.id.ivcreator)
    TextView ivcreator;

    @BindView(R2.id.ivcreator1)
    TextView ivcreator1;

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * The uid goes into the fragment arguments, which the framework keeps when it recreates the
     * fragment.
     */
    public static PersonSkillFragment newInstance(long inputUid) {
        Bundle args = new Bundle();

        PersonSkillFragment fragment = new PersonSkillFragment();
        args.putLong(ARG_INPUT_UID, inputUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_personskill_lay, container, false);
        // Binding happens here so the annotated views exist by the time onViewCreated calls
        // initViews.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first: it reads inputUid, which loadSkills sends, and it creates the
        // adapter that showSkills fills.
        initViews();
        loadSkills();
    }

    private void initViews() {
        // Without arguments inputUid stays 0.
        if (getArguments() != null) {
            inputUid = getArguments().getLong(ARG_INPUT_UID);
        }
        // Both entry points open the same route.
        issue_dynamic_ll.setOnClickListener(DotOnclickListener.getDotOnclickListener(this::openInteractActivity));
        ivcreator1.setOnClickListener(DotOnclickListener.getDotOnclickListener(this::openInteractActivity));
        CommonUtils.setVerticalLinearLayout(parentActivity, rvList);
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter starts with no data; showSkills supplies the list through setNewData.
        skillAdapter = new PersonnalInfoSkillCardAdapter(null,inputUid);
        skillAdapter.setEmptyView(new EmptyView(getContext(), R.mipmap.ic_empty_voice_room2));
        rvList.setAdapter(skillAdapter);
        skillAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is valid for skillList because that field holds the list last given
                // to setNewData.
                SkillNewInfoResponse.skillModel skillModel = skillList.get(position);
                if (view.getId() == R.id.rl_voice) {
                    EventTracker2.trackEvent(parentActivity, "GRBQ-BFSY", "GRBQ-BFSY");
                    // A tap on any card's voice row while a clip plays only stops it. A second tap
                    // is needed to play the tapped card.
                    if (playing) {
                        stopVoice(false);
                        return;
                    }
                    // These views belong to the tapped card and are kept in fields, so onPrepared,
                    // the countdown and stopVoice all update that card.
                    voiceAnimView = (SVGAImageView) adapter.getViewByPosition(rvList, position, R.id.iv_voice);
                    voiceIconView = (ImageView) adapter.getViewByPosition(rvList, position, R.id.voiimg);
                    voiceTimeView = (TextView) adapter.getViewByPosition(rvList, position, R.id.tv_voice_time);
                    talkUrl = skillModel.getTalkUrl();
                    talkTime = skillModel.getTalkTime();
                    // A card without a URL shows a short toast and plays nothing.
                    if (!TextUtils.isEmpty(talkUrl)) {
                        if (playing) {
                            stopVoice(false);
                        } else {
                            playVoice(talkUrl);
                        }
                    } else {
                        ToastUtils.showShort("暂无录音");
                    }

                } else if (view.getId() == R.id.ivorder) {

                    EventTracker2.trackEvent(PersonSkillFragment.this.parentActivity, "GRBQ-DJYD", "个人信息-点击约单");
                    // The uid is passed as a string together with the skill's id.
                    InviteSkillDetailActivity.start(parentActivity, String.valueOf(inputUid), skillModel.getId());


                }
            }
        });
        // Pull-to-refresh repeats the initial request. showSkills ends the refresh spinner. Below,
        // ivcreator1 is shown only when the stored userId equals inputUid.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

                loadSkills();
            }


        });

//判断是本人还是他人
        if (PreferenceUtil.getString("userId").equals(String.valueOf(inputUid))) {
            //本人
            ivcreator1.setVisibility(View.VISIBLE);
        } else {
            //他人
            ivcreator1.setVisibility(View.GONE);

        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * The result arrives in showSkills. The cast holds because createPresenter returns
     * buildPresenter's PersonalInfoPresenterImpl.
     */
    private void loadSkills() {
        // The uid is boxed into the request map under targetUserId.
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetUserId", inputUid);
        ((PersonalInfoPresenterImpl) presenter).loadSkillList(params);
    }

    private void openInteractActivity(View view) {
        ActToActManager.toActivity("/main/InteractActivity");


    }

    /**
     * createPresenter uses this and loadSkills casts presenter, so an override must still return
     * a PersonalInfoPresenterImpl.
     */
    public PersonalInfoPresenterImpl buildPresenter() {
        return new PersonalInfoPresenterImpl(this);
    }


    /**
     * Profile data is ignored here; this view uses only showSkills.
     */
    @Override
    public void showPersonalInfo(PersonnalInfoResponse info) {

    }

    @Override
    public void showSkills(List<SkillNewInfoResponse.skillModel> skillList) {
        // Three cases: a non-empty list shows the list, hides the self-empty panel and is stored.
        // An empty result on one's own profile hides the list and shows the panel. An empty result
        // for another user changes no visibility, so the cards from any earlier load stay on
        // screen.
        if (!ListUtils.isEmpty(skillList)) {
            refreshLayout.setVisibility(View.VISIBLE);
            selfEmptyll.setVisibility(View.GONE);
            this.skillList = skillList;
            skillAdapter.setNewData(PersonSkillFragment.this.skillList);
        } else if (PreferenceUtil.getString("userId").equals(String.valueOf(inputUid))) {
            refreshLayout.setVisibility(View.GONE);
            selfEmptyll.setVisibility(View.VISIBLE);
        }
        // Runs in every case, so a pull-to-refresh ends even when nothing changes.
        refreshLayout.finishRefresh();

    }

    /**
     * 播放录音
     */
    private void playVoice(final String voiceUrl) {
        // If any permission is refused, a toast is shown and nothing else changes.
        PermissionUtils.requestPermissions(parentActivity, PERMISSIONS, new PermissionAllowedCallback() {
            @Override
            public void onAllowed(boolean isAllPermGranted) {
                if (isAllPermGranted) {
                    try {
                        // Pauses the VoiceModule channel during playback. Each stop path resumes
                        // it through stopVoice.
                        VoiceModule.pauseChannel();
                        // Set before preparation, so a tap during buffering goes to stopVoice.
                        playing = true;
                        mediaPlayer = new MediaPlayer();
                        if (StringUtils.isNotNullOrEmpty(voiceUrl)) {
                            mediaPlayer.setDataSource(voiceUrl);
                        }
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Completion and error both end in stopVoice. The flag only
                                // changes which message is logged.
                                stopVoice(true);
                            }
                        });
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                stopVoice(false);

                                // Returning true marks the error as handled, so MediaPlayer does
                                // not also call the completion listener.
                                return true;
                            }
                        });
                        mediaPlayer.setVolume(1.0f, 1.0f);
                        mediaPlayer.setLooping(false);
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                                CommonUtils.playSvgaAnimation(parentActivity, voiceAnimView, "laba", -1, true);
                                voiceIconView.setVisibility(View.GONE);
                                voiceAnimView.setVisibility(View.VISIBLE);
                                // The countdown lasts talkTime seconds and ticks each second. For
                                // example, talkTime 5 gives 5000 ms, and a tick with 3400 ms left
                                // shows 3.
                                countDownTimer = new VoiceCountDownTimer(talkTime * 1000, 1000);
                                countDownTimer.start();
                            }
                        });
                        // prepareAsync() loads the URL source in the background; a failure there
                        // reaches the error listener, and an IOException lands in the catch.
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The IOException can come from setDataSource. stopVoice then releases the
                        // new player and clears playing.
                        stopVoice(false);
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.permission_for_all));
                }
            }
        });

    }

    /**
     * Each part is null-checked, so calling this again, for example from onDestroy after a clip
     * finished, only resumes the channel and logs. The view fields still point at the last played
     * card.
     */
    private void stopVoice(boolean isPlayComplete) {
        VoiceModule.resumeChannel();
        playing = false;
        if (isPlayComplete) {
            com.orhanobut.logger.Logger.d(classTag, "播放完成");
        } else {
            com.orhanobut.logger.Logger.d(classTag, "播放失败");
        }

        if (mediaPlayer != null) {
            // The listeners are detached before stop, reset and release so no callback can
            // re-enter stopVoice during teardown.
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (voiceAnimView != null) {
            voiceAnimView.stopAnimation();
            voiceAnimView.setVisibility(View.GONE);
        }

        if (voiceIconView != null) {
            voiceIconView.setVisibility(View.VISIBLE);
        }

        // cancel does not call onFinish, so the time label keeps the last value a tick wrote.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }


    /**
     * An inner class so it can write the current card's voiceTimeView and read talkTime.
     */
    class VoiceCountDownTimer extends CountDownTimer {

        VoiceCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated by integer division.
            voiceTimeView.setText(getString(R.string.user_format_voice_time, (int) (millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the label shows the full clip length again, such as "15s"
            // for talkTime 15.
            voiceTimeView.setText(talkTime + "s");
        }
    }

    private void refreshPersonInfo() {
        // getActivity is null once the fragment is detached, so closing is skipped then.
        PersonnalInfoActivity activity = (PersonnalInfoActivity) getActivity();
        if (activity != null) {
            activity.closePage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stopVoice touches only fields it manages itself, not the bound views, so unbinding first
        // does not affect it. It still releases a player and resumes the channel if the fragment
        // dies mid-playback.
        if (unbinder != null) {
            unbinder.unbind();
        }
        stopVoice(false);
    }

    /**
     * Delivered on the main thread. Only an event whose parameter string is "makeskillsucc"
     * reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PubEventBusBean event) {
        if (event != null) {
            if (event.getParamStr().equals("makeskillsucc")) {
                loadSkills();
            }
        }
    }

}
