/*
 * An activity that shows a web page in a CustomWebView filling a LinearLayout. start() passes the
 * URL and a mode flag as extras. In native mode the title bar shows a back image, and its center
 * text follows each page title; in the other mode the bar is hidden. The view is also stored in
 * the static webView field, and onDestroy blanks, detaches and destroys it. onActivityResult
 * routes file-chooser results to the web view by request code.
 */
package com.example.module_main.customwebview;

import android.app.Activity;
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
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.widget.TitleBar;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.widge.webviewwidget.CustomWebView;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

/**
 * 房主编辑页0    嵌入H5
 */
@Route(path = "/main/VoiceRoomEditWebview")
public class VoiceRoomEditWebview extends BaseMvpActivity{
    @BindView(R2.id.web_activity_ll)
    LinearLayout    mWebLayout;
    /**
     * Static, so it holds the web view of the most recently created page; onDestroy nulls it if it
     * is this page's.
     */
    public static CustomWebView webView;
    private CustomWebView mWebView;
    private String webUrl = "";
    /**
     * Key for the URL extra, written by start and read back in initWebView; nativeKey pairs with
     * it for the mode flag.
     */
    private static String webUrlKey = "vc_edit_webUrl";

    private boolean isNativeMode;
    private static String nativeKey = "vc_edit_native";

    @BindView(R2.id.title_bar)
    TitleBar titleBar;
    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    /**
     * Both values travel as intent extras under the static keys, so this method and initWebView
     * must keep using the same keys.
     */
    public static void start(Context context, String url, boolean isNativeMode) {
        Intent intent =  new Intent(context, VoiceRoomEditWebview.class);
        intent.putExtra(webUrlKey, url);
        intent.putExtra(nativeKey, isNativeMode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web_lay);
        // Binding must follow setContentView so that mWebLayout and titleBar exist before
        // initWebView touches them.
        ButterKnife.bind(this);

        initWebView();
    }

    private void initWebView() {

        if (getIntent() !=  null) {
            // A missing extra makes webUrl null, replacing the "" default; a missing mode flag
            // defaults to false.
            webUrl = getIntent().getStringExtra(webUrlKey);
            isNativeMode = getIntent().getBooleanExtra(nativeKey, false);

        }


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Both the instance field and the static are set, so onDestroy can tell whether the static
        // still points at this page's view.
        mWebView = webView =  new CustomWebView(this);
        webView.setLayoutParams(params);
        mWebLayout.addView(webView);

        if (isNativeMode) {
            titleBar.showLeftImg(R.mipmap.common_left);
            titleBar.showRight(false);
            // The center text is replaced with every title the web view reports.
            webView.setTitleListener(new CustomWebView.onTitleListener() {
                @Override
                public void OnTitleListener(String title) {
                    titleBar.showCenterTxt(title);
                }
            });
        }
        else {
            // With the bar gone, the back image is unreachable and only the system back leaves the
            // page.
            titleBar.setVisibility(View.GONE);
        }

        webView.loadUrl(webUrl);
    }

    @OnClick({R2.id.public_iv_left})
    public void onClick(View v) {
        if (v.getId() == R.id.public_iv_left) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // 务必加上以下代码, 以便销毁webview的视频或者音频
        CustomWebView webView = mWebView;
        if (webView != null) {
            // Loading an empty HTML document first replaces the running page, which stops its
            // audio or video before history is cleared and the view is destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();

            // The static is cleared only when it still holds this page's view, so a newer page's
            // view survives.
            if (VoiceRoomEditWebview.webView == webView) {
                VoiceRoomEditWebview.webView = null;
            }
            mWebView = null;
        }
        // The stored "app_act_input_id" is emptied here and again in onBackPressed.
        PreferenceUtil.setString("app_act_input_id", "");
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PreferenceUtil.setString("app_act_input_id", "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        CustomWebView webView = mWebView;
        if (resultCode == Activity.RESULT_OK) {
            // 257, 258 and 259 select the general, picture and video chooser handlers; other codes
            // are ignored.
            if (requestCode == 257) {
                webView.chooseAbove(requestCode, intent);
            } else if (requestCode == 258) {
                webView.choosePic(requestCode, intent);
            } else if (requestCode == 259) {
                webView.chooseVideo(requestCode, intent);
            }
        } else {
            // On cancel, the pending callback receives null so the page's file input can finish,
            // and the callback is then dropped.
            if (resultCode == Activity.RESULT_CANCELED && webView.getmUploadCallbackAboveL() != null) {
                webView.getmUploadCallbackAboveL().onReceiveValue(null);
                webView.setmUploadCallbackAboveL(null);
            }}
    }
}
