/*
 * Runs the settings screen. It shows a title and the app version, with a _beta suffix outside
 * production. One click handler dispatches taps on back, blacklist, privacy, terms, logout and the
 * version row. Logout goes through a confirm dialog that tears down voice and any floating room
 * window, uploads a login record through the presenter, then signs the user out. Quick repeated
 * taps on the version row open a developer URL test screen. The presenter reports a finished
 * upload through onLoginRecordUploaded, which only records an analytics event.
 */
package com.example.module_main.cores.mine.personinfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.ApiClient;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.LoginRecordRequest;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.moduleresolve.voice.VoiceEngineWrapper;
import com.example.module_main.DevelopUrlTestActivity;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.login.SexDialog;
import com.example.module_main.customwebview.PubWebActivity;
import com.example.module_main.mainutils.UserUtils;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;
import com.tencent.qcloud.uikit.common.widget.floatwindow.FloatWindow;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

public class SettingActivity extends BaseMvpActivity implements LoginRecordContract.LoginRecordView {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_packagecode)
    TextView tvPackagecode;

    int flag;
    /**
     * Uptime of the previous version-row tap. It starts at 0, so the first tap's gap is the whole
     * uptime since boot.
     */
    private long lastClickTime;
    /**
     * Counts quick gaps between taps, not the taps themselves, and any slow tap resets it to 0.
     */
    private int clickCount = 0;
    // 一次快速点击 : 两次连续点击的间隔不能大于此值
    private static final long DOUBLE_CLICK_INTERVAL = 1000L;


    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }


    public static Intent getStartIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        EventTracker.onEvent(activity,"settings");
        tvTitle.setText("设置");

        boolean productRelease = ApiConfig.IS_PRODUCTION;
        // Both branches build the same v-prefixed text, and only non-production builds add the
        // suffix, so version 1.4.0 shows v1.4.0 or v1.4.0_beta.
        tvPackagecode.setText(productRelease ? String.format("v%s", CommonUtils.getVersionName(activity)) : String.format("v%s", CommonUtils.getVersionName(activity)) + "_beta");
    }

    protected LoginRecordPresenterImpl newPresenter() {
        return new LoginRecordPresenterImpl(this);
    }

    @OnClick({R2.id.tv_back, R2.id.ll_blacklist, R2.id.ll_yinsi, R2.id.ll_xieyi, R2.id.ll_logout, R2.id.buge_version_ll})
    public void onViewClicked(View view) {
        String url;
        int id = view.getId();
        // A view id outside these six branches falls through with no action.
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.ll_blacklist) {
            startActivity(BlackListActivity.newIntent(activity));
            EventTracker.onEvent(activity,"click_blacklist");
        } else if (id == R.id.ll_yinsi) {
            // The privacy and terms pages are the H5 base URL followed by a path from a string
            // resource, both opened in the shared web page activity.
            url = ApiConfig.H5_BASE_URL + getString(R.string.url_yinsi);
            startActivity(PubWebActivity.buildIntent(activity, url, true, ""));
        } else if (id == R.id.ll_xieyi) {
            url = ApiConfig.H5_BASE_URL + getString(R.string.url_fuwu);
            startActivity(PubWebActivity.buildIntent(activity, url, true, ""));
        } else if (id == R.id.ll_logout) {
            // Only the confirm button is hooked here; the dialog's other button keeps whatever
            // DialogUtils gave it.
            Dialog dialog = DialogUtils.showSubmitCancelDialog(activity, "确定退出");
            View tvConfirm = dialog.findViewById(R.id.tv_confirm);
            tvConfirm.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // 退出登录
                    PreferenceUtil.setBoolean("isclosemic",false);
                    VoiceEngineWrapper.leaveAllChannels();

                    // Room cleanup runs only while a floating window exists. A host ends the live
                    // session, and anyone else leaves the room whose id was stored under roomId.
                    if (FloatWindow.get() != null) {
                        FloatWindow.destroy();
                        if (PreferenceUtil.getBoolean("isHost")) {
                            ApiClient.endLiveAndLeave();
                        } else {
                            //退出房间
                            ApiClient.leaveRoom(PreferenceUtil.getString("roomId"));
                        }
                    }
                    ((LoginRecordPresenterImpl) presenter).uploadLoginRecord(new LoginRecordRequest(2));
                    // Clears the static choice held by SexDialog before signing out.
                    SexDialog.lastSelectedSex = -1;
                    // Sign-out runs right after the upload call and does not wait for
                    // onLoginRecordUploaded.
                    logout();
                }
            }));
        } else if (id == R.id.buge_version_ll) {
            handleVersionTap();
        }
    }

    @Override
    public void onLoginRecordUploaded() {
        EventTracker.onEvent(activity,"submit_logout");
    }

    private void logout() {
        // Signs the user out, then removes the push alias registered for this device.
        UserUtils.userLoginOut(this);
        JPushInterface.deleteAlias(GApplication.getAppContext(), 200);
    }

    // Opens the developer URL test page after two quick taps in a row
    private void handleVersionTap() {
        // The gap is measured from the previous tap, and lastClickTime is updated on every tap.
        // Taps at 5000, 5400 and 5800 ms give gaps of 5000, 400 and 400, so clickCount goes to 0,
        // 1 and then 2, and the third tap opens the test screen. Any gap of 1000 ms or more resets
        // the count.
        long currentTime = SystemClock.uptimeMillis();
        long switchTime = currentTime - lastClickTime;
        lastClickTime = currentTime;
        if (switchTime < DOUBLE_CLICK_INTERVAL) {
            clickCount++;
            LogUtil.e(TAG_A, "点击了: " + clickCount + "次");
            if (2 == clickCount) {
                try {
                    startActivity(new Intent(this, DevelopUrlTestActivity.class));
                    // The settings screen closes only if the launch succeeded. A failed start is
                    // logged and leaves the count at 2, so further quick taps raise it past 2
                    // without launching again.
                    finish();
                } catch (Exception e) {
                    LogUtil.i(TAG_A, e.toString());
                }
            }
        } else {
            clickCount = 0;
        }
    }
}
