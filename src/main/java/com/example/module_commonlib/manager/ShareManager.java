/*
 * Builds WeChat share requests for web pages, mini program cards and images, and sends them
 * through the WeChat open SDK. initManager must run first: it creates the static IWXAPI, stores
 * the context and decodes the app logo used whenever no picture is supplied. shareInfo fills the
 * static title, description, URLs and mini program path and records the instance in mShareManger.
 * shareDataBean then loads the cover picture and posts a ShareImageUrlEvent carrying the bitmap
 * (or null), that instance and the goal value. The web and mini program send methods read the
 * static fields, so the last shareInfo call wins across all instances.
 */
package com.example.module_commonlib.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.example.module_commonlib.R;
import com.example.module_commonlib.Utils.BitmapLoader;
import com.example.module_commonlib.eventbusbean.ShareImageUrlEvent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信分享管理类
 */
public class ShareManager {

    /**
     * Static, so every instance shares the SDK handle, context and app id from the most recent
     * initManager call.
     */
    private static IWXAPI api;
    private static Context mContext;
    private static String appId;
    /**
     * Set by shareInfo and attached to every ShareImageUrlEvent; it stays null until shareInfo has
     * run on some instance.
     */
    public static ShareManager mShareManger;


    private static String mShareTitle = "";
    private static String mShareDesc = "";
    /**
     * Default page link, used until shareInfo replaces it.
     */
    private static String mSharePageUrl = "https://cdn.share-app.example//";
    private static String mIconUrl = "";
    private static String mShareType = "";
    private static String mMiniPath = "";//小程序页面路径

    /**
     * Unlike the share fields this is per instance, so it must be decoded by initManager on the
     * same instance that later sends, because it is the fallback thumbnail.
     */
    private Bitmap baseBitmap;//基本图
    /**
     * Creates the SDK handle from the app id string resource, and returns this so the call can be
     * chained with shareInfo.
     */
    public ShareManager initManager(Context context) {
        mContext = context;
        appId = mContext.getString(R.string.WX_APPID);
        api = WXAPIFactory.createWXAPI(context, appId);

        baseBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_app_logo);
        return this;
    }

    /**
     * The result arrives later as an event, not as a return value; icOrUrl only picks the event
     * tag, and goal is passed through unchanged.
     */
    public static void shareDataBean(String shareActionAddr,boolean icOrUrl,int goal) {
        returnBitMap(shareActionAddr,icOrUrl,goal);
    }

    /**
     * 配置所要分享的信息
     * @param shareTitle 所要分享的标题
     * @param shareDesc 所要分享的第二标题（描述）
     * @param sharePageUrl 所要分享的h5页面
     * @param shareImgUrl 所要分享的内容图片地址
     * @param mShareType 分享类型
     * @param mMiniPathParams 微信小程序页面路径
     */
    public ShareManager shareInfo(String shareTitle, String shareDesc, String sharePageUrl, String shareImgUrl, String mShareType, String mMiniPathParams) {
        mShareTitle = shareTitle;
        mShareDesc = shareDesc;
        mSharePageUrl = sharePageUrl;
        mIconUrl = shareImgUrl;
        ShareManager.mShareType = mShareType;
        mMiniPath = mMiniPathParams;
        // Registers this instance as the one that later events carry.
        mShareManger = this;
        return this;
    }

    /*分享小程序*/
    public void shareWXMiniProgram(Bitmap bitmap) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = mSharePageUrl;//兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = mMiniPath;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = mShareTitle;                    // 小程序消息title
        msg.description = mShareDesc;               // 小程序消息desc


        // A null bitmap falls back to the logo through getThumb.
        msg.thumbData = getThumb(bitmap);                      // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
        api.sendReq(req);
    }

    /*
    　　* 描述：微信分享
    　　*
    　　*/
    public void shareTimeLine(Bitmap bitmap, int shareWXType) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = mSharePageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = mShareTitle;
        msg.description = mShareDesc;

        // A null bitmap uses the logo decoded in initManager, so the card still has a picture.
        if (bitmap == null) {
            msg.setThumbImage(baseBitmap);
        } else {
            msg.setThumbImage(bitmap);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        //0是分享给朋友 1是分享到朋友圈
        req.scene = shareWXType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req);
    }


    /*
　　* 描述：微信分享至图片
　　*
　　*/
    public void shareImage(Bitmap bitmap, int shareWXType) {
        // There is no null fallback here, because the bitmap is needed both as the full image and
        // as the source of the scaled thumbnail.
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // The thumbnail is a fixed 100 x 150 copy regardless of the source aspect ratio; true
        // turns on filtering while scaling.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 100, 150, true);
        msg.thumbData = getThumb(scaledBitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        //0是分享给朋友 1是分享到朋友圈
        req.scene = shareWXType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /*获取缩略图字节，图片为空时使用基本图*/
    private byte[] getThumb(Bitmap shareBitmap) {
        byte[] thumb;
        if (shareBitmap == null || shareBitmap.equals("")) {
            // Works on a copy and recycles only that copy, so baseBitmap stays usable for the next
            // share.
            Bitmap logoCopy = baseBitmap.copy(baseBitmap.getConfig(), false);
            thumb = Bitmap2Bytes(logoCopy);
            logoCopy.recycle();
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
            // PNG is lossless, so the quality hint of 100 has no effect; a null bitmap yields an
            // empty array.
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
        // Appends the current milliseconds to the type, e.g. type "img" at time 1234 gives
        // "img1234"; a null type gives only the digits.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //获取图片资源
    private static void returnBitMap(final String url, final boolean iconToShare, final int goal) {
        // The tag tells subscribers which path asked for the picture: true gives "iconToShare" and
        // false gives "icToShareTimeLine".
        final String eventShareStr = iconToShare?"iconToShare":"icToShareTimeLine";
        // With no URL the event is posted at once on the calling thread, with a null bitmap.
        if (TextUtils.isEmpty(url)) {
            EventBus.getDefault().post(new ShareImageUrlEvent(eventShareStr, null, mShareManger, goal));
        } else {
            // The load blocks, so it runs on a new thread and the event is posted from that
            // thread; where subscribers handle it depends on their EventBus thread mode.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BitmapLoader bitmapLoader= new BitmapLoader(mContext);
                    try {
                        // Passes 200 to the loader; either failure caught below posts the same
                        // event with a null bitmap, so the subscriber still receives an event.
                        Bitmap bitmap = bitmapLoader.load(url, 200);
                        EventBus.getDefault().post(new ShareImageUrlEvent(eventShareStr, bitmap, mShareManger, goal));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        EventBus.getDefault().post(new ShareImageUrlEvent(eventShareStr, null, mShareManger, goal));
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                        EventBus.getDefault().post(new ShareImageUrlEvent(eventShareStr, null, mShareManger, goal));
                    }
                }
            }).start();
        }
    }


}
