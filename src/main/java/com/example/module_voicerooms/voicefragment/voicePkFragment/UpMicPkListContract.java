/*
 * Declares the view and presenter pair for the PK mic queue list: the presenter takes request
 * parameter maps, and its success results reach the fragment through the two view methods.
 */
package com.example.module_voicerooms.voicefragment.voicePkFragment;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface UpMicPkListContract {

    interface UpMicPkListView extends LoadingView {
        void onCancelJoinSuccess();
        void clearDisposables();
    }

    interface UpMicPkListPresenter extends MvpPresenter<UpMicPkListView> {
        void cancelJoin(Map<String, Object> params);
        void inviteUser(Map<String, Object> params);
    }
}
