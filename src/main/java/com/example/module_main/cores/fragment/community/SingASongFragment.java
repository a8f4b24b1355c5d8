/*
 * Shows a song lyric for the user to sing and hosts a VoiceCardRecodingFragment that does the
 * recording. When the view is created, the recorder is placed into fl_content and a lyric load is
 * requested through SongsLinesPresenter. The result arrives in showSongLines, which fills the
 * title and body text and stops the refresh spin that onViewClicked starts. When the page stops
 * being visible while the recorder is recording or holds a recorded file, a confirm dialog either
 * resumes the recorder or switches the activity's tab.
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
import android.widget.ImageView;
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

public class SingASongFragment extends BaseMvpFragment implements SongsLinesContract.SongsLinesViewContract {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R2.id.tv_commonText)
    TextView tvCommonText;
    Unbinder unbinder;
    Animation rotateAnimation;
    int mode;
    private SendVoiceCardActivity sendActivity;
    /**
     * Created once per fragment instance with the "song" argument. The same instance is attached
     * to the child manager in onViewCreated and its state is read in setUserVisibleHint.
     */
    public VoiceCardRecodingFragment recordingFragment = VoiceCardRecodingFragment.newInstance("", "song");

    @Override
    public MvpPresenter createPresenter() {
        // Returns a SongsLinesPresenter, which is the type requestLyrics later casts presenter to;
        // returning any other presenter type would make that cast throw.
        return newPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sing_asong, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // commitAllowingStateLoss lets the child transaction run even after the fragment's state
        // has been saved, where a plain commit would throw.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, recordingFragment).commitAllowingStateLoss();
        requestLyrics("BBS_LYRICS");

         // sendActivity is assigned only here, so the confirm handler depends on onViewCreated
         // having run. A host that is not a SendVoiceCardActivity makes this cast throw
         // ClassCastException.
         sendActivity = (SendVoiceCardActivity) getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            // Sub-post type 2 marks recordings made on this tab; the mood and lines tabs set 1 and
            // 3.
            recordingFragment.setSubPostType(2);
        } else {
            // Leaving the tab with recorded content: ask before discarding it
            if (recordingFragment.isRecording||recordingFragment.recordedFile!=null){
                Dialog dialog=
                        DialogUtils.showSubmitCancelConfirmDialog(getActivity(),
                                "退出将丢失已编辑的内容哦", "退出", "手滑了");
                // Touching outside cannot close the dialog, so the user must press one of its two
                // buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.findViewById(R.id.tv_cancel).setOnClickListener(DotOnclickListener.getDotOnclickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Cancel resumes whatever the recorder was doing: playback if isPlaying is
                        // set, otherwise recording.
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
                        // Confirm only dismisses the dialog and switches the activity to tab 1;
                        // nothing in this handler touches the recorded content.
                        sendActivity.setCurrentTab(1);

                    }
                }));
            }
        }
    }

    /**
     * referenceType is the only request parameter, and both the first load and every refresh send
     * "BBS_LYRICS".
     */
    private void requestLyrics(String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("referenceType", type);
        ((SongsLinesPresenter) presenter).loadSongLines(params);
    }

    public SongsLinesPresenter newPresenter() {
        return new SongsLinesPresenter(this);
    }

    @Override
    public void showSongLines(SongsLinesResponse response) {
        // Stops the spin started in onViewClicked, then shows the returned title and text.
        ivRefresh.clearAnimation();
        tvTitle.setText(response.getTitle());
        tvCommonText.setText(response.getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the binding throws IllegalStateException if
        // it is unbound a second time.
        unbinder.unbind();
    }

    @OnClick(R2.id.ll_refre)
    public void onViewClicked() {
        // Logs the tap, requests a new lyric, then spins the refresh icon until showSongLines
        // clears the animation.
        EventTracker.onEvent(sendActivity, "click_pulish_voice_sing_change");
        requestLyrics("BBS_LYRICS");
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_repeat_fast);
        ivRefresh.startAnimation(rotateAnimation);
    }
}
