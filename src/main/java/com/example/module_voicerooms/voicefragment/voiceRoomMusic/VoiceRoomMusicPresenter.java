/*
 * Backs the music list: it fetches pages of background music from the API service and downloads
 * single songs, reporting each outcome to the MusicView it was built with. loadMusicList and
 * loadMoreMusic call the same endpoint and differ only in which view callbacks get the result or
 * error, so the caller's parameters alone pick the page. downloadMusic runs the transfer on an IO
 * thread and delivers progress, success and failure on the Android main thread, each tagged with
 * the list position it started from.
 */
package com.example.module_voicerooms.voicefragment.voiceRoomMusic;

import android.util.Log;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.bean.response.BackgroundMusicResponse;
import com.example.module_commonlib.di.network.DownloadManager;
import com.example.module_commonlib.di.network.progress.ProgressObserver;
import com.example.module_voicerooms.net.ApiSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class VoiceRoomMusicPresenter extends BasePresenter<VoiceRoomMusicContract.MusicView> implements VoiceRoomMusicContract.MusicPresenter {
    public VoiceRoomMusicPresenter(VoiceRoomMusicContract.MusicView view) {
        super(view);
        // Both loaders reach the endpoint through this inherited field.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadMusicList(Map<String, Object> parms) {
        subscribe2(activityComponent.getBackgroundMusicList(parms), new ApiSubscriber(view) {
            @Override
            public void onNext(Object response) {
                // The response is cast to BackgroundMusicResponse before it reaches the view.
                showMusicList((BackgroundMusicResponse) response);
            }

            public void showMusicList(BackgroundMusicResponse musicResponse) {
                view.showMusicList(musicResponse);
            }

            @Override
            public void onError(Throwable e) {
                view.showLoadError(e);
            }
        });
    }

    @Override
    public void loadMoreMusic(Map<String, Object> parms) {
        subscribe2(activityComponent.getBackgroundMusicList(parms), new ApiSubscriber(view) {
            @Override
            public void onNext(Object response) {
                showMoreMusic((BackgroundMusicResponse) response);
            }

            public void showMoreMusic(BackgroundMusicResponse musicResponse) {
                view.showMoreMusic(musicResponse);
            }

            @Override
            public void onError(Throwable e) {
                view.showLoadMoreError(e);
            }
        });
    }

    @Override
    public void downloadMusic(final int position, String musicUrl, String folderPath, String path) {
        if (view != null) {
            // onDownloadStart fires synchronously, before the download is subscribed, so the row
            // changes state at once.
            view.onDownloadStart(position);
        }
        // position is final and captured by the observer, so each callback reports the row its own
        // download belongs to, even when several downloads overlap.
        DownloadManager.downloadTo(musicUrl, folderPath, path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver() {
                    @Override
                    public void onSuccess(String localpath) {
                        Log.i("retrofit", "onNext=======>" + localpath);
                        // Each callback checks view for null before reporting to it.
                        if (view != null) {
                            view.onDownloadSuccess(localpath, position);
                        }
                    }

                    @Override
                    public void onProgress(Integer progress) {
                        Log.i("retrofit", "onProgress=======>" + progress);
                        if (view != null) {
                            view.onDownloadProgress(progress, position);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        Log.i("retrofit", "onProgress=======>" + error.getMessage());
                        if (view != null) {
                            view.onDownloadError(error, position);
                        }
                    }
                });
    }

}
