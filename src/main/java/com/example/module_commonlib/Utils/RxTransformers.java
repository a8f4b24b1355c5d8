/*
 * Provides a reusable FlowableTransformer, applied with compose, that runs subscription work on a
 * given scheduler and delivers items on the Android main thread.
 */
package com.example.module_commonlib.Utils;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.reactivestreams.Publisher;

/**
 * Rx 线程切换
 */
public class RxTransformers {

    private RxTransformers() {
    }

    /**
     * 在 scheduler 上订阅与取消订阅, 在主线程接收结果
     */
    public static <T> FlowableTransformer<T, T> applyScheduler(final Scheduler scheduler) {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // unsubscribeOn keeps cancellation on the same scheduler as the work. observeOn
                // comes after subscribeOn, so only delivery to downstream moves to the main
                // thread.
                return upstream.subscribeOn(scheduler)
                        .unsubscribeOn(scheduler)
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
