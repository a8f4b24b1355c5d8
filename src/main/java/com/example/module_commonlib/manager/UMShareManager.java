/*
 * Shares text, images and web pages through the UMeng share SDK to one platform chosen at setup,
 * and sends WeChat mini program cards directly through the WeChat open SDK. initManager must run
 * before anything else, because it stores the activity, platform and SDK handle in static fields
 * that the static result listener and every share method read. Each UMeng share first asks for
 * external storage read and write permission and shares only if both are granted. Mini program
 * sharing loads the cover picture on a worker thread when a URL is given, and falls back to the
 * app logo when there is none or loading fails.
 */
package com.example.module_commonlib.manager;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.example.module_loglib.AppLogger;
import com.example.module_commonlib.R;
import com.example.module_commonlib.Utils.BitmapLoader;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.permission.PermissionAllowedCallback;
import com.example.module_commonlib.Utils.permission.PermissionUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信分享管理类
 */
public class UMShareManager {

    /**
     * Static, so these fields are shared by all instances and replaced on each initManager call;
     * this includes the activity that the listener uses for UI-thread toasts.
     */
    private static IWXAPI api;
    private static Activity mActivity;
    private static String appId;
    private static String mSharePageUrl = "https://cdn.share-app.example/";
    /**
     * Target platform for every ShareAction built here.
     */
    private static SHARE_MEDIA share_media;
    /**
     * Fallback thumbnail for mini program cards; getThumb recycles it after each use and decodes
     * it again when it is next needed.
     */
    private Bitmap baseBitmap;

    /**
     * Both must be granted before any UMeng share goes ahead.
     */
    private static final String[] mPermissionList = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };


    /**
     * One listener serves all shares; its callbacks switch to the UI thread through mActivity
     * before showing toasts, so they depend on initManager having run.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
            AppLogger.log("shareListener", "onStart");
        }

        @Override
        public void onResult(final SHARE_MEDIA platform) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Favourites get a different toast text from shares; the check compares the
                    // enum constant name.
                    if (platform.name().equals("WEIXIN_FAVORITE")) {
                        ToastUtils.showShortToast((platform + " 收藏成功"));
                    } else {
                        ToastUtils.showShortToast((platform + " 分享成功"));
                    }

                    // Within this listener only success is broadcast on the event bus; error and
                    // cancel just toast and log.
                    EventBus.getDefault().post(new PubEventBusBean("voice_share_succ"));// 通知流程
                    AppLogger.log("shareListener", "onResult");
                }
            });

        }

        @Override
        public void onError(final SHARE_MEDIA platform, Throwable t) {
            // The throwable may be null, so its message is logged only when present.
            if (t != null){
                AppLogger.log("throw", "throw:" + t.getMessage());
            }
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShortToast((platform + " 分享失败"));
                    AppLogger.log("shareListener", "onError");
                }
            });
        }

        @Override
        public void onCancel(final SHARE_MEDIA platform) {

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShortToast((platform + " 分享取消"));
                    AppLogger.log("shareListener", "onCancel");
                }
            });
        }
    };



    /**
     * Returns this for chaining; the activity passed here is held statically until the next call.
     */
    public UMShareManager initManager(Activity mCurrentAcitivty, SHARE_MEDIA share_medias) {
        mActivity = mCurrentAcitivty;
        appId = mActivity.getString(R.string.WX_APPID);
        api = WXAPIFactory.createWXAPI(mActivity, appId);
        share_media = share_medias;

        baseBitmap = BitmapFactory.decodeResource(mCurrentAcitivty.getResources(), R.mipmap.ic_app_logo);
        return this;
    }

    //获取图片资源
    private UMImage getUMImage(String shareImg) {
        // A null or empty address falls back to the bundled logo resource; otherwise the string is
        // handed to UMImage as it is.
        if (TextUtils.isEmpty(shareImg))
            return new UMImage(mActivity, R.mipmap.ic_app_logo);
        return new UMImage(mActivity, shareImg);
    }


    /**
     * 分享文字
     *
     * @param contentDesc 分享的文字
     */
    public void shareText(final String contentDesc, String shareType) {

        // Sharing happens only inside the callback, after the user answers; if any permission is
        // refused, nothing is shared and no toast is shown.
        PermissionUtils.requestPermissions(mActivity, mPermissionList, new PermissionAllowedCallback() {
            @Override
            public void onAllowed(boolean allowedAllPermissions) {
                AppLogger.log("jsOpenCamear", "allowed" + allowedAllPermissions);
                if (allowedAllPermissions) {
                    new ShareAction(mActivity)
                            .setPlatform(share_media)
                            .withText(contentDesc)
                            .setCallback(shareListener)
                            .share();
                }

            }
        });
    }

    /**
     * 分享图片
     *
     * @param imgUrl 分享的图片
     */
    public void shareImg(final String imgUrl) {
        PermissionUtils.requestPermissions(mActivity, mPermissionList, new PermissionAllowedCallback() {
            @Override
            public void onAllowed(boolean allowedAllPermissions) {
                AppLogger.log("jsOpenCamear", "allowed" + allowedAllPermissions);
                if (allowedAllPermissions) {
                    // The image is resolved from the address only after permission is granted.
                    new ShareAction(mActivity)
                            .setPlatform(share_media)
                            .withMedia(getUMImage(imgUrl))
                            .setCallback(shareListener)
                            .share();
                }
            }
        });

    }

    /**
     * @param bitmapKz 分享的图片
     */
    public void shareBitmap(final Bitmap bitmapKz) {
        // Same permission gate as the other shares; the bitmap goes straight into a UMImage.
        PermissionUtils.requestPermissions(mActivity, mPermissionList, new PermissionAllowedCallback() {
            @Override
            public void onAllowed(boolean allowedAllPermissions) {
                UMImage image = new UMImage(mActivity, bitmapKz);
                AppLogger.log("jsOpenCamear", "allowed" + allowedAllPermissions);
                if (allowedAllPermissions) {
                    new ShareAction(mActivity)
                            .setPlatform(share_media)
                            .withMedia(image)
                            .setCallback(shareListener)
                            .share();
                }
            }
        });


    }


    /**
     * 分享网页
     */
    public void shareWeb(final String title, final String contentDesc, final String imgUrl, final String WebUrl) {
        PermissionUtils.requestPermissions(mActivity, mPermissionList, new PermissionAllowedCallback() {
            @Override
            public void onAllowed(boolean allowedAllPermissions) {
                AppLogger.log("jsOpenCamear", "allowed" + allowedAllPermissions);
                if (allowedAllPermissions) {
                    // The link is the card target; title, description and thumbnail are set on the
                    // web object rather than on the ShareAction.
                    UMWeb ShareWebWX = new UMWeb(WebUrl);
                    ShareWebWX.setTitle(title);
                    ShareWebWX.setThumb(getUMImage(imgUrl));
                    ShareWebWX.setDescription(contentDesc);
                    new ShareAction(mActivity)
                            .setPlatform(share_media)
                            .withMedia(ShareWebWX)
                            .setCallback(shareListener)
                            .share();
                }

            }
        });

    }

    /*分享小程序*/
    private void shareWXMiniProgram(Bitmap bitmap, String miniPath, String detailTitle, String detailDesc) {
        // Reached only through shareMiniProgo; it uses the fixed page link as the web fallback and
        // always sends to a chat session, never to the timeline.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = mSharePageUrl;//兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = miniPath;//小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = detailTitle;//小程序消息title
        msg.description = detailDesc;//小程序消息desc
        // A null bitmap takes the logo path in getThumb.
        msg.thumbData = getThumb(bitmap);//小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
        api.sendReq(req);
    }

    /*获取缩略图字节，图片为空时使用基本图*/
    private byte[] getThumb(Bitmap shareBitmap) {
        byte[] thumb;
        if (shareBitmap == null) {
            // An earlier fallback call recycled baseBitmap, so it is decoded again here before
            // use.
            if (baseBitmap.isRecycled()) {
                baseBitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_app_logo);
            }
            thumb = Bitmap2Bytes(baseBitmap);
            // Recycled right after compressing to free its pixel memory; the check above restores
            // it on the next call.
            baseBitmap.recycle();
        } else {
            //返回图片本身
            thumb = Bitmap2Bytes(shareBitmap);
        }
        return thumb;
    }

    /*Bitmap转字节流*/
    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bm != null) {
            // The quality of 100 is ignored for lossless PNG; null input gives an empty array.
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        }
        return baos.toByteArray();
    }

    /*
  　　* 创建唯一标识字符串
  　　*
  　　* @param type
  　　*/
    private String buildTransaction(String type) {
        // Appends the current milliseconds to the type, e.g. "miniProgram" at time 1234 gives
        // "miniProgram1234"; a null type gives only the digits.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * @param shareIconUrl 图片地址
     * @param miniPath     微信小程序页面路径
     * @param detailTitle  标题
     * @param detailDesc   描述
     */
    public void shareMiniProgo(final String shareIconUrl, final String miniPath, final String detailTitle, final String detailDesc) {

        // With no picture address the card is shared at once on the calling thread, using the
        // logo.
        if (TextUtils.isEmpty(shareIconUrl)) {
            shareWXMiniProgram(null, miniPath, detailTitle, detailDesc);
        } else {
            // Loading blocks, so it runs on a new thread, and the card is then sent from that
            // thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BitmapLoader bitmapLoader= new BitmapLoader(mActivity);
                    try {
                        // Passes 120 to the loader; on either caught failure the card is still
                        // sent, with the logo.
                        Bitmap bitmap = bitmapLoader.load(shareIconUrl, 120);
                        shareWXMiniProgram(bitmap, miniPath, detailTitle, detailDesc);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Restores the interrupt flag, which catching InterruptedException
                        // cleared, before falling back.
                        Thread.currentThread().interrupt();
                        shareWXMiniProgram(null, miniPath, detailTitle, detailDesc);
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                        shareWXMiniProgram(null, miniPath, detailTitle, detailDesc);
                    }
                }
            }).start();
        }

    }


}
