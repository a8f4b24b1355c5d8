/*
 * Shows a web page in a CustomWebView that is created in code and added to web_activity_ll,
 * loading the intent's URL with a timestamp s parameter appended. The launch helpers put three
 * extras into the intent: the URL, a flag for showing the title bar and a flag for confirming
 * before leaving. initView reads them once. The back image either opens a confirmation dialog or
 * finishes at once; both close paths clear the app_act_input_id preference and post guidance_black
 * on EventBus. The activity stays registered with EventBus from onCreate to onDestroy, reloads on
 * refreshWebEvent, and passes file-chooser results on to the web view.
 */
package com.example.module_main.customwebview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.QqUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.widget.TitleBar;
import com.example.module_loglib.AppLogger;
import com.example.module_main.R;
import com.example.module_main.widge.webviewwidget.CustomWebView;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/main/CallboradWebViewActivity")
public class CallboradWebViewActivity extends BaseMvpActivity {
    /**
     * Extra keys shared by the launch helpers and initView; when a launch omits one of the boolean
     * extras, initView reads it as false.
     */
    private static String webUrlExtraKey = "callborad_webUrl";
    private static String nativeExtraKey = "callborad_native";
    private static String closeHintExtraKey = "second_close_hint";
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.web_activity_ll)
    LinearLayout mWebLayout;
    public CustomWebView webView;
    private String webUrl = "";
    /**
     * Read from the nativeExtraKey extra: true shows the back image and the live page title, false
     * hides the whole title bar.
     */
    private boolean showTitleBar;
    /**
     * When true, the back image opens a leave-confirmation dialog instead of closing at once.
     */
    private boolean showCloseHint;
    int mode;

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    /**
     * Sets only the URL, so the page opens without a title bar and the back image closes without
     * confirmation.
     */
    public static void start(Context context, String webUrl) {
        Intent intent = new Intent(context, CallboradWebViewActivity.class);
        intent.putExtra(webUrlExtraKey, webUrl);
        context.startActivity(intent);
    }

    public static void startNative(Context context, String webUrl, boolean isNative) {
        Intent intent = new Intent(context, CallboradWebViewActivity.class);
        intent.putExtra(webUrlExtraKey, webUrl);
        intent.putExtra(nativeExtraKey, isNative);
        context.startActivity(intent);
    }

    /**
     * Returns the intent instead of starting it, so the caller chooses how to launch; it is the
     * only helper that sets the close-hint extra.
     */
    public static Intent buildIntent(Context context, String webUrl, boolean isNative, boolean showCloseHint) {
        return new Intent(context, CallboradWebViewActivity.class)
                .putExtra(webUrlExtraKey, webUrl)
                .putExtra(nativeExtraKey, isNative)
                .putExtra(closeHintExtraKey, showCloseHint);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web_lay);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            // The URL extra is expected to be present, since withSessionParam calls contains on it
            // before loading.
            webUrl = getIntent().getStringExtra(webUrlExtraKey);
            showTitleBar = getIntent().getBooleanExtra(nativeExtraKey, false);
            showCloseHint = getIntent().getBooleanExtra(closeHintExtraKey, false);
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView = new CustomWebView(this);
        webView.setLayoutParams(layoutParams);
        // 禁止硬件加速
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebLayout.addView(webView);

        if (showTitleBar) {
            titleBar.showLeftImg(R.mipmap.common_left);
            titleBar.showRight(false);
            // Each page title reported by the web view becomes the title bar's center text.
            webView.setTitleListener(new CustomWebView.onTitleListener() {
                @Override
                public void OnTitleListener(String titleName) {
                    titleBar.showCenterTxt(titleName);
                }
            });
        } else {
            titleBar.setVisibility(View.GONE);
        }

        //加载链接
        webView.loadUrl(withSessionParam(webUrl));
    }

    /**
     * 给url拼接影响网页刷新的s参数
     */
    private String withSessionParam(String url) {
        // Picks the separator by whether a query already exists: "h/p" becomes "h/p?s=" plus
        // QqUtils.now(), while "h/p?a=1" becomes "h/p?a=1&s=" plus the same value.
        if (url.contains("?")) {
            return url + "&s=" + QqUtils.now();
        }
        return url + "?s=" + QqUtils.now();
    }

    @OnClick({R.id.public_iv_left})
    public void onClick(View view) {
        if (view.getId() == R.id.public_iv_left) {
            // With the hint on, nothing closes here; closing waits for the dialog's confirm
            // button.
            if (showCloseHint) {
                showLeaveDialog();
                EventTracker.onEvent(activity, "click_apply_chatroom_back");
            } else {
                // Rebuilds the apply-chatroom page URL with the stored token. webUrl holds the
                // extra as passed, without the s parameter, so the back event is posted only when
                // both URL and current token match exactly.
                String h5BaseUrl = ApiConfig.H5_BASE_URL + getString(R.string.url_apply_chat_room) + "?token=" + PreferenceUtil.getString("token") ;
                if (StringUtils.isNotNullOrEmpty(webUrl) && h5BaseUrl.equals(webUrl)) {
                    EventBus.getDefault().post(new PubEventBusBean("click_apply_chatroom_back"));
                }
                finish();
                PreferenceUtil.setString("app_act_input_id", "");
                EventBus.getDefault().post(new PubEventBusBean("guidance_black"));
            }

        }
    }

    private void showLeaveDialog() {
        // Confirm repeats the direct-close steps (finish, clear app_act_input_id, post
        // guidance_black); cancel only dismisses and leaves the page open.
        final Dialog dialog = DialogUtils.showSubmitCancelConfirmDialog(activity, "确定要离开该页面吗", "取消", "确定");
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.onEvent(activity, "click_apply_chatroom_leave_confirm");
                dialog.dismiss();
                CallboradWebViewActivity.this.finish();
                PreferenceUtil.setString("app_act_input_id", "");
                EventBus.getDefault().post(new PubEventBusBean("guidance_black"));
            }
        }));
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EventTracker.onEvent(activity, "click_apply_chatroom_leave_cancel");
            }
        }));
    }


    /**
     * 上传图片回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are routed by request code to the web view's handlers; any other
        // request code is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 257) {
                webView.chooseAbove(requestCode, data);
            } else if (requestCode == 258) {
                webView.choosePic(requestCode, data);
            } else if (requestCode == 259) {
                webView.chooseVideo(requestCode, data);
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (webView.getmUploadCallbackAboveL() != null) {
                webView.getmUploadCallbackAboveL().onReceiveValue(null);
                webView.setmUploadCallbackAboveL(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Blanking the page and history before removing and destroying the view stops further
            // loading; nulling the field makes refreshCurrView skip later events.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            // 清空history
            webView.clearHistory();
            mWebLayout.removeView(webView);
            webView.destroy();
            webView = null;
        }
        PreferenceUtil.setString("app_act_input_id", "");
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Unlike the back image, the system back key posts no EventBus event and shows no
        // confirmation, even with the close hint on.
        super.onBackPressed();
        PreferenceUtil.setString("app_act_input_id", "");
    }

    @Subscribe
    public void refreshCurrView(PubEventBusBean event) {
        if (event != null) {
            if (event.getParamStr().equals("refreshWebEvent") && webView != null) {
                AppLogger.log("callboradAAA");
                webView.reload();
            }

        }
    }

}
