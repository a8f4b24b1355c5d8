/*
 * Shows a web page under a title bar whose centre text follows the titles that pages report, and
 * whose left button either steps back through the history or closes the screen. launch passes a
 * URL, a return URL and an HrefUrlBean; launchReturnMode passes a URL and a flag that hides the
 * left button. On a click, goBackOrFinish compares the current history entry with the bean's
 * callback URLs: a match closes this activity and the PubWebActivity that is current; otherwise it
 * goes back one page, or finishes on the first page. onDestroy tears down the static web view.
 */
package com.example.module_main.customwebview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.jsbean.HrefUrlBean;
import com.example.module_commonlib.widget.TitleBar;
import com.example.module_main.R;
import com.example.module_main.widge.webviewwidget.CustomWebView;

public class PufaWebActivity extends BaseMvpActivity {

    public static PufaWebActivity instance = null;
    public static CustomWebView webView;
    private String url = "";
    private static String KEY_WEB_URL = "pufa_webUrl";
    private static String KEY_RETURN_URL = "pufa_returnUrl";
    private static String KEY_IS_RETURN = "isPufaRrturn";
    private static String KEY_HREF_URL_BEAN = "hrefUrlBean";
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.web_activity_ll)
    LinearLayout mWebLayout;
    private boolean isReturnMode;
    private String returnUrl;
    private HrefUrlBean hrefBean;
    /**
     * Records each URL handed to shouldOverrideUrlLoading.
     */
    private String lastUrl;

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    public static void launch(Context context, String mUrl, String  returnUrl,HrefUrlBean hrefBean) {
        Intent intent = new Intent(context, PufaWebActivity.class);
        intent.putExtra(KEY_WEB_URL, mUrl);
        intent.putExtra(KEY_RETURN_URL, returnUrl);
        intent.putExtra(KEY_HREF_URL_BEAN, hrefBean);
        context.startActivity(intent);
    }

    public static void launchReturnMode(Context context, boolean isReturnMode,String  mUrl) {
        Intent intent = new Intent(context, PufaWebActivity.class);
        intent.putExtra(KEY_WEB_URL, mUrl);
        intent.putExtra(KEY_IS_RETURN, isReturnMode);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web_lay);
        instance = this;
        ButterKnife.bind(this);
        initWebView();
    }

    private void initWebView() {
        //获取传递的url
        if (getIntent() != null) {
            url = getIntent().getStringExtra(KEY_WEB_URL);
            returnUrl = getIntent().getStringExtra(KEY_RETURN_URL);
            // A missing flag gives false, which is the case for every start through launch.
            isReturnMode = getIntent().getBooleanExtra(KEY_IS_RETURN,false);
            // Stays null when the activity is started through launchReturnMode, which puts no bean
            // extra.
            hrefBean = getIntent().getParcelableExtra(KEY_HREF_URL_BEAN);
        }
        if(isReturnMode){ //返回模式，隐藏返回按钮
            titleBar.showLeft(false);
        }else{
            titleBar.showLeftImg(R.mipmap.common_left);
        }

        titleBar.showRight(false);
        titleBar.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        webView = new CustomWebView(this);
        webView.setLayoutParams(mLayoutParams);
        mWebLayout.addView(webView);
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                // Each title the page reports, including an empty one, becomes the centre text.
                titleBar.showCenterTxt(s);
            }
        };
        webView.setWebChromeClient(chromeClient);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String urlLoad) {
                lastUrl = urlLoad;
                // The URL is only recorded; returning super's result lets the WebView load it as
                // usual.
                return super.shouldOverrideUrlLoading(webView, urlLoad);
            }
        };
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(url);
    }

    @OnClick(R.id.public_iv_left)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_iv_left:
                goBackOrFinish();
                break;
        }
    }

    private void getPreviousUrl(){
        WebBackForwardList backForwardList = webView.copyBackForwardList();
        if (backForwardList != null && backForwardList.getSize() != 0) {
            int index = backForwardList.getCurrentIndex() - 1;
            WebHistoryItem nextWebHistoryItem = backForwardList.getItemAtIndex(index);
            String url = nextWebHistoryItem.getUrl();
        }
    }

    //提取 "//" 之后、"?" 之前的部分
    private String extractHost(String url){
        String host = "";
        if(TextUtils.isEmpty(url)){
            return host;
        }
        if(url.contains("//")){
            host = url.substring(url.indexOf("//") + 2);
            if(host.contains("?")){
                host = host.substring(0,host.indexOf("?"));
            }
        }
        return host;
    }

    private void goBackOrFinish(){
        // When the history is empty, the click does nothing.
        WebBackForwardList backForwardList = webView.copyBackForwardList();
        if (backForwardList != null && backForwardList.getSize() != 0) {
            int index = backForwardList.getCurrentIndex();
            WebHistoryItem nextWebHistoryItem = backForwardList.getItemAtIndex(index);
            if(nextWebHistoryItem!=null){
                String[] callbackUrls = hrefBean.getCallBackUrls();
                if(callbackUrls!=null&&callbackUrls.length>0){
                    String url = nextWebHistoryItem.getUrl();
                    for (String callbackUrl:callbackUrls){
                        // A match is a plain substring test against the current page's URL.
                        if(url.contains(extractHost(callbackUrl))){
                            // The current PubWebActivity is closed too, so both screens go away
                            // together.
                            if (null != PubWebActivity.instance) {
                                PubWebActivity.instance.finish();
                            }
                            finish();
                            return ;
                        }
                    }
                }
            }

            index = index -1;
            // getItemAtIndex returns null for an index out of range, so on the first page (index
            // 0) this finishes the activity instead of going back.
            nextWebHistoryItem = backForwardList.getItemAtIndex(index);
            if(nextWebHistoryItem!=null){
                webView.goBack();
            }else{
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // webView is static, so this destroys whichever view it points at now, not only the one
        // created here.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        instance = null;
    }

}
