/*
 * Presenter base that holds its view from construction until detachView, and runs Flowables
 * through subscribe2 so results reach the main thread while every subscription goes into one
 * CompositeDisposable. detachView clears the view and disposes that collection, which subscribe2
 * rebuilds if called again.
 */
package com.example.module_commonlib.base;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.RxTransformers;
import com.example.module_commonlib.di.config.ModuleInjector;
import com.example.module_commonlib.di.module.base.LoadingView;
import com.example.module_commonlib.di.network2.RemoteDataSource;

import io.reactivex.Flowable;

/**
 * Mvp 中Presenter的基类，通过泛型约束具体的View
 */
@SuppressWarnings("WeakerAccess")
public class BasePresenter<T extends LoadingView> implements MvpPresenter<T> {

    public RemoteDataSource activityComponent;
    public ModuleInjector appComponent;
    protected T view;
    private io.reactivex.disposables.CompositeDisposable disposables;
    public final String presenterTag = getPresenterTag();

    public BasePresenter(T view) {
        this.appComponent = GApplication.getAppComponent();

        attachView(view);
    }
    public String getPresenterTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        clearDisposables();
    }

    private void clearDisposables() {
        if (disposables != null) {
            // clear disposes every collected subscription; the field is then nulled, so a later
            // subscribe2 starts a fresh collection.
            disposables.clear();
            disposables = null;
        }
    }

    /**
     * The method's own T is the stream's item type and hides the class's view type T.
     */
    protected <T> void subscribe2(Flowable<T> rxObservable, BaseObserver<T> observable) {

        // observeOn runs the observer's callbacks on the Android main thread, and unsubscribeOn
        // makes upstream disposal happen there too.
        io.reactivex.disposables.Disposable disposable = rxObservable
            .compose(RxTransformers.applyScheduler(io.reactivex.schedulers.Schedulers.io()))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .unsubscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(observable);
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

}
