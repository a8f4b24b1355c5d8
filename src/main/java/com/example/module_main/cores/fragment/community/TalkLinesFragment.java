/*
 * Shows a text fetched with the BBS_LINES reference type and hosts a VoiceCardRecodingFragment for
 * recording it. It follows the same flow as the song tab, using "lines", sub-post type 3 and tab
 * 2. onViewCreated attaches the recorder and requests the text through SongsLinesPresenter, and
 * showSongLines displays the text and stops the refresh spin. Leaving the page while the recorder
 * is recording or holds a recorded file opens a confirm dialog.
 */
package com.example.module_main.cores.fragment.community;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.SongsLinesResponse;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;

public class TalkLinesFragment extends BaseMvpFragment implements SongsLinesContract.SongsLinesViewContract {


    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_refresh)
    ImageView ivRefresh;
    /**
     * llRefre is bound both as a field and as the click target that calls onViewClicked.
     */
    @BindView(R2.id.ll_refre)
    LinearLayout llRefre;
    @BindView(R2.id.tv_commonText)
    TextView tvCommonText;
    /**
     * Bound for reference only; the recorder is placed into this container by id through the child
     * fragment manager.
     */
    @BindView(R2.id.fl_content)
    FrameLayout flContent;
    private SendVoiceCardActivity sendActivity;
    private Animation rotateAnimation;
    Unbinder unbinder;
    int mode;
    /**
     * One recorder per fragment instance, created with the "lines" argument and shared by
     * onViewCreated and setUserVisibleHint.
     */
    public VoiceCardRecodingFragment recordingFragment = VoiceCardRecodingFragment.newInstance("", "lines");

    @Override
    public MvpPresenter createPresenter() {
        // Returns a SongsLinesPresenter, which requestLines casts presenter back to.
        return newPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout as SingASongFragment, so every id bound here, including
        // ll_refre and fl_content, comes from fragment_sing_asong.
        View rootView = inflater.inflate(R.layout.fragment_sing_asong, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // commitAllowingStateLoss lets the child transaction run even after state has been saved,
        // where commit would throw.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, recordingFragment).commitAllowingStateLoss();
        requestLines("BBS_LINES");
         // sendActivity is assigned only here, so the confirm handler needs onViewCreated to have
         // run and the host to be a SendVoiceCardActivity.
         sendActivity = (SendVoiceCardActivity) getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Sub-post type 3 marks recordings made on this tab; the song and mood tabs set 2 and
            // 1.
            recordingFragment.setSubPostType(3);
        } else {
            // Leaving the tab with recorded content: ask before discarding it
            if (recordingFragment.isRecording||recordingFragment.recordedFile!=null){
                Dialog dialog=
                        DialogUtils.showSubmitCancelConfirmDialog(getActivity(),
                                "退出将丢失已编辑的内容哦", "退出", "手滑了");
                // The dialog cannot be dismissed by touching outside it, so one button must be
                // pressed.
                dialog.setCanceledOnTouchOutside(false);
                dialog.findViewById(R.id.tv_cancel).setOnClickListener(DotOnclickListener.getDotOnclickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Cancel resumes playback if the recorder was playing, otherwise it
                        // resumes recording.
                        if (recordingFragment.isPlaying){
                            recordingFragment.continuePlaying();
                        }else{
                            recordingFragment.continueRecording();
                        }

                    }
                }));
                dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Switches to tab 2. Across the three tabs, the tab index passed here is
                        // one less than the sub-post type each tab sets: 0 and 1, 1 and 2, 2 and
                        // 3.
                        sendActivity.setCurrentTab(2);

                    }
                }));
            }

        }
    }

    /**
     * Sends referenceType as the only parameter; the first load and every refresh both use
     * "BBS_LINES".
     */
    private void requestLines(String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("referenceType", type);
        ((SongsLinesPresenter) presenter).loadSongLines(params);
    }

    public SongsLinesPresenter newPresenter() {
        return new SongsLinesPresenter(this);
    }

    @Override
    public void showSongLines(SongsLinesResponse response) {
        // Clears the refresh spin, then shows the returned title and text.
        ivRefresh.clearAnimation();
        tvTitle.setText(response.getTitle());
        tvCommonText.setText(response.getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R2.id.ll_refre)
    public void onViewClicked() {
        // The event name differs from the song tab's, so the two refresh buttons are counted
        // separately.
        EventTracker.onEvent(sendActivity, "click_pulish_voice_act_change");
        requestLines("BBS_LINES");
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_repeat_fast);
        ivRefresh.startAnimation(rotateAnimation);
    }
}
