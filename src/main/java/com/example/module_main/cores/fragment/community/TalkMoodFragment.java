/*
 * Hosts a VoiceCardRecodingFragment for a recording with no fetched text and reports the page's
 * visibility to DotFragmentManager. Visibility is reported from three places: setUserVisibleHint
 * while resumed, and onResume and onPause while the hint says visible, so both tab switches and
 * activity lifecycle changes are covered. Leaving the page while the recorder is recording or
 * holds a recorded file opens the same confirm dialog as the other tabs.
 */
package com.example.module_main.cores.fragment.community;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_main.R;
import com.tendcloud.dot.DotFragmentManager;
import com.tendcloud.dot.DotOnclickListener;

/**
 * A plain Fragment with no presenter, because this tab loads no text.
 */
public class TalkMoodFragment extends Fragment {
    private SendVoiceCardActivity sendActivity;

    Unbinder unbinder;
    int mode;
    /**
     * One recorder per fragment instance, created with the "mood" argument.
     */
    public VoiceCardRecodingFragment recordingFragment = VoiceCardRecodingFragment.newInstance("", "mood");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_talk_mood, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports the view creation to DotFragmentManager before the recorder is attached.
        DotFragmentManager.onViewCreated(this, view, savedInstanceState);

        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, recordingFragment).commitAllowingStateLoss();
        sendActivity = (SendVoiceCardActivity) getActivity();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The change is reported here only while resumed; before that, onResume reports it, so a
        // single change is not reported twice.
        if (isResumed()) {
            DotFragmentManager.onVisibilityChangedToUser(this, isVisibleToUser, true);
        }

        if (isVisibleToUser) {
            // Sub-post type 1 marks recordings made on this tab; the song and lines tabs set 2 and
            // 3.
            recordingFragment.setSubPostType(1);
        } else {
            // Leaving the tab with recorded content: ask before discarding it
            if (recordingFragment.isRecording||recordingFragment.recordedFile!=null){
                Dialog dialog=
                        DialogUtils.showSubmitCancelConfirmDialog(getActivity(),
                                "退出将丢失已编辑的内容哦", "退出", "手滑了");
                // The dialog cannot be closed by touching outside it, so the user must choose a
                // button.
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
                        // Confirm switches the activity to tab 0, one less than this tab's
                        // sub-post type 1.
                        sendActivity.setCurrentTab(0);

                    }
                }));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the tab that is currently visible reports becoming hidden on pause; a tab that is
        // off screen reports nothing.
        if (getUserVisibleHint()) {
            DotFragmentManager.onVisibilityChangedToUser(this, false, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume, only the visible tab reports being shown, which matches the guard in
        // setUserVisibleHint.
        if (getUserVisibleHint()) {
            DotFragmentManager.onVisibilityChangedToUser(this, true, false);
        }

    }
}
