/*
 * Presenter for the background-music screen. It fetches the music list through the shared API
 * service and passes each result to the view. It also downloads a track to a local path and relays
 * progress, success and failure to the view. The list requests run through BasePresenter's
 * subscribe2 with an ApiSubscriber built on the view. The download is subscribed to directly with
 * RxJava.
 */
package com.example.module_voicerooms.voiceactivity;

import com.example.module_commonlib.di.ApiClient;
import android.util.Log;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.BackgroundMusicResponse;
import com.example.module_commonlib.di.network.DownloadManager;
import com.example.module_commonlib.di.network.progress.ProgressObserver;
import com.example.module_voicerooms.net.ApiSubscriber;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BackgroundMusicPresenter extends BasePresenter<BackgroundMusicContract.BackgroundMusicView> implements BackgroundMusicContract.BackgroundMusicPresenter {
    public BackgroundMusicPresenter(BackgroundMusicContract.BackgroundMusicView view) {
        super(view);
        // Uses the shared ApiClient.apiService rather than an injected component, so every presenter
        // of this type goes through the same client.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadMusic(Map<String, Object> params) {
        subscribe2(activityComponent.getBackgroundMusicList(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object response) {
                // The result arrives as Object and is cast, so a response of any other type would
                // throw ClassCastException here.
                showMusic((BackgroundMusicResponse) response);
            }

            /**
             * 显示背景音乐列表
             */
            public void showMusic(BackgroundMusicResponse response) {
                BackgroundMusicPresenter.this.view.showMusic(response);
            }
        });
    }

    @Override
    public void removeMusic(Map<String, Object> params) {
        // Issues the same getBackgroundMusicList request as loadMusic; only the view callback
        // differs, showMusicList instead of showMusic.
        subscribe2(activityComponent.getBackgroundMusicList(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object response) {
                showMusicList((BackgroundMusicResponse) response);
            }

            /**
             * 显示背景音乐列表
             */
            public void showMusicList(BackgroundMusicResponse response) {
                BackgroundMusicPresenter.this.view.showMusicList(response);
            }
        });
    }

    @Override
    public void uploadMusic(int status, String url, String path, String saveName) {
        // The status is reported before the download starts. The same status value is passed back
        // with every progress, success and failure callback, so the view can tie each one to this
        // call.
        if (view != null) view.onStatusChanged(status);
        // Work runs on Schedulers.io(), and results are observed on the Android
        // main thread because the view callbacks touch the UI.
        DownloadManager.downloadTo(url, path, saveName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver() {
                    @Override
                    public void onSuccess(String response) {
                        Log.i("retrofit", "onNext=======>" + response);
                        // Each callback re-checks the view for null because it runs asynchronously
                        // after uploadMusic has returned, when the view field may no longer be
                        // set.
                        if (BackgroundMusicPresenter.this.view != null) BackgroundMusicPresenter.this.view.onMessage(response, status);
                    }

                    @Override
                    public void onProgress(Integer progress) {
                        Log.i("retrofit", "onProgress=======>" + progress);
                        if (BackgroundMusicPresenter.this.view != null) BackgroundMusicPresenter.this.view.onProgress(progress, status);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.i("retrofit", "onProgress=======>" + e.getMessage());
                        if (BackgroundMusicPresenter.this.view != null) BackgroundMusicPresenter.this.view.onFailure(e, status);
                    }
                });
    }
}
