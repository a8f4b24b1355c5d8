/*
 * Base for the app's activities: each instance joins a static list on create and leaves it on
 * destroy, locks portrait, optionally applies a dark-font ImmersionBar and keeps a hidden
 * EmptyView. While resumed it has two EventBus subscribers registered, one for voice-room custom
 * messages and one for the leave-room dialog. It implements LoadingView with one lazily built
 * loading dialog and one error dialog per activity, and has helpers that finish with RESULT_OK.
 */
package com.example.module_commonlib.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.example.module_commonlib.di.module.base.LoadingView;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_commonlib.widget.ErrorDialog;
import com.example.module_commonlib.widget.LoadingDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends RxAppCompatActivity implements LoadingView {

    /**
     * Shared by all instances in creation order; the add in onCreate and the remove in onDestroy
     * keep it holding only activities not yet destroyed.
     */
    public static List<BaseActivity> activities = new ArrayList<>();
    protected Activity activity;
    public ImmersionBar immersionBar;
    /**
     * Uses the runtime class's simple name, so a subclass MainActivity gets "MainActivity", not
     * "BaseActivity".
     */
    public final String TAG_A = getTag();
    public EmptyView mEmptyView;
    /**
     * 是否可以使用沉浸式，默认可以
     */
    private boolean isImmersionBarEnabled = true;
    private ErrorDialog errorDialog;
    private LoadingDialog loadingView;

    private int netMobile;



    public String getTag() {
        return getClass().getSimpleName();
    }
    /**
     * Both subscribers are built once per activity, with this activity as the Context they start
     * dialog activities from.
     */
    private VoiceRoomMessageSubscriber mEventBusReceiver = new VoiceRoomMessageSubscriber(this);
    private BaseCommonDialogSubscriber baseCommonDialogEventBus = new BaseCommonDialogSubscriber(this);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(this);
        activity = this;
        //锁定竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Read after super.onCreate, so setIsImmersionBarEnabled(false) only takes effect if
        // called before this point; when disabled, immersionBar stays null.
        if (isImmersionBarEnabled) initImmersionBar();
        //初始化EmptyView
        LinearLayout.LayoutParams emptyLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Created hidden with match-parent params; this class never adds it to a layout.
        mEmptyView = new EmptyView(this);
        mEmptyView.setLayoutParams(emptyLp);
        mEmptyView.setVisibility(View.GONE);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // These calls are paired with the unregister calls on the same two objects in onPause; keep both
        // sides symmetric.
        EventBus.getDefault().register(mEventBusReceiver);
        EventBus.getDefault().register(baseCommonDialogEventBus);
    }
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(mEventBusReceiver);
        EventBus.getDefault().unregister(baseCommonDialogEventBus);
    }

    /**
     * 在BaseActivity里初始化
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        immersionBar = ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true);
        immersionBar.init();
    }

    public void changeImmersionColor(@ColorRes int colorId) {
        // Needs the immersionBar built by initImmersionBar, and calls init() again so the new
        // status bar color is applied.
        immersionBar.statusBarColor(colorId).init();
    }

    public boolean isImmersionBarEnabled() {
        return isImmersionBarEnabled;
    }

    public void setIsImmersionBarEnabled(boolean immersionBarEnabled) {
        isImmersionBarEnabled = immersionBarEnabled;
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so during teardown getLastActivity no longer returns
        // this activity.
        activities.remove(this);
        super.onDestroy();
        if (immersionBar != null) immersionBar.destroy();
    }

    public Activity getLastActivity() {
        // With [A, B, C] in the list this returns C and getSecondActivity returns B; with fewer
        // entries than needed each returns null.
        return activities.size() > 0 ? activities.get(activities.size() - 1) : null;
    }

    public Activity getSecondActivity() {
        return activities.size() > 1 ? activities.get(activities.size() - 2) : null;
    }

    @Override
    public void showLoadingView() {
        // One dialog per activity, built on first use; the isShowing check skips a second show
        // call while it is visible.
        if (loadingView == null) loadingView = new LoadingDialog(this);
        loadingView.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        if (!loadingView.isShowing()) loadingView.show();
    }

    @Override
    public void hideLoadingView() {
        if (loadingView != null) loadingView.dismiss();
    }

    @Override
    public void showErrorView(boolean needFinish) {

        if (errorDialog == null) errorDialog = new ErrorDialog(this, needFinish);
        // The dialog keeps its first constructor value, so this setter makes the latest needFinish
        // the one used.
        errorDialog.setNeedFinishActivity(needFinish);
        errorDialog.show();

    }

    @CallSuper
    public void finishStatic() {
        com.orhanobut.logger.Logger.i(TAG_A + ".finishStatic complete!!!", new Object[0]);
    }

    public void OkFinish(Intent data) {
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    public void OkFinish() {
        // Passes an empty Intent, so the caller receives non-null result data with no extras.
        OkFinish(new Intent());
    }


}
