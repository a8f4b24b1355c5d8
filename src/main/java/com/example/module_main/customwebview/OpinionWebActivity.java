/*
 * Shows the page from the webUrl extra in a CustomWebView with the title bar hidden, and answers
 * the page's file inputs through its own WebChromeClient. A file request stores the page's
 * callback in filePathCallback, asks for camera and storage permissions, and on approval shows a
 * gallery-or-camera dialog. The chosen activity reports back through onActivityResult, whose
 * handlers pass URIs or null to the callback and then clear it. While alive, the activity keeps
 * static references to itself and its web view, and by reflection points a WebView-internal
 * callback at the application WindowManager where those fields exist. On destroy it tears down the
 * view, posts web_request_refresh and removes session cookies.
 */
package com.example.module_main.customwebview;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.permission.PermissionAllowedCallback;
import com.example.module_commonlib.Utils.permission.PermissionUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.widget.TitleBar;
import com.example.module_main.R;
import com.example.module_main.widge.webviewwidget.CustomWebView;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tendcloud.dot.DotOnclickListener;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class OpinionWebActivity extends BaseMvpActivity {
    public static final String TAG = "OpinionWebActivity";
    /**
     * Points at the live activity: set in onCreate, cleared in onDestroy.
     */
    public static OpinionWebActivity instance = null;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.web_activity_ll)
    LinearLayout mWebLayout;
    /**
     * Static, so it can outlive a single activity. onDestroy tears it down only when its context
     * is this activity, so an older instance cannot destroy a newer one's view.
     */
    public static CustomWebView webView;
    private String url = "";
    private static String webUrlExtraKey = "webUrl";
    int unusedInt;
    /**
     * The page's pending file-input callback. At most one is held, and each handler answers it
     * with URIs or null and then clears it.
     */
    public ValueCallback<Uri[]> filePathCallback;
    private final int requestCodeCamera = 257;
    private final int requestCodePick = 258;
    /**
     * Where launchCamera asks the camera to write; it is reported to the page when the camera
     * returns no data URI.
     */
    private Uri cameraImageUri;
    private boolean initialized;
    private String title;
    private String pendingUrl;

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    public static void start(Context context, String webUrl) {
        Intent intent = new Intent(context, OpinionWebActivity.class);
        intent.putExtra(webUrlExtraKey, webUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web_lay);

        instance = this;
        ButterKnife.bind(this);

        // Set before the web view is created; onDestroy resets it to null.
        setWindowManager((WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
        initWebView();

    }

    private void initWebView() {
        if (getIntent() != null) {
            url = getIntent().getStringExtra(webUrlExtraKey);
        }

        titleBar.setVisibility(View.GONE);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView = new CustomWebView(this);
        webView.setLayoutParams(layoutParams);
        mWebLayout.addView(webView);
        // Clears web storage for all origins before loading, so the page starts without data
        // stored on earlier visits.
        WebStorage.getInstance().deleteAllData();
        // Installs the client whose onShowFileChooser handles the page's file inputs.
        setupChromeClient(webView);
        webView.loadUrl(url);

    }

    @Override
    public void onDetachedFromWindow() {
        // Once the activity is destroyed, window attach and detach callbacks skip the base class
        // handling.
        if (isDestroyed()) {
            return;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        if (isDestroyed()) {
            return;
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDestroy() {
        // Detaches the view before stopping it and disabling JavaScript. Errors from destroy are
        // swallowed so the rest of the teardown still runs.
        if (webView != null && webView.getContext() == this) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();

            try {
                webView.destroy();
            } catch (Throwable ex) {
            }
        }
        // Drops the reflected WindowManager reference set in onCreate.
        setWindowManager(null);
        super.onDestroy();
        instance = null;
        // Tells subscribers the page has closed, then removes session cookies.
        EventBus.getDefault().post(new PubEventBusBean("web_request_refresh"));
        setupCookies();
    }

    /**
     * 通过反射设置旧版 WebView 配置回调持有的 WindowManager
     */
    public void setWindowManager(WindowManager windowManager) {
        try {
            // Walks the types of WebView's private mWebViewCore and mBrowserFrame fields to the
            // static sConfigCallback and sets its mWindowManager. Where these fields do not exist
            // the lookup throws and the catch turns the call into a no-op; it also does nothing
            // when sConfigCallback is null.
            Field field = WebView.class.getDeclaredField("mWebViewCore");
            Class<?> type = field.getType();
            field = type.getDeclaredField("mBrowserFrame");
            type = field.getType();

            field = type.getDeclaredField("sConfigCallback");
            field.setAccessible(true);
            Object configCallback = field.get(null);
            if (null == configCallback) {
                return;
            }

            field = field.getType().getDeclaredField("mWindowManager");
            field.setAccessible(true);
            field.set(configCallback, windowManager);
        } catch (Exception e) {
        }
    }

    public void setupChromeClient(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams) {
                // Only one request can be pending, so an older callback is answered with null
                // before the new one is stored.
                if (OpinionWebActivity.this.filePathCallback != null) {
                    OpinionWebActivity.this.filePathCallback.onReceiveValue(null);
                    OpinionWebActivity.this.filePathCallback = null;
                }
                OpinionWebActivity.this.filePathCallback = filePathCallback;
                // Reads the first accept type only for logging.
                Logger.d(TAG, "acceptTypes[1]:" + fileChooserParams.getAcceptTypes()[0]);

                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

                // If permission is refused, the callback is answered with null at once.
                PermissionUtils.requestPermissions(OpinionWebActivity.this, perms, new PermissionAllowedCallback() {
                    @Override
                    public void onAllowed(boolean allowOrNot) {
                        if (allowOrNot) {
                            Logger.d("jsOpenCamear", "allowed " + allowOrNot);
                            Logger.d(TAG, "acceptTypes[0]" + fileChooserParams.getAcceptTypes()[0]);
                            showPickerDialog();
                        } else if (OpinionWebActivity.this.filePathCallback != null) {
                            OpinionWebActivity.this.filePathCallback.onReceiveValue(null);
                            OpinionWebActivity.this.filePathCallback = null;
                        }
                    }
                });

                // Returning true tells WebView that this client will answer filePathCallback,
                // which happens later in the permission, dialog or activity-result paths.
                return true;
            }
        });

    }

    private void launchCamera() {
        // Builds a path in the public Pictures directory, naming the file from the current time
        // with the pattern yyyyMMdd_hhmmss.
        String dirPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;

        String name = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        File root = new File(dirPath + name);

        Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraImageUri = FileProvider.getUriForFile(this, GApplication.appContext.getApplicationInfo().packageName + "1.uikit.fileprovider", root);
            intentCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            cameraImageUri = Uri.fromFile(root);
        }
        // The camera writes the full image to this URI instead of returning it in the result.
        intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        startActivityForResult(intentCapture, requestCodeCamera);
    }


    /**
     * 上传图片回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.d(TAG, "requestCode:" + requestCode + "resultCode:" + resultCode);
        // Results that arrive with no pending callback are ignored; result codes other than OK and
        // CANCELED leave the callback pending.
        if (filePathCallback == null) {
            return;
        }

        if (resultCode == RESULT_OK) {
            if (requestCode == requestCodeCamera) {
                handleCameraResult(requestCode, data);
            } else if (requestCode == requestCodePick) {
                handlePickResult(requestCode, data);
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

    private void handleCameraResult(int requestCode, Intent intent) {
        Logger.e("CustomWebView", "返回调用方法--chooseAbove");
        if (requestCodeCamera == requestCode) {
            // With no intent or no data URI, the file written to cameraImageUri is reported. The
            // callback is cleared at the end so it is answered only once.
            if (intent != null) {
                Uri uri = intent.getData();
                if (uri != null) {
                    Uri[] uris = {uri};
                    for (Uri u : uris) {
                        Logger.e("CustomWebView", "系统返回URI：" + u.toString());
                    }
                    filePathCallback.onReceiveValue(uris);
                } else {
                    filePathCallback.onReceiveValue(new Uri[]{cameraImageUri});
                }
            } else {
                filePathCallback.onReceiveValue(new Uri[]{cameraImageUri});
            }
        } else {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = null;
    }

    private void handlePickResult(int requestCode, Intent intent) {
        if (requestCodePick == requestCode) {

            // Unlike the camera path there is no fallback file: a pick without a data URI answers
            // null.
            if (intent != null) {
                Uri uri = intent.getData();
                if (uri != null) {
                    Uri[] uris = {uri};
                    for (Uri u : uris) {
                        Logger.e("CustomWebView", "系统返回URI：" + u.toString());
                    }
                    filePathCallback.onReceiveValue(uris);
                } else {
                    filePathCallback.onReceiveValue(null);
                }
            } else {
                filePathCallback.onReceiveValue(null);
            }
        } else {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = null;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    private void showPickerDialog() {
        // Both buttons close the dialog with dismiss(), which does not fire the cancel listener,
        // so the callback stays pending until onActivityResult; only cancelling the dialog answers
        // null here.
        final Dialog dialog = DialogUtils.showPicCameraDialog(activity);
        dialog.findViewById(R.id.ll_photo).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Picks from the shared external image store; the result comes back under
                // requestCodePick.
                Intent intentPic = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intentPic, requestCodePick);
            }
        }));

        dialog.findViewById(R.id.ll_camera).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 打开照相机
                launchCamera();
            }
        }));

        // 监听对话框取消事件
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        });
    }

    public void setupCookies() {
        // The sync manager is created before CookieManager is used. removeSessionCookie then
        // deletes cookies that carry no expiry, while persistent cookies stay.
        CookieSyncManager.createInstance(activity);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
    }
}
