/*
 * Hosts a WebView that loads ApiConfig.EVENT_URL and answers the page's file-chooser requests with
 * a photo taken by the camera. The request flow runs in order. onShowFileChooser stores the page's
 * callback and asks for camera and storage permissions. openCamera then starts the capture into
 * cameraImageUri. onActivityResult and handleChooserResult return that Uri, or null, and clear the
 * callback. Links the page opens are sent to CallboradWebViewActivity. An EventBus message can
 * reload the page, and lifecycle and visibility changes are reported to DotFragmentManager.
 */
package com.example.module_main.cores.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.permission.PermissionAllowedCallback;
import com.example.module_commonlib.Utils.permission.PermissionUtils;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_main.R;
import com.example.module_main.customwebview.CallboradWebViewActivity;
import com.example.module_main.widge.webviewwidget.CustomWebView;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tendcloud.dot.DotFragmentManager;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 加载webview的fragment
 */
public class MatchFragment extends Fragment {

    /**
     * Fragment that loads ApiConfig.EVENT_URL in a WebView and serves its file
     * chooser with the camera.
     */
    @BindView(R.id.webview)
    CustomWebView webview;
    /**
     * Holds the pending chooser request. Each path that answers it also sets it to null, so a
     * request is answered once and at most one is held.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * The request code that lets onActivityResult recognise the result of the capture started in
     * openCamera.
     */
    private final int cameraRequestCode = 257;
    /**
     * Set in openCamera before the capture starts, and read when the result comes back because the
     * camera writes its photo here.
     */
    private Uri cameraImageUri;
    int flag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_match_fragment_lay, container, false);
        ButterKnife.bind(this, view);
        // onCreateView can run again for the same fragment instance. EventBus rejects a second
        // registration of a subscriber, so registration is skipped if it has already happened.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        setupWebView();
        return view;
    }

    private void setupWebView() {
        setupChromeClient(webview);
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d("shouldOverrideUrlLoading", url);
                // Returning true stops the WebView from loading the link itself, so each
                // navigation opens in the separate activity instead.
                CallboradWebViewActivity.startNative(getContext(),url,false);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling on every certificate error stops that page load instead of
                // continuing.
                handler.cancel();
            }
        });
        webview.loadUrl(ApiConfig.EVENT_URL);
    }

    /**
     * webview is null before binding and after unbinding, so a reload requested at those times is
     * ignored.
     */
    public void reloadWebView(){
        if (webview != null)
            webview.reload();
    }

    public void setupChromeClient(WebView mWebView) {
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                // If an earlier chooser request was never answered, it is answered with null
                // before the new one replaces it.
                if (MatchFragment.this.filePathCallback != null) {
                    MatchFragment.this.filePathCallback.onReceiveValue(null);
                    MatchFragment.this.filePathCallback = null;
                }
                MatchFragment.this.filePathCallback = filePathCallback;

                String [] permissions = new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

                PermissionUtils.requestPermissions(getActivity(), permissions, new PermissionAllowedCallback() {
                    @Override
                    public void onAllowed(boolean allowed) {
                        Logger.d("jsOpenCamear","allowed"+allowed);
                        // The camera is opened only when allowed; otherwise the chooser is answered with null.
                        if (allowed) {
                            openCamera();
                        } else if (MatchFragment.this.filePathCallback != null) {
                            MatchFragment.this.filePathCallback.onReceiveValue(null);
                            MatchFragment.this.filePathCallback = null;
                        }
                    }
                });
                // Returning true takes ownership of the request, so filePathCallback must later be
                // answered on every path.
                return true;
            }
        });
    }

    private void openCamera() {
        // The photo is written to the Pictures folder of external storage, under a name made from
        // the current time to the second.
        String path = android.os.Environment.getExternalStorageDirectory() + File.separator +
                Environment.DIRECTORY_PICTURES + File.separator;

        String fileName = "IMG_"
                + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA))
                + ".jpg";
        File cameraPhoto = new File(path+fileName);

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N on, file Uris passed in an Intent are rejected, so a FileProvider content
        // Uri is used with read permission granted. Its authority, the package name plus the given
        // suffix, must match a declared provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraImageUri = FileProvider.getUriForFile(
                    getActivity(), GApplication.appContext.getApplicationInfo().packageName +
                            "1.uikit.fileprovider", cameraPhoto);
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            cameraImageUri = Uri.fromFile(cameraPhoto);
        }
        // EXTRA_OUTPUT makes the camera app write the full image to cameraImageUri instead of
        // returning it in the result Intent.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        // The fragment's own startActivityForResult routes the result back to this fragment's
        // onActivityResult.
        startActivityForResult(captureIntent,cameraRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are ignored here.
        if (requestCode == cameraRequestCode){
            // A cancelled or failed capture still answers the page, with null, so its file input
            // can be used again.
            if (resultCode != Activity.RESULT_OK) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            } else {
                handleChooserResult(requestCode,data);
            }
        }
    }

    private void handleChooserResult(int reqCode,Intent intent){
        Uri[] results = null;
        Logger.e("CustomWebView", "返回调用方法--chooseAbove");
        if (cameraRequestCode==reqCode){
            // With EXTRA_OUTPUT set, the camera app often returns no Intent or one without a Uri,
            // so the photo is read from the Uri built in openCamera.
            if (intent == null) {
                //使用自定义路径返回
                Logger.e("CustomWebView", "自定义结果：" + cameraImageUri.toString());
                results = new Uri[]{cameraImageUri};
                filePathCallback.onReceiveValue(results);

            }else {
                // A Uri returned by the camera app is preferred. Without one, the photo is read
                // from the Uri built in openCamera.
                Uri result = intent.getData();
                if (result != null) {
                    results = new Uri[]{result};
                    for (Uri uri: results) {
                        Logger.e("CustomWebView", "系统返回URI：" + uri.toString());
                    }
                    filePathCallback.onReceiveValue(results);
                }else{
                    filePathCallback.onReceiveValue(new Uri[]{cameraImageUri});
                }
            }
        }else{
            filePathCallback.onReceiveValue(null);
        }
        // Clearing the callback lets the next onShowFileChooser start without answering a stale
        // request.
        filePathCallback = null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSession(PubEventBusBean bean) {
        if (bean != null) {
            // Only the "web_request_refresh" message reloads the page; other event values are
            // ignored.
            if (bean.getParamStr().equals("web_request_refresh")){
                reloadWebView();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so the fragment stops receiving events once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume report only while the visibility hint is set. setUserVisibleHint
        // reports only once resumed, so each change is reported by whichever of the two arrives
        // second.
        if (getUserVisibleHint()) {
            DotFragmentManager.onVisibilityChangedToUser(this, false, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            DotFragmentManager.onVisibilityChangedToUser(this, true, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DotFragmentManager.onViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The final flag is true only on this hint path, which tells it apart from the lifecycle
        // calls in onPause and onResume.
        if (isResumed()) {
            DotFragmentManager.onVisibilityChangedToUser(this, isVisibleToUser, true);
        }
    }
}
