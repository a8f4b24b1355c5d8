/*
 * Runs a one-shot delay or a fixed-rate repeat with RxJava and passes each emitted value to a
 * TickListener on the Android main thread. Both schedule methods store their subscription in the
 * shared disposable field, so cancel disposes only the most recently started one. An earlier
 * subscription stays live once the field is overwritten.
 */
package com.example.module_commonlib.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CountdownTimer {

    private Disposable disposable;

    public interface TickListener {
        /**
         * Receives the emitted value rather than a time: always 0 for scheduleOnce, and 0, 1, 2
         * and so on for scheduleRepeating.
         */
        void onTick(long elapsed);
    }

    public void scheduleOnce(long milliseconds, final TickListener listener) {
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        dispatchTick(aLong);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                        // Disposes only while the field still holds this subscription, so a timer
                        // that finishes after a newer schedule was started leaves the newer one
                        // running.
                        if (disposable == self) {
                            cancel();
                        }
                    }

                    private Disposable self;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        self = d;
                        disposable = d;
                    }

                    public void dispatchTick(@NonNull Long aLong) {
                        if (listener != null) {
                            listener.onTick(aLong);
                        }
                    }
                });
    }

    public void scheduleRepeating(long msInterval, final TickListener listener) {
        // interval waits msInterval before the first tick and never completes, so it stops only
        // through cancel. For example, 1000 ms gives ticks 0, 1, 2 at about 1 s, 2 s and 3 s.
        Observable.interval(msInterval, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        dispatchTick(aLong);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }

                    public void dispatchTick(@NonNull Long aLong) {
                        if (listener != null) {
                            listener.onTick(aLong);
                        }
                    }
                });
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}
