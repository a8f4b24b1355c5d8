/*
 * Configures a WebView for the app's H5 pages: JavaScript, DOM storage and App Cache on,
 * file-origin access off, a marked user agent, and a thin top progress bar animated from load
 * progress. In-view navigation is kept only for the H5 base URL's host. Page file inputs are
 * bridged to native pickers: onShowFileChooser stores the page callback, requests permissions,
 * then launches the gallery, camera or video recorder for a result. The host Activity must pass
 * results back to chooseAbove, choosePic or chooseVideo, which answer the stored callback and
 * clear it. Back presses walk the page history when it exists.
 */
package com.example.module_main.widge.webviewwidget;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.orhanobut.logger.Logger;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.R;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.Utils.permission.PermissionAllowedCallback;
import com.example.module_commonlib.Utils.permission.PermissionUtils;
import com.tendcloud.dot.DotOnclickListener;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

@SuppressLint("NewApi")
public class CustomWebView extends WebView {

    public static final String TAG = "CustomWebView";
    /**
     * Pending file-chooser callback from the page. It is answered with URIs or null and then set
     * to null, so each chooser request resolves before the next one is stored.
     */
    public ValueCallback<Uri[]> mUploadCallbackAbove;
    /**
     * Request codes for camera photo, gallery pick and video capture. The host Activity's
     * onActivityResult must route each to chooseAbove, choosePic or chooseVideo respectively.
     */
    public static final int PICTURE_REQ_PHOTO_H5_CODE = 0x101;//h5-拍照
    public static final int PICTURE_REQ_PIC_H5_CODE = 0x102;//h5-图片
    public static final int VIDEO_REQ_PIC_H5_CODE = 0x103;//h5-视频
    /**
     * Output location set by takePhoto before launching the camera; chooseAbove reports it when
     * the result Intent carries no data URI.
     */
    private Uri imageUri;//图片-拍照

    private ProgressDialog mProgressDialog;
    private ScrollInterface mScrollInterface;
    private Context mContext;
    private ProgressBar mProgressBar;
    /**
     * True while the fade-out runs, so repeated 100% progress reports start only one dismiss
     * animation; cleared when that animation ends.
     */
    private boolean isAnimStart = false;
    /**
     * The bar's progress at the last callback, used as the start value of the next progress
     * animation.
     */
    private int currentProgress;
    public WebChromeClient mWebChromeClient;
    /**
     * 1024 * 1024 * 16 = 16,777,216 bytes (16 MiB) for the App Cache; the quota callback raises it
     * to twice this, 32 MiB.
     */
    long APP_CACHE_MAX_SIXE = 1024 * 1024 * 16;
    //是否拦截返回键事件
    private boolean mInterceptGoback = true;
    /**
     * When false, onKeyDown leaves the back key to WebView's default handling even if history
     * exists.
     */
    private boolean mAutoHandleBackpress = true;

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        // Looks up the platform attribute webViewStyle by name at runtime so this view gets the
        // same default style as a plain WebView.
        this(context, attrs, Resources.getSystem().getIdentifier("webViewStyle", "attr", "android"));
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //获取到属性值
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomWebView);

        // Both flags default to true when the XML omits them; the TypedArray is recycled right
        // after reading.
        mInterceptGoback = array.getBoolean(R.styleable.CustomWebView_intercept_goback, true);
        mAutoHandleBackpress = array.getBoolean(R.styleable.CustomWebView_auto_handle_backpress, true);
        array.recycle();

        // Horizontal bar 3 pixels tall spanning the full width at the top-left. WebView is an
        // AbsoluteLayout, hence these layout params with x=0, y=0.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_progress_webview));
        mProgressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 3, 0, 0));
        addView(mProgressBar);
        initSetting(context);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

    }


    @SuppressLint({"JavascriptInterface", "ClickableViewAccessibility", "SetJavaScriptEnabled"})
    @SuppressWarnings("deprecation")
    private void initSetting(Context mContext) {
        // Kept for later casts to Activity, so the view must be created with an Activity context
        // or permission requests and activity launches throw ClassCastException.
        this.mContext = mContext;

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(APP_CACHE_MAX_SIXE);


        String appCachePath = getContext().getDir("cache", Context.MODE_PRIVATE)
                .getPath();          //获取  文件   缓存
        webSettings.setAppCacheEnabled(true);                //webview开启   Application Caches
        webSettings.setAppCachePath(appCachePath);           //设置Application Caches 的路径

        webSettings.setAllowFileAccess(true);                //webview 可以访问  allowFileAccess
        // LOAD_NO_CACHE fetches every resource from the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);              //设置  缓存模式
        webSettings.setBlockNetworkImage(false);             //不阻止网络图片的加载

        webSettings.setDatabaseEnabled(true);                //开启 database storage API 功能
        String databasePath = getContext().getDir("database", Context.MODE_PRIVATE)
                .getPath();       //获取  数据库   缓存
        webSettings.setDatabasePath(databasePath);

        // String.replace swaps every occurrence, so a segment like "Linux; Android N" becomes
        // "Linux; sampleapp_android N", letting pages recognise this app.
        webSettings.setUserAgentString(webSettings.getUserAgentString().replace("Android", "sampleapp_android"));//个人标识
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//处理网页自适应
        webSettings.setUseWideViewPort(true);  //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // API 21+ only; HTTP sub-resources on an HTTPS page are blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportMultipleWindows(false);
        webSettings.setGeolocationEnabled(true);

        // createInstance must come before getInstance, which otherwise throws; sync pushes cookies
        // to storage now.
        CookieSyncManager.createInstance(mContext);  //Creates a CookieSyncManager
        CookieSyncManager.getInstance().sync(); // forces sync manager to sync now

        mWebChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Page titles reach the listener only if setTitleListener was called; otherwise
                // they are dropped.
                if (onTitleListener != null) {
                    onTitleListener.OnTitleListener(title);
                }
            }

            // Overrides WebChromeClient even without the annotation. Example: with the bar at 30,
            // a new value of 80 animates 30 to 80 in 500 ms. The first 100 jumps the bar to 100
            // and starts the fade, while further 100s during the fade just animate toward 100
            // again.
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                currentProgress = mProgressBar.getProgress();
                if (newProgress >= 100 && !isAnimStart) {
                    // Hide the progressbar
                    isAnimStart = true;
                    mProgressBar.setProgress(newProgress);
                    startDismissAnimation(mProgressBar.getProgress());
                } else {
                    // Show and update the progressbar
                    startProgressAnimation(newProgress);
                }
            }

            @Override
            public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
                super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
                // Grants double the configured size, 32 MiB, whenever the cache limit is reached.
                quotaUpdater.updateQuota(APP_CACHE_MAX_SIXE * 2);
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // An earlier chooser still waiting is answered with null first, so the page's
                // previous file input is released before the new callback replaces it.
                if (mUploadCallbackAbove != null) {
                    mUploadCallbackAbove.onReceiveValue(null);
                    mUploadCallbackAbove = null;
                }
                mUploadCallbackAbove = filePathCallback;
                String[] listCameraPermission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                // First gate: camera and storage permissions; any refusal answers the page with
                // null.
                PermissionUtils.requestPermissions((Activity) mContext, listCameraPermission, new PermissionAllowedCallback() {
                    @Override
                    public void onAllowed(boolean allowed) {
                        if (allowed) {
                            Logger.d("jsOpenCamear", "allowed " + allowed);
                            String acceptType = fileChooserParams.getAcceptTypes()[0];
                            Logger.d(TAG, "acceptTypes[0]" + acceptType);
                            String[] listStoragePermission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                            if (acceptType.equals("homepage_images/*") || acceptType.equals("image/*") || acceptType.equals("vc_gift_images_test/*")) {
                                // Asks for the same three permissions again before showing the
                                // dialog.
                                PermissionUtils.requestPermissions((Activity) mContext, listStoragePermission, new PermissionAllowedCallback() {
                                    @Override
                                    public void onAllowed(boolean allowed) {
                                        if (allowed) {
                                            Logger.d(TAG, "allowed " + allowed);
                                            chooseDialog();
                                        } else {
                                            cancelUpload();
                                        }
                                    }
                                });
                            } else if (acceptType.equals("video/*")) {
                                PermissionUtils.requestPermissions((Activity) mContext, listStoragePermission, new PermissionAllowedCallback() {
                                    @Override
                                    public void onAllowed(boolean allowed) {
                                        if (allowed) {
                                            Logger.d(TAG, "allowed " + allowed);
                                            recordVideo();
                                        } else {
                                            cancelUpload();
                                        }
                                    }
                                });
                            } else {
                                cancelUpload();
                            }
                        } else {
                            cancelUpload();
                        }
                    }
                });


                // Returning true tells WebView the app owns the callback and will answer it later,
                // through cancelUpload or a choose method.
                return true;
            }
        };
        setWebChromeClient(mWebChromeClient);

        setWebViewClient(new WebViewClient() {
            @Override
            // 每次在请求开始时就会调用
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The previous load's fade left the bar GONE and transparent, so every page start
                // makes it visible and opaque again.
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setAlpha(1f);
            }

              @Override
            // 加载完成时就会调用
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            // 设置网页跳转处理以及拦截url
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the app's own pages load here, beside the JS bridge; any other address or
                // scheme opens in the app that handles it.
                if (Uri.parse(ApiConfig.H5_BASE_URL).getAuthority().equals(Uri.parse(url).getAuthority())) {
                    view.loadUrl(url);
                } else {
                    // Other hosts, or schemes without an authority such as tel:, where
                    // getAuthority is null, go to an ACTION_VIEW handler; if none resolves, the
                    // link is ignored.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                }
                // Always true, so WebView never loads a URL on its own; the branch above has
                // already decided.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            // 证书校验失败时拒绝加载
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });

        // Exposes a JsHandler to page scripts as the global object nativeJsBridge.
        addJavascriptInterface(new JsHandler(mContext), "nativeJsBridge");

    }

    /**
     * Answers any pending chooser with null and clears it; does nothing when none is pending.
     */
    private void cancelUpload() {
        if (mUploadCallbackAbove != null) {
            mUploadCallbackAbove.onReceiveValue(null);
            mUploadCallbackAbove = null;
        }
    }

    /**
     * The gallery and camera options each dismiss the dialog first. dismiss does not fire the
     * cancel listener, so the callback stays pending until the activity result comes back.
     */
    private void chooseDialog() {
        final Dialog dialog = DialogUtils.showPicCameraDialog(mContext);
        dialog.findViewById(R.id.ll_photo).setOnClickListener(DotOnclickListener.getDotOnclickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 打开图库
                Intent picIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                ((Activity) mContext).startActivityForResult(picIntent, PICTURE_REQ_PIC_H5_CODE);
            }
        }));
        dialog.findViewById(R.id.ll_camera).setOnClickListener(DotOnclickListener.getDotOnclickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                takePhoto();
            }
        }));

        // A back press or outside touch cancels the dialog and releases the page's file input with
        // null.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mUploadCallbackAbove != null) {
                    mUploadCallbackAbove.onReceiveValue(null);
                    mUploadCallbackAbove = null;
                }
            }
        });
    }

    private void takePhoto() {
        // The target file goes in the public Pictures directory, named IMG_ plus a timestamp from
        // DateFormat.format, where hh is a 12-hour field.
        String sdCardDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;

        String fileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        String sfileName = sdCardDir + fileName;
        File saveFile = new File(sfileName);
        Intent intent;
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(mContext, GApplication.appContext.getApplicationInfo().packageName + "1.uikit.fileprovider", saveFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(saveFile);
        }

        // The camera writes the image into imageUri; its result Intent may omit data, which
        // chooseAbove covers.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        ((Activity) mContext).startActivityForResult(intent, PICTURE_REQ_PHOTO_H5_CODE);
    }

    @SuppressLint("InlinedApi")
    private void recordVideo() {
        Intent intent;
        // The result returns through VIDEO_REQ_PIC_H5_CODE to chooseVideo; recording is capped at
        // 10 seconds below.
        intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        /**
         * EXTRA_VIDEO_QUALITY 视频录制质量
         * 0:最低品质
         * 1:高品质
         */
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        /**
         * EXTRA_DURATION_LIMIT 设置视频最大允许录制的时长(单位：秒)
         */
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);

        // 使用前置摄像头
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        ((Activity) mContext).startActivityForResult(intent, VIDEO_REQ_PIC_H5_CODE);
    }

    public void setOnCustomScroolChangeListener(ScrollInterface scrollInterface) {
        this.mScrollInterface = scrollInterface;
    }

    /**
     * 滚动接口，返回各个状态值
     *
     * @param scrollY
     * @param oldScrollX
     * @param oldScrollY
     */
    public interface ScrollInterface {
        void onSChanged(int l, int scrollY, int oldScrollX, int oldScrollY);
    }

    private onTitleListener onTitleListener;

    public interface onTitleListener {
        void OnTitleListener(String mTitle);
    }

    /**
     * Animates the bar's progress property from currentProgress. Jumps over 10 points take 500 ms,
     * e.g. 20 to 60; smaller ones take 200 ms, e.g. 60 to 65.
     */
    private void startProgressAnimation(int newProgress) {
        ObjectAnimator animator = ObjectAnimator.ofInt(mProgressBar, "progress", currentProgress, newProgress);
        if (Math.abs(currentProgress - newProgress) > 10) {
            animator.setDuration(500);
        } else {
            animator.setDuration(200);
        }

        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Fades alpha from 1 to 0 over 1500 ms while filling the remainder as progress + (100 -
     * progress) * fraction. From 90 at fraction 0.5 the bar shows 95; from 100 it stays 100.
     */
    private void startDismissAnimation(final int progress) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mProgressBar, "alpha", 1.0f, 0.0f);
        anim.setDuration(1500);  // 动画时长
        anim.setInterpolator(new DecelerateInterpolator());     // 减速
        // 关键, 添加动画进度监听器
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = valueAnimator.getAnimatedFraction();      // 0.0f ~ 1.0f
                int offset = 100 - progress;
                mProgressBar.setProgress((int) (progress + offset * fraction));
            }
        });

        anim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Reset to 0 and GONE so the next onPageStarted shows a fresh bar, and isAnimStart
                // is set false so the next 100 can fade again.
                mProgressBar.setProgress(0);
                mProgressBar.setVisibility(GONE);
                isAnimStart = false;
            }
        });
        anim.start();
    }

    /**
     * Camera-photo result; returns early when no callback is pending. A data URI wins, else
     * imageUri from takePhoto is sent; a different request code answers null. The callback is
     * cleared at the end.
     */
    public void chooseAbove(int requestCode, Intent data) {
        if (mUploadCallbackAbove == null) return;

        if (PICTURE_REQ_PHOTO_H5_CODE == requestCode) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    Uri[] uris = {uri};
                    mUploadCallbackAbove.onReceiveValue(uris);
                } else {
                    mUploadCallbackAbove.onReceiveValue(new Uri[]{imageUri});
                }
            } else {//这里返回自定义文件
                mUploadCallbackAbove.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            mUploadCallbackAbove.onReceiveValue(null);
        }
        mUploadCallbackAbove = null;
    }

    /**
     * Gallery result; needs a pending callback, since it calls it without a null check. Delivers
     * the picked URI, or null when data or its URI is missing or the request code differs.
     */
    public void choosePic(int requestCode, Intent data) {
        if (PICTURE_REQ_PIC_H5_CODE == requestCode) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    Uri[] uris = {uri};
                    for (Uri s : uris) {
                        Logger.e(TAG, "系统返回URI：" + s.toString());
                    }
                    mUploadCallbackAbove.onReceiveValue(uris);
                } else {
                    mUploadCallbackAbove.onReceiveValue(null);
                }
            } else {
                mUploadCallbackAbove.onReceiveValue(null);
            }
        } else {
            mUploadCallbackAbove.onReceiveValue(null);
        }
        mUploadCallbackAbove = null;
    }

    /**
     * Video result, same shape as choosePic: delivers the recorded clip's URI, or null for missing
     * data or another request code; also needs a pending callback.
     */
    public void chooseVideo(int requestCode, Intent data) {
        if (VIDEO_REQ_PIC_H5_CODE == requestCode) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    Uri[] uris = {uri};
                    mUploadCallbackAbove.onReceiveValue(uris);
                } else {
                    mUploadCallbackAbove.onReceiveValue(null);
                }
            } else {
                mUploadCallbackAbove.onReceiveValue(null);
            }
        } else {
            mUploadCallbackAbove.onReceiveValue(null);
        }
        mUploadCallbackAbove = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only when auto handling is on, the key is BACK and history exists. With
        // mInterceptGoback false the page still goes back, but the event also propagates.
        if (mAutoHandleBackpress && keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            goBack();// goBack()表示返回WebView的上一页面
            return mInterceptGoback;//返回false会自动的退出浏览器，这里返回true就不会了，可以自己处理事件
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Lets the host read or replace the pending chooser callback directly, bypassing the
     * cancel-first step in onShowFileChooser.
     */
    public ValueCallback<Uri[]> getmUploadCallbackAboveL() {
        return mUploadCallbackAbove;
    }

    public void setmUploadCallbackAboveL(ValueCallback<Uri[]> mUploadCallbackAboveL) {
        this.mUploadCallbackAbove = mUploadCallbackAboveL;
    }

    public onTitleListener titleInterface;

    /**
     * Sets the receiver for onReceivedTitle; passing null stops title delivery.
     */
    public void setTitleListener(onTitleListener mTTitleListener) {
        this.onTitleListener = mTTitleListener;
    }
}
