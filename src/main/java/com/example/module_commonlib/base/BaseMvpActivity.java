/*
 * Adds a presenter to BaseActivity: onCreate stores createPresenter's result and attaches this
 * activity as its view, and onDestroy detaches and drops it before the superclass teardown. Every
 * resume also records this activity as the top activity and starts the voice engine when it is not
 * enabled, while the other lifecycle callbacks only log under the YOUME tag.
 */
package com.example.module_commonlib.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.example.module_commonlib.manager.MineActivityManager;
import com.example.module_commonlib.moduleresolve.voice.VoiceEngineWrapper;

import javax.inject.Inject;

public abstract class BaseMvpActivity<T extends MvpPresenter> extends BaseActivity {
    public static final String LOG_TAG = "YOUME";
    @Inject
    protected T presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces any value PresenterInjector put into the field; a null result leaves nothing
        // attached, because initPresenter skips it.
        presenter = createPresenter();
        initPresenter();

    }

    protected abstract T createPresenter();

    protected void initPresenter(){
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        Log.i(LOG_TAG, this.getClass().getSimpleName() + " onDestroy");
        if (this.presenter != null) {
            this.presenter.detachView();
            presenter = null;
        }
        super.onDestroy();



    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(LOG_TAG, this.getClass().getSimpleName() + " onStart");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // activity was set to this in BaseActivity.onCreate.
        MineActivityManager.setTopActivity(activity);
        Log.i(LOG_TAG, "base mvp onResume");
        //启动游密引擎
        if (!VoiceEngineWrapper.isEnabled()){
            Log.i(LOG_TAG, "base mvp onResume ---> initYoumiApi");
            VoiceEngineWrapper.startEngine();
        }



    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(LOG_TAG, this.getClass().getSimpleName() + " onPause");

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(LOG_TAG, this.getClass().getSimpleName() + "onStop");


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i(LOG_TAG, this.getClass().getSimpleName() + "onRestart");

    }


}
