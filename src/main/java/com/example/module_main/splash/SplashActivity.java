/*
 * Runs the launch screen. It first gets storage, network and phone-state permissions, plus
 * location in one case, then asks the presenter for the app init data and starts the SDKs. After
 * that it either shows a start-up ad with a skip countdown or moves straight on. onCreate calls
 * checkPermissions, which reaches loadAppConfig either at once or after the permission dialog and
 * a full grant. The presenter answers through onAppInit or onInitError, and both end in goToHome
 * unless an ad is shown; in that case the timer, the skip text or an ad tap leaves the screen.
 * countDownTimer and skipEnabled are shared by the skip click, the timer and onDestroy.
 */
package com.example.module_main.splash;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.ManifestUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.v;
import com.bun.miitmdid.core.JLibrary;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.permission.PermissionAllowedCallback;
import com.example.module_commonlib.Utils.permission.PermissionUtils;
import com.example.module_commonlib.Utils.push.IMLoginHelper;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.AppInitBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.MainActivity;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.activity.guidance.GuidanceActivity;
import com.example.module_main.customwebview.CallboradWebViewActivity;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.dot.DotOnclickListener;

/**
 * @describe :启动页
 */

public class SplashActivity extends BaseMvpActivity implements SplashContract.SplashView {


    @BindView(R2.id.splash_start_skip_count_down)
    TextView mCountDownTextView;
    @BindView(R2.id.splash_bg_rl)
    RelativeLayout splash_bg_rl;
    @BindView(R2.id.splash_bg_img)
    ImageView contentImg;
    /**
     * Created only in showCountDown, so it stays null when no ad is shown.
     */
    private SplashCountDownTimer countDownTimer;
    int retryCount;
    /**
     * Turns false after the first skip tap, so a second tap cannot start the next screen twice.
     */
    private boolean skipEnabled = true;
    private static final String[] basicPermissions = {WRITE_EXTERNAL_STORAGE, ACCESS_NETWORK_STATE, READ_PHONE_STATE};
    /**
     * Adds coarse and fine location to the basic list; requestStoragePermissions picks one of the
     * two lists.
     */
    private static final String[] extendedPermissions = {WRITE_EXTERNAL_STORAGE, ACCESS_NETWORK_STATE, READ_PHONE_STATE, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    protected SplashPresenterImpl newPresenter() {
        return new SplashPresenterImpl(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_splash_lay);
        // A splash started inside a task that is already running closes itself at once and leaves
        // the existing screens as they are. Binding and the permission check never run in that
        // case.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        ButterKnife.bind(this);
        // Also closes when the system only brought an existing instance back to the front.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        checkPermissions();
        EventTracker.onEvent(activity, "submit_start");
    }

    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the task first, so the new splash becomes the
        // task root and passes the isTaskRoot check in onCreate.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ctx.startActivity(intent);
    }

    private void checkPermissions() {
        // The flag is set only after a full grant, so the explanatory dialog and the request come
        // back on every launch until then.
        boolean havePermission = PreferenceUtil.getBoolean("have_permission");
        if (!havePermission) {
            //预先加一个友好的提示
            Dialog dialog = DialogUtils.showPermissionDialog(this);
            dialog.findViewById(com.example.module_commonlib.R.id.permiss_next_tv).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The system permission request starts only after the user taps next in the
                    // dialog.
                    requestStoragePermissions();
                }
            }));
        } else {
            loadAppConfig();
        }
    }

    @OnClick(R2.id.splash_start_skip_count_down)
    public void onClick(View v) {
        if (v.getId() == R.id.splash_start_skip_count_down) {
            // Stops the timer first, so its onFinish cannot open the guidance screen as well.
            countDownTimer.cancel();
            if (skipEnabled) goToHome();
            skipEnabled = false;
        }
    }

    private void requestStoragePermissions() {
        // The returned flag chooses between the extended list with location and the basic list.
        boolean isAndroid6 = v.k();
        PermissionUtils.requestPermissions(this, isAndroid6 ? extendedPermissions : basicPermissions, new PermissionAllowedCallback() {
            @Override
            public void onAllowed(boolean allowed) {
                if (allowed) {
                    PreferenceUtil.setBoolean("have_permission", true);
                    loadAppConfig();
                } else {
                    ToastUtils.showShort(getString(R.string.permission_for_all));
                    // On refusal the flag stays unset and a toast explains why. The screen then
                    // closes 2500 ms later without loading the config.
                    finishDelayed();
                }
            }
        });
    }

    private void loadAppConfig() {
        ((SplashContract.SplashPresenter) presenter).requestAppInit();
        // The init request is asynchronous, so SDK setup runs right after it without waiting for
        // the answer.
        initSdks();
    }

    private void initSdks() {
        // The channel name is read from the manifest meta-data key YL_CHANNEL and passed to
        // TalkingData.
        String channel = ManifestUtils.getMetaData(GApplication.appContext, "YL_CHANNEL");
        JLibrary.InitEntry(GApplication.appContext);
        TalkingDataAppCpa.init(getApplicationContext(), "YOUR_TALKINGDATA_APP_ID", channel);
    }

    private void goToHome() {

        String token = PreferenceUtil.getString("token");
        // With a stored token, the guest redirect check runs, a login event is logged and the main
        // screen opens. Without a token, the guidance screen opens. Either way the splash
        // finishes.
        if (StringUtils.isNotNullOrEmpty(token)) {
            IMLoginHelper.redirectIfGuest(this);
            EventTracker2.trackEvent(this, "DL", "登录");
            MainActivity.start(this);
        } else {
            GuidanceActivity.start(this);
        }
        finish();
    }

    @Override
    public void onAppInit(AppInitBean result) {
        if (result != null) {
            AppInitBean.StarAdBean bean = result.getStarAd();
            // Title tags are saved first, so they are stored whether or not an ad follows.
            PreferenceUtil.setList("titleTags", result.getTags());
            AppInitBean.VersionBean versionBean = result.getVersion();
            if (versionBean != null) {
                // A null hideVisitor counts as 0, and only the value 1 sets hideYouKe to true; for
                // example, 2 stores false.
                int hideVisitor = versionBean.getHideVisitor() == null ? 0 : versionBean.getHideVisitor();
                boolean switchYoukeAccountState = hideVisitor == 1;
                PreferenceUtil.setBoolean("hideYouKe", switchYoukeAccountState);
            }

            if (bean != null) {
                ImageLoadHelper.loadNoCache(SplashActivity.this, bean.getAdImg(), contentImg);

                int adTimes = bean.getAdTimes();
                // Zero or negative ad times fall back to 3 seconds.
                if (adTimes <= 0) adTimes = 3;

                showCountDown(adTimes);

                // From here on, the timer, the skip text or an ad tap decides the next screen.
                setupAdClick(bean);
            }else{
                // An init result without an ad moves on at once.
                goToHome();
            }
        }else{
            goToHome();
        }
    }


    private void setupAdClick(AppInitBean.StarAdBean bean) {
        contentImg.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only ad type 2 reacts; taps on other types are ignored, and the screen waits for
                // the timer or skip.
                if (bean.getAdType() == 2) {
                    //链接
                    goToHome();
                    // goToHome has already started the next screen and finished the splash, so the
                    // web page opens on top of it. Finishing also cancels the timer through
                    // onDestroy.
                    CallboradWebViewActivity.start(SplashActivity.this, bean.getAdUrl());
                    EventTracker.onEvent(activity, "lick_ad_page");
                }
            }
        }));
    }

    @Override
    public void onInitError() {
        // A failed init request behaves like a missing result and leaves the screen at once.
        goToHome();
    }

    private void showCountDown(int countdownTimes) {
        mCountDownTextView.setVisibility(View.VISIBLE);
        // The first text shows the whole seconds count with the word on a new line; each tick then
        // rewrites it in the "Ns" form.
        mCountDownTextView.setText(countdownTimes + "\n跳过");
        // Seconds become milliseconds with one tick per second; for example, 3 gives a 3000 ms
        // timer.
        countDownTimer = new SplashCountDownTimer(countdownTimes * 1000, 1000);
        countDownTimer.start();
    }

    private void finishDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The toast stays visible while the splash waits 2500 ms, and then it closes
                // without opening any other screen.
                finish();
            }
        }, 2500);
    }


    class SplashCountDownTimer extends CountDownTimer {

        public SplashCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Shows 0 and then opens GuidanceActivity through getStartIntent rather than through
            // goToHome, so no token check runs on this path before the splash finishes.
            mCountDownTextView.setText("0s 跳过");
            countDownTimer.cancel();
            startActivity(GuidanceActivity.getStartIntent(SplashActivity.this));
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 2999 ms left shows "2s".
            mCountDownTextView.setText(millisUntilFinished / 1000 + "s 跳过");
        }
    }

    @Override
    protected void onDestroy() {
        // Null when no ad was shown. Cancelling stops pending ticks and onFinish from touching
        // views or starting screens after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
