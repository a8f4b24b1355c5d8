/*
 * Base observer for download streams that sorts emissions by type: Pair values drive byte and
 * percentage progress, a String path triggers onSuccess, and errors go to onFailure.
 */
package com.example.module_commonlib.di.network.progress;

import android.util.Pair;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 文件下载观察者，将业务成功failure抽象出来，讲进度抽象出来
 */
public abstract  class ProgressObserver implements Observer<Object> {
    //下载进度条
    private int lastProgress = 0;
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object t) {
        // The percentage is current*100/total truncated, so 250 of 1000 gives 25. It is clamped to
        // 0..100, so an unknown total of -1 yields 0. onProgress fires only when the percentage
        // changes, so it never fires for an initial 0.
        if (t instanceof Pair) {
            Pair<Long, Long> progressPair = (Pair<Long, Long>) t;
            Long currentProgress = progressPair.first;
            Long total =progressPair.second;
            onByteProgress(currentProgress,total);
            int progress = (int)(currentProgress*100.0f/total);
            if (progress < 0) {
                progress = 0;
            }
            if (progress >100) {
                progress = 100;
            }
            if (progress == lastProgress) {
                return;
            }
            this.lastProgress = progress;
            onProgress(lastProgress);
        }
        if (t instanceof String) {
            onSuccess((String) t);
        }

    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {

    }
    public void onProgress(Integer value) {}

    public void onByteProgress(long currentProgress, long total) {}

    public abstract void onSuccess(String path);

    public abstract void onFailure(Throwable e);
}
