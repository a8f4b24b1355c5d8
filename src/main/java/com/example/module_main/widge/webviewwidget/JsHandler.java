/*
 * Exposes native actions to page script running in a WebView. Methods marked @JavascriptInterface
 * can be called from script. Most take a JSON string, parse it with org.json or Gson, and pass the
 * fields to a shared manager or utility: navigation, sharing, dialogs, QQ, clipboard or EventBus.
 * Script calls arrive on WebView's bridge thread rather than the UI thread. jsShare and
 * nativeShare cast the stored Context to Activity, so the handler must be built with an Activity.
 * Parse errors are caught and only logged.
 */
package com.example.module_main.widge.webviewwidget;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.orhanobut.logger.Logger;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.QqUtils;
import com.example.module_commonlib.Utils.ScreenshotUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.bean.JsCopyContentBean;
import com.example.module_commonlib.bean.JsJoinQQGroupBean;
import com.example.module_commonlib.bean.SharePlatBean;
import com.example.module_commonlib.bean.jsbean.HrefUrlBean;
import com.example.module_commonlib.bean.jsbean.JsShareBean;
import com.example.module_commonlib.eventbusbean.CoEvent;
import com.example.module_commonlib.manager.JumpCommonManager;
import com.example.module_commonlib.manager.ShareManager;
import com.example.module_main.customwebview.PufaWebActivity;
import com.google.gson.Gson;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JsHandler {

    /**
     * Kept for the handler's whole lifetime. jsShare and nativeShare cast it to Activity, so
     * passing an application context would throw ClassCastException there.
     */
    private Context mContext;

    public JsHandler(Context context) {
        this.mContext = context;
    }

    @JavascriptInterface
    public String getNativeParam() {
        // Reads the "userNumber" preference and returns it to the calling script unchanged.
        String veriftCode = PreferenceUtil.getString("userNumber");
        Logger.e("USER_NUMBER_*****", veriftCode);
        return veriftCode;
    }

    @JavascriptInterface
    public String getNativeToken() {
        String token = PreferenceUtil.getString("token");
        Logger.e("TOKEN_*****", token);
        return token;
    }

    public String getNativeUserId() {
        String hwId = PreferenceUtil.getString("userId");
        Logger.e("USERID_*****", hwId);
        return hwId;
    }
    @JavascriptInterface
    public void jsOpenNativePage(String json) {
        Logger.e("showRedPacketDetail: ", json);
        try {
            // optInt gives 0 and optString gives an empty string when a key is missing. For
            // example, {"jsData":"a"} leads to jsJumpCounter(ctx, 0, "a"). Input that is not a
            // JSON object falls into the JSONException branch.
            JSONObject object = new JSONObject(json);
            int nativePage = object.optInt("nativePage");
            String jsData = object.optString("jsData");
            Logger.e("jsOpenNativePage: ", "nativePage: " + nativePage + " ,jsData: " + jsData);
            JumpCommonManager.jsJumpCounter(mContext, nativePage, jsData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * js分享模块
     * @param json
     */
    @JavascriptInterface
    public void jsShare(final String json) {
        Logger.e("jsShare: ",  json);

        JsShareBean jsShareBean;
        try {
            // Gson returns null for empty input, and the first getter call then throws. That
            // exception, like a null share type reaching the switch, is caught below and logged.
            jsShareBean = new Gson().fromJson(json, JsShareBean.class);
            // 设置分享参数
            ShareManager shareManager = new ShareManager().initManager(mContext)
                    .shareInfo(jsShareBean.getTitle(), jsShareBean.getDesc(), jsShareBean.getPageUrl(), jsShareBean.getIcon(), jsShareBean.getShareType(), jsShareBean.getPath());
            // Types "1" and "2" share a screenshot of the current Activity, passing 0 or 1. Types
            // "3" and "4" share the icon with false and 0 or 1. Type "5" passes true and -1. Any
            // other value only sets the share info.
            switch (jsShareBean.getShareType()) {
                case "1":
                    shareManager.shareImage(ScreenshotUtils.captureScreen((Activity) mContext), 0);
                    break;
                case "2":
                    shareManager.shareImage(ScreenshotUtils.captureScreen((Activity) mContext), 1);
                    break;
                case "3":
                    ShareManager.shareDataBean(jsShareBean.getIcon(), false, 0);
                    break;
                case "4":
                    ShareManager.shareDataBean(jsShareBean.getIcon(), false, 1);
                    break;
                case "5":
                    ShareManager.shareDataBean(jsShareBean.getIcon(), true, -1);
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            Logger.e("jsShare_error: ", json);
        }
    }

    /**
     * 跳转模块
     * @param json
     */
    @JavascriptInterface
    public void href(final String json) {
        Logger.e("href: ",  json);

        HrefUrlBean hrefUrlBean = null;
        try {
            // Both URLs and the whole parsed bean go to PufaWebActivity.launch.
            hrefUrlBean = new Gson().fromJson(json, HrefUrlBean.class);
            String firstPageUrl = hrefUrlBean.getFirstPageUrl();
            String returnUrl = hrefUrlBean.getReturnUrl();
            PufaWebActivity.launch(mContext, firstPageUrl, returnUrl, hrefUrlBean);
        } catch (Exception e) {
            Logger.e("href_error: ", json);
        }
    }

    /**
     * 调起app分享
     * @param jsonStr
     */
    @JavascriptInterface
    public void nativeShare(final String jsonStr) {
        Logger.e("nativeShare: ", jsonStr);
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SharePlatBean sharePlatBean = new Gson().fromJson(jsonStr, SharePlatBean.class);
                    DialogUtils.showSharePlatDialog(mContext, sharePlatBean);
                } catch (Exception e) {
                    Logger.e("nativeShare_error: ", jsonStr);
                }
            }
        });
    }
    /**
     * 加qq群
     * @param jsonQq
     */
    @JavascriptInterface
    public void jsJoinQQGroup(String jsonQq) {
        Logger.e("jsJoinQQGroup: ", jsonQq);
        try {
            JsJoinQQGroupBean jsJoinQQGroupBean = new Gson().fromJson(jsonQq, JsJoinQQGroupBean.class);
            String qqGroupKey = jsJoinQQGroupBean.getQqGroupKey();
            // Only the group key from the parsed bean is passed on to QqUtils.
            QqUtils.openQqQrCode(mContext, qqGroupKey);
        } catch (Exception e) {
            Logger.e("jsJoinQQGroup_error");
        }
    }
    /**
     * 复制内容
     * @param jsonQq
     */
    @JavascriptInterface
    public void jsCopyContent(String jsonQq) {
        Logger.e("jsCopyContent: ", jsonQq);
        try {
            JsCopyContentBean jsCopyContentBean = new Gson().fromJson(jsonQq, JsCopyContentBean.class);
            // Guards against Gson returning null for empty input. The content is copied first, and
            // the hint text is then shown as a short toast.
            if (jsCopyContentBean != null) {
                ClipboardUtils.copyToClipboard(mContext, jsCopyContentBean.getCopyContent());
                ToastUtils.showShortToast(jsCopyContentBean.getHintContent());
            }
        } catch (Exception e) {
            Logger.e("jsCopyContent_error");
        }
    }

    /**
     * 打开身份证识别
     */
    @JavascriptInterface
    public void idcardRecognize(int type) {
        try {
            // Posts a CoEvent with a fixed tag to the default EventBus, where any CoEvent
            // subscriber receives it. Exceptions are swallowed silently.
            EventBus.getDefault().post(new CoEvent("sqlts"));
        }catch (Exception e){}
    }
}
