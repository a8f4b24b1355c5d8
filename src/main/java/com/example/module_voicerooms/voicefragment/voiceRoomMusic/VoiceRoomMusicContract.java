/*
 * Defines both sides of the background-music list. The view receives first-page and next-page
 * results or errors, plus download events for each row. The presenter offers paging loads and a
 * single-song download. Load parameters travel as a plain map whose keys the caller chooses.
 */
package com.example.module_voicerooms.voicefragment.voiceRoomMusic;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.BackgroundMusicResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface VoiceRoomMusicContract {

    interface MusicView extends LoadingView {
        void showMusicList(BackgroundMusicResponse musicResponse);

        void showLoadError(Throwable e);

        void showMoreMusic(BackgroundMusicResponse musicResponse);

        void showLoadMoreError(Throwable e);

        void onDownloadStart(int position);

        /**
         * Every download callback carries the position passed to downloadMusic, so the view can
         * update that one row.
         */
        void onDownloadProgress(Integer progress, int position);

        void onDownloadError(Throwable error, int position);

        void onDownloadSuccess(String localPath, int position);
    }

    interface MusicPresenter extends MvpPresenter<MusicView> {
        void loadMusicList(Map<String, Object> parms);

        void loadMoreMusic(Map<String, Object> parms);

        /**
         * The fragment treats musicId as the saved file's name and matches it against file names
         * found in folderPath.
         */
        void downloadMusic(int position, String musicUrl, String folderPath, String musicId);
    }

}
