/*
 * Declares the two sides of the background-music screen for a voice room. The presenter takes its
 * request parameters as maps, or as separate arguments for an upload. It answers through the
 * view's callbacks for music data, progress, failures, status changes and messages.
 */
package com.example.module_voicerooms.voiceactivity;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.BackgroundMusicResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public class BackgroundMusicContract {
  interface BackgroundMusicView extends LoadingView {

    void showMusic(BackgroundMusicResponse response);

    void onProgress(Integer progress, int type);

    void onFailure(Throwable e, int type);

    void onStatusChanged(int state);

    void onMessage(String msg, int type);

    void showMusicList(BackgroundMusicResponse response);
  }

  interface BackgroundMusicPresenter extends MvpPresenter<BackgroundMusicView> {
    void loadMusic(Map<String, Object> map);

    void removeMusic(Map<String, Object> map);

    void uploadMusic(int type, String musicId, String roomId, String filePath);
  }
}
