/*
 * Hosts a web page in a CustomWebView that is built in code and added to a layout container, under
 * an optional title bar whose text is replaced by the page title when a load finishes. launch and
 * buildIntent put the URL, the title-bar flag and the title text into the intent, and initWebView
 * reads them back in onCreate. When a page asks for a file, the chrome client keeps the page's
 * callback, requests camera and storage permissions and opens the camera; onActivityResult then
 * answers that callback through handleChooserResult. While alive, the activity is registered with
 * EventBus and forwards share events to the share manager each event carries.
 */
package com.example.module_main.customwebview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.permission.PermissionAllowedCallback;
import com.example.module_commonlib.Utils.permission.PermissionUtils;
import com.example.module_commonlib.Utils.push.LoginHelper;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.eventbusbean.ShareImageUrlEvent;
import com.example.module_commonlib.widget.TitleBar;
import com.example.module_main.R;
import com.example.module_main.widge.webviewwidget.CustomWebView;
import com.microquation.linkedme.android.LinkedME;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Besides launch and buildIntent, the activity can be opened through this ARouter path; a routed
 * start carries no extras unless the caller adds them with the same keys.
 */
@Route(path = "/main/PubWebActivity")
public class PubWebActivity extends BaseMvpActivity {

    public static final String TAG = "PubWebActivity";
    /**
     * Passed to startActivityForResult in openCamera and checked in onActivityResult; because that
     * method's parameter has the same name, the field is reached as this.requestCode.
     */
    private final int requestCode = 0x101;
    /**
     * These static handles point at the most recent instance and its web view. A newer instance
     * overwrites them; onDestroy sets them back to null, the web view handle only when it still
     * holds this instance's view.
     */
    public static PubWebActivity instance = null;
    public static CustomWebView sWebView;
    private CustomWebView mWebView;
    private String url = "";
    /**
     * Holds at most one pending file-chooser callback from the page; it is answered exactly once,
     * with URIs or null, and then set back to null.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Set in openCamera before the camera starts, and handed to the page when the result intent
     * carries no data URI.
     */
    private Uri cameraImageUri;
    /**
     * These three keys are shared by launch, buildIntent and initWebView, so they must stay
     * identical in all three.
     */
    private static String KEY_WEB_URL = "webUrl";
    private static String KEY_SHOW_TITLE = "showTitle";
    private static String KEY_TITLEBAR_CONTENT = "titlebar_content";
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.web_activity_ll)
    LinearLayout mWebLayout;
    private String titleText;
    private String centerTitle;
    private boolean showTitle;

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    /**
     * Starts the activity straight away from any context; buildIntent puts the same extras on an
     * intent and returns it for the caller to start.
     */
    public static void launch(Context context, String mUrl, boolean mShowTitle, String mTitleContent) {
        Intent intent = new Intent(context, PubWebActivity.class);
        intent.putExtra(KEY_WEB_URL, mUrl);
        intent.putExtra(KEY_SHOW_TITLE, mShowTitle);
        intent.putExtra(KEY_TITLEBAR_CONTENT, mTitleContent);
        context.startActivity(intent);
    }

    public static Intent buildIntent(Context context, String mUrl, boolean mShowTitle, String mTitleContent) {
        Intent intent = new Intent(context, PubWebActivity.class)
                .putExtra(KEY_WEB_URL, mUrl)
                .putExtra(KEY_SHOW_TITLE, mShowTitle)
                .putExtra(KEY_TITLEBAR_CONTENT, mTitleContent);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web_lay);
        // instance is set before the views are bound, so other screens can reach this activity as
        // soon as onCreate runs.
        instance = this;
        ButterKnife.bind(this);
        // EventBus needs at least one @Subscribe method to register; shareUrlEvent provides it,
        // and onDestroy undoes this registration.
        EventBus.getDefault().register(this);
        initWebView();
        LoginHelper.clearComeFromInfo();
        LinkedME.getInstance().e();
    }


    private void initWebView() {
        //获取传递的url
        if (getIntent() != null) {
            url = getIntent().getStringExtra(KEY_WEB_URL);
            // A query parameter s with the current timestamp is added, so each launch loads a
            // different URL: "…/page" becomes "…/page?s=<ts>", and "…/page?a=1" becomes
            // "…/page?a=1&s=<ts>".
            if (url.contains("?")) {
                url = url + "&" + "s" + "=" + DateTimeUtils.getCurrentTimestamp();
            } else {
                url = url + "?" + "s" + "=" + DateTimeUtils.getCurrentTimestamp();
            }

            titleText = getIntent().getStringExtra(KEY_TITLEBAR_CONTENT);
            // A missing extra gives false, so the title bar is hidden unless the caller asks for
            // it.
            showTitle = getIntent().getBooleanExtra(KEY_SHOW_TITLE, false);
            centerTitle = getIntent().getStringExtra(KEY_TITLEBAR_CONTENT);

        }
        titleBar.showLeftImg(R.mipmap.common_left);
        titleBar.showRight(false);
        titleBar.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // The passed title is shown first; onPageFinished replaces it only when the page has a
        // title.
        titleBar.showCenterTxt(centerTitle);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        mWebView = new CustomWebView(this);
        // The static alias points at the same view as mWebView; onDestroy clears it only while it
        // still refers to this instance's view.
        sWebView = mWebView;
        sWebView.setLayoutParams(mLayoutParams);
        mWebLayout.addView(sWebView);
        WebViewClient client = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                String webTitle = view.getTitle();
                if (StringUtils.isNotNullOrEmpty(webTitle)) {
                    titleBar.showCenterTxt(webTitle);
                }
            }
        };
        sWebView.setWebViewClient(client);
        // The chrome client is set before loadUrl, so file requests from the very first page are
        // handled.
        configureWebChromeClient(sWebView);
        sWebView.loadUrl(url);


    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Teardown order: blank the page, clear the history, detach the view from its parent,
            // and only then destroy it.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            if (sWebView == mWebView) {
                sWebView = null;
            }
            mWebView = null;
        }
        // Unregistered before super.onDestroy so that no share event reaches an activity that is
        // shutting down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        instance = null;
    }

    /**
     * 配置WebChromeClient
     */
    public void configureWebChromeClient(WebView myWeb) {
        myWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A request still waiting is answered with null before the new callback replaces
                // it, so the page waiting on it is not left without a reply.
                if (PubWebActivity.this.filePathCallback != null) {
                    PubWebActivity.this.filePathCallback.onReceiveValue(null);
                    PubWebActivity.this.filePathCallback = null;
                }
                PubWebActivity.this.filePathCallback = filePathCallback;
                String[] mPermissions = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                PermissionUtils.requestPermissions(PubWebActivity.this, mPermissions, new PermissionAllowedCallback() {
                    @Override
                    public void onAllowed(boolean isAllowed) {
                        if (isAllowed) {
                            Logger.d("jsOpenCamear", "allowed " + isAllowed);
                            Logger.d(TAG, "acceptTypes[0]" + fileChooserParams.getAcceptTypes()[0]);
                            // Once permission is granted, the request always goes to the camera,
                            // whatever accept types the page asked for.
                            openCamera();
                        } else if (PubWebActivity.this.filePathCallback != null) {
                            PubWebActivity.this.filePathCallback.onReceiveValue(null);
                            PubWebActivity.this.filePathCallback = null;
                        }
                    }
                });
                // Returning true tells WebView that the app will call filePathCallback itself.
                return true;
            }
        });
    }

    private void openCamera() {
        // The photo goes to the public Pictures directory under a name built as IMG_, then year,
        // month and day, an underscore, then hour, minute and second, then .jpg; the hh pattern
        // gives a 12-hour hour.
        File externalDataDir = Environment.getExternalStorageDirectory();
        File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator + Environment.DIRECTORY_PICTURES + File.separator);

        String nameStr = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        File outputFile = new File(cameraDataDir, nameStr);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //获得拍照后的照片的Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraImageUri = FileProvider.getUriForFile(this, GApplication.appContext.getApplicationInfo().packageName + "1.uikit.fileprovider", outputFile);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            cameraImageUri = Uri.fromFile(outputFile);
        }

        // With EXTRA_OUTPUT set, the camera writes the full image to this URI and often returns no
        // data, which is why handleChooserResult falls back to cameraImageUri.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        startActivityForResult(cameraIntent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored here; a cancelled or failed capture answers
        // the page with null.
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                handleChooserResult(requestCode, data);
            } else if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

    /**
     * There are two outcomes: the URI from the returned Intent, or cameraImageUri when no Intent
     * or no URI came back. The callback is cleared afterwards so it is answered only once.
     */
    private void handleChooserResult(int requestCode, Intent data) {
        Logger.e("CustomWebView", "返回调用方法--chooseAbove");
        // Returns at once if the callback was already answered, for example after a newer request
        // replaced it.
        if (filePathCallback == null) {
            return;
        }

        if (this.requestCode == requestCode) {
            if (null != data) {
                Uri result = data.getData();
                if (null != result) {
                    Uri[] imageUriS = new Uri[]{result};
                    for (Uri uri : imageUriS) {
                        Logger.e("CustomWebView", "系统返回URI：" + uri.toString());
                    }

                    filePathCallback.onReceiveValue(imageUriS);
                } else {
                    filePathCallback.onReceiveValue(new Uri[]{cameraImageUri}); // 返回拍照得到的文件
                }
            } else {
                filePathCallback.onReceiveValue(new Uri[]{cameraImageUri}); // 返回拍照得到的文件
            }
        } else {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = null;
    }

    @Subscribe
    public void shareUrlEvent(ShareImageUrlEvent mShareImageUrlEvent) {
        if (mShareImageUrlEvent != null) {
            if (mShareImageUrlEvent.getShareImaageParm().equals("iconToShare")) {
                mShareImageUrlEvent.getShareManager().shareWXMiniProgram(mShareImageUrlEvent.getBitmap());

            } else if (mShareImageUrlEvent.getShareImaageParm().equals("icToShareTimeLine")) {
                mShareImageUrlEvent.getShareManager().shareTimeLine(mShareImageUrlEvent.getBitmap(), mShareImageUrlEvent.getFlag());
            }
        }
    }

}
