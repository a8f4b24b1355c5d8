/*
 * Routes a numeric jump type plus a JSON parameter string to an app screen, a web page, the
 * external browser or an event-bus message. nativeJump serves in-app triggers, and jsJumpCounter
 * records the activity id before delegating to nativeJump. jReceiverJump serves notification taps:
 * it first reports the raw payload to the server through jPushParame, then opens screens mostly
 * through toFlagsActivity. Every entry point parses the payload with resJson. Screens that need a
 * signed-in user are gated by loginVerify or loginInnerVerify, which open the login page and
 * return false when the stored preferences show no session.
 */
package com.example.module_commonlib.manager;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.example.module_commonlib.Utils.BrowserLauncher;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.bean.JumpCommonBean;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.eventbusbean.ZdRecordEvent;
import com.example.module_loglib.AppLogger;
import com.google.gson.Gson;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.eventbean.TypeTabEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class JumpCommonManager {


    /**
     * Native APP 界面跳转
     * @param jumpType 界面
     * @param data 跳转参数 JSON
     */
    public static void nativeJump(Context context, int jumpType, String data){
        // A null or malformed payload yields null here. Cases that read the bean test for null and
        // then silently skip the jump, while cases that need no parameters run either way.
        JumpCommonBean parsBean = resJson(data);
        // A jump type with no matching case falls through the whole switch, so the call has no
        // effect.
        switch(jumpType){
            case 0://首页
                ActToActManager.toActivity("/main/MainActivity");
                // Case 0 and case 25 both open the main screen and post the same todating event;
                // they differ only in the value 0 versus 1.
                EventBus.getDefault().post(new ZdRecordEvent("todating", 0));
                break;
            case 1://登录页面
                ActToActManager.toActivity("/main/LoginActivity");
                break;
            case 27://关闭活动窗口 不更新页面
                // A non-null context must be an Activity, since it is cast before finish; a null
                // context just skips the close.
                if(context!=null){
                    ((Activity)context).finish();
                }
                break;
            // Unlike case 27, case 14 also clears the activity id that jsJumpCounter stored. It
            // posts the web_request_refresh event whether or not a context was given.
            case 14://关闭活动窗口 、 关闭活动窗口 更新页面
                if(context!=null){
                    ((Activity)context).finish();
                    PreferenceUtil.setString("app_act_input_id", "");
                }
                EventBus.getDefault().post(new PubEventBusBean("web_request_refresh"));
                break;
            case 15://刷新当前的活动窗口
                EventBus.getDefault().post(new PubEventBusBean("web_request_refresh"));
                break;
            case 2://链接跳转
                if(parsBean!=null){
                    try {
                        // The web URL is percent-decoded as UTF-8 before use, so "a%3Db" becomes
                        // "a=b". An UnsupportedEncodingException is only printed, and then no page
                        // opens.
                        String uuuu = URLDecoder.decode(parsBean.getWebUrl(), "UTF-8");
                        // The stored token is appended only when the decoded URL contains "token"
                        // and its host equals the API host, so URLs on other hosts never receive
                        // it. The URL first passes through StringUtils.fixTokenParam with "=", and
                        // the token is concatenated to that result.
                        if(uuuu.contains("token") && isApiHost(uuuu)){
                            uuuu = StringUtils.fixTokenParam(uuuu, "=")+ PreferenceUtil.getString("token");
                        }
                        // An isNativeTitle of 0 maps to true, and every other value, such as 1 or
                        // 2, maps to false. The flag reaches the web view as callborad_native.
                        boolean isNative = (parsBean.getIsNativeTitle()==0)?true:false;
                        Map<String,Object> obj = new HashMap<>();
                        obj.put("callborad_webUrl", uuuu);
                        obj.put("callborad_native", isNative);
                        ActToActManager.toActivity("/main/CallboradWebViewActivity",obj);
                    } catch( UnsupportedEncodingException e ){
                        e.printStackTrace();
                    }
                }
                break;
            case 9://首页并选中 selectTab 1
                HashMap<String,Object> hm = new HashMap<>();
                hm.put("selectTab",1);
                ActToActManager.toActivity("/main/MainActivity",hm);
                break;
            case 6://下单
                if(parsBean!=null){
                    // Login is checked only after the bean is known to be non-null, so a missing
                    // payload never sends the user to the login page.
                    if(!loginInnerVerify()){ return; }
                    HashMap<String,Object> hmo = new HashMap<>();
                    hmo.put("playCommidityId",parsBean.getCommodityId());
                    ActToActManager.toActivity("/main/ToAddOrderActivity",hmo);
                }
                break;
            case 25://回到首页并发送 todating 事件
                if(parsBean!=null){
                    ActToActManager.toActivity("/main/MainActivity");
                    EventBus.getDefault().post(new ZdRecordEvent("todating", 1));
                }
                break;
            case 3://商品详情
                if(parsBean!=null){
                    HashMap<String,Object> hm_commDetail = new HashMap<>();
                    hm_commDetail.put("order_conment_commodity_id",parsBean.getCommodityId());
                    hm_commDetail.put("last_referrer","活动跳转入口");
                    ActToActManager.toActivity("/main/CommidityInfoNewAct",hm_commDetail);
                }
                break;
            case 17://语音房间
                if(parsBean!=null){
                    if(!loginInnerVerify()){ return; }
                    // The context is unwrapped to its Activity before the room check. A true
                    // result ends the jump here without opening the room screen.
                    if(CommonUtils.checkEnterRoomPermission(CommonUtils.unwrapActivity(context),parsBean.getUserId(),parsBean.getRoomId())){
                        return;
                    }
                    Map<String,Object> vrod_hm = new HashMap<>();
                    vrod_hm.put("voiceRoomId",parsBean.getRoomId());
                    vrod_hm.put("last_referrer","活动跳转入口");
                    ActToActManager.toActivity("/voice/VoiceRoomActivity", vrod_hm);
                }
                break;
            case 5://个人信息页面
                if(parsBean!=null){
                    if(!loginInnerVerify()){ return; }
                    HashMap<String,Object> hm_personalInfo = new HashMap<>();
                    // getUserId must hold a decimal long: "123" passes, while "abc" makes
                    // parseLong throw NumberFormatException out to the caller.
                    hm_personalInfo.put("userId",Long.parseLong(parsBean.getUserId()));
                    hm_personalInfo.put("last_referrer","活动跳转入口");
                    ActToActManager.toActivity(context,"/main/PersonnalInfoActivity",hm_personalInfo,200);
                }
                break;
            case 10://私信页面
                if(parsBean!=null){
                    if(!loginInnerVerify()){ return; }
                    Map<String,Object> map = new HashMap<>();
                    map.put("INTENT_DATA", parsBean.getUserId());
                    map.put("INTENT_CHAT_NAME", parsBean.getUserName());
                    // The in-app path opens chat with INTENT_CHAT_SEND_CARD false and a
                    // last_referrer. The notification path sends neither key.
                    map.put("INTENT_CHAT_SEND_CARD", false);
                    map.put("last_referrer","活动跳转入口");
                    ActToActManager.toActivity("/main/SingleChatActivity", map);
                }
                break;
            case 4://技能中心
                if(!loginInnerVerify()){ return; }
                ActToActManager.toActivity("/main/SkillCenterActivity");
                break;
            case 11://优惠券
                if(!loginInnerVerify()){ return; }
                // The coupon screen always opens with count 0 and hasAvailable false; the payload
                // is not read.
                HashMap<String,Object> hmPonCoupn = new HashMap<String,Object>();
                hmPonCoupn.put("couponNum",0);
                hmPonCoupn.put("hasAvailable",false);
                ActToActManager.toActivity("/main/CouponIndexActivity",hmPonCoupn);
                break;
            case 22://打开浏览器
                // Login is checked before the null test, so a signed-out user reaches the login
                // page even without a payload.
                if(!loginInnerVerify() || parsBean==null){ return; }
                BrowserLauncher.openInDefaultBrowser(context, parsBean.getWebUrl());
                break;
            case 24://成长中心页面
                if(!loginInnerVerify()){ return; }
                ActToActManager.toActivity("/main/GrowthCenterActivity");
                break;
            case 23://装扮
                if(!loginInnerVerify()){ return; }
                ActToActManager.toActivity("/main/DressUpActivity");
                break;
            case 7://钱包充值
                if(!loginInnerVerify()){ return; }
                ActToActManager.toActivity("/main/WalletRechargeCenterActivity");
                break;
            case 18://充值古币
                if(!loginInnerVerify()){ return; }
                ActToActManager.toActivity("/main/GuguBeanRechargeCenterActivity");
                break;
            case 20://充值记录
                if(!loginInnerVerify()){ return; }
                ActToActManager.toActivity("/main/WalletRechargeRecodeActivity");
                break;
            case 21://魅力记录
                if(!loginInnerVerify()){ return; }
                ActToActManager.toActivity("/main/CharmRcordActivity");
                break;
            case 13://游戏资讯
                // Game info needs no login, but it returns early when the payload is missing.
                if(parsBean==null){ return; }
                HashMap<String,Object> hashMap = new HashMap<>();
                hashMap.put("discover_info_game_id",parsBean.getGameId());
                ActToActManager.toActivity("/main/DiscoverActivity",hashMap);
                break;
            case 26://跳转房间通用接口
                if(parsBean!=null){
                    // The current screen is finished before the login and room checks. In case 26
                    // it therefore closes even when one of those checks stops the jump.
                    if(context!=null){
                        ((Activity)context).finish();
                    }
                    if(!loginInnerVerify()){ return; }
                    String roomId = parsBean.getRoomId();
                    // A true result from checkRoomEntryHostOnly ends the jump without opening the
                    // room.
                    if(CommonUtils.checkRoomEntryHostOnly(roomId)){
                        return;
                    }
                    Map<String,Object> vroHm = new HashMap<>();
                    vroHm.put("voiceRoomId", parsBean.getRoomId());
                    vroHm.put("last_referrer","活动跳转入口");
                    ActToActManager.toActivity("/voice/VoiceRoomActivity",vroHm);
                }
                break;
        }

    }

    /**
     * 页面活动js跳转
     */
    public static void jsJumpCounter(Context context, int jumpType, String data){
        // The payload is parsed here only to store activityId under app_act_input_id, and
        // nativeJump parses the same string again. A null or unparsable payload leaves the stored
        // id unchanged.
        JumpCommonBean parsBean = resJson(data);
        if(parsBean!=null){
            PreferenceUtil.setString("app_act_input_id",parsBean.getActivityId());
        }
        nativeJump(context,jumpType,data);
    }


    /**
     * 通知点击跳转
     * @param context
     * @param jumpType 界面
     * @param data 跳转参数 JSON
     */
    public static void jReceiverJump(Context context, int jumpType, String data){
        JumpCommonBean parsBean = resJson(data);
        //将通知内容上报服务端
        jPushParame(parsBean,data);
        // The report above is sent before routing and for every jump type, known or not, as long
        // as the payload parsed.
        switch(jumpType){
            case 0://首页
                // The notification path opens screens through toFlagsActivity with true. The
                // exceptions are the chat screen, which passes false, and case 25, which uses
                // plain toActivity.
                ActToActManager.toFlagsActivity("/main/MainActivity",null,true);
                break;
            case 1://登录页面
                ActToActManager.toFlagsActivity("/main/LoginActivity",null,true);
                break;
            case 2://链接跳转
                if(parsBean!=null){
                    try {
                        String uuuu = URLDecoder.decode(parsBean.getWebUrl(), "UTF-8");
                        if(uuuu.contains("token") && isApiHost(uuuu)){
                            uuuu = StringUtils.fixTokenParam(uuuu, "=")+ PreferenceUtil.getString("token");
                        }
                        boolean isNative = (parsBean.getIsNativeTitle()==0)?true:false;
                        Map<String,Object> obj = new HashMap<>();
                        obj.put("callborad_webUrl", uuuu);
                        obj.put("callborad_native", isNative);
                        ActToActManager.toFlagsActivity("/main/CallboradWebViewActivity",obj,true);
                    } catch( UnsupportedEncodingException e ){
                        e.printStackTrace();
                    }
                }
                break;
            case 3://商品详情
                if(parsBean!=null){
                    HashMap<String,Object> hm_commDetail = new HashMap<>();
                    hm_commDetail.put("order_conment_commodity_id",parsBean.getCommodityId());
                    hm_commDetail.put("last_referrer","活动跳转入口");
                    ActToActManager.toFlagsActivity("/main/CommidityInfoNewAct",hm_commDetail,true);
                }
                break;
            case 4://技能中心
                // Most gated cases here use loginVerify, which opens login through toFlagsActivity
                // without login_input_type. Cases 23 and 24 use loginInnerVerify, as nativeJump
                // does.
                if(!loginVerify(context)){ return; }
                ActToActManager.toFlagsActivity("/main/SkillCenterActivity",null,true);
                break;
            case 5://个人信息页面
                if(parsBean!=null){
                    if(!loginVerify(context)){ return; }
                    HashMap<String,Object> hm_personalInfo = new HashMap<>();
                    // As in nativeJump, userId must parse as a long or NumberFormatException
                    // propagates.
                    hm_personalInfo.put("userId",Long.parseLong(parsBean.getUserId()));
                    hm_personalInfo.put("last_referrer","活动跳转入口");
                    ActToActManager.toFlagsActivity("/main/PersonnalInfoActivity",hm_personalInfo,true);
                }
                break;
            case 6://下单
                if(parsBean!=null){
                    if(!loginVerify(context)){ return; }
                    HashMap<String,Object> hmo = new HashMap<>();
                    hmo.put("playCommidityId",parsBean.getCommodityId());
                    ActToActManager.toFlagsActivity("/main/ToAddOrderActivity",hmo,true);
                }
                break;
            case 7://充值
                if(!loginVerify(context)){ return; }
                ActToActManager.toFlagsActivity("/main/WalletRechargeCenterActivity",null,true);
                break;
            case 10://私信页面
                if(parsBean!=null){
                    if(!loginVerify(context)){ return; }
                    Map<String,Object> map = new HashMap<>();
                    map.put("INTENT_DATA", parsBean.getUserId());
                    map.put("INTENT_CHAT_NAME", parsBean.getUserName());
                    ActToActManager.toFlagsActivity("/main/SingleChatActivity", map,false);
                }
                break;
            case 11://优惠券
                if(!loginVerify(context)){ return; }
                HashMap<String,Object> hmPonCoupn = new HashMap<String,Object>();
                hmPonCoupn.put("couponNum",0);
                hmPonCoupn.put("hasAvailable",false);
                ActToActManager.toFlagsActivity("/main/CouponIndexActivity",hmPonCoupn,true);
                break;
            case 13://游戏资讯
                if(parsBean==null){ return; }
                HashMap<String,Object> hashMap = new HashMap<>();
                hashMap.put("discover_info_game_id",parsBean.getGameId());
                ActToActManager.toFlagsActivity("/main/DiscoverActivity",hashMap,true);
                break;
            case 17://语音房间
                if(parsBean!=null){
                    if(!loginVerify(context)){ return; }
                    // Unwraps context with unwrapActivity, as nativeJump does.
                    if(CommonUtils.checkEnterRoomPermission(CommonUtils.unwrapActivity(context),parsBean.getUserId(),parsBean.getRoomId())){
                        return;
                    }
                    Map<String,Object> vrod_hm = new HashMap<>();
                    vrod_hm.put("voiceRoomId", parsBean.getRoomId());
                    vrod_hm.put("last_referrer","活动跳转入口");
                    ActToActManager.toFlagsActivity("/voice/VoiceRoomActivity", vrod_hm,true);
                }
                break;
            case 18://充值古币
                if(!loginVerify(context)){ return; }
                ActToActManager.toFlagsActivity("/main/GuguBeanRechargeCenterActivity",null,true);
                break;
            case 20://充值记录
                if(!loginVerify(context)){ return; }
                ActToActManager.toFlagsActivity("/main/WalletRechargeRecodeActivity",null,true);
                break;
            case 21://魅力记录
                if(!loginVerify(context)){ return; }
                ActToActManager.toFlagsActivity("/main/CharmRcordActivity",null,true);
                break;

            case 22://打开浏览器
                if(!loginVerify(context) || parsBean==null){ return; }
                BrowserLauncher.openInDefaultBrowser(context, parsBean.getWebUrl());
                break;
            case 23://装扮
                if(!loginInnerVerify()){ return; }
                ActToActManager.toFlagsActivity("/main/DressUpActivity",null,true);
                break;
            case 24://成长中心页面
                if(!loginInnerVerify()){ return; }
                ActToActManager.toFlagsActivity("/main/GrowthCenterActivity",null,true);
                break;
            case 25://回到首页并切换到指定标签
                if(parsBean!=null){
                    ActToActManager.toActivity("/main/MainActivity");
                    // Case 25 differs from nativeJump here: instead of the todating event, it
                    // posts a TypeTabEventBusBean carrying the payload's tag and tab ids.
                    EventBus.getDefault().post(new TypeTabEventBusBean(parsBean.getTagId(),parsBean.getTabId()));
                }
                break;
        }
    }

    /**
     * Posts the raw JSON string, the stored userId and a pushId field as a form to app/note under
     * API_BASE_URL. A null bean sends nothing, so unparsable payloads are never reported.
     */
    public static void jPushParame(JumpCommonBean pars, String content){
        if(pars!=null){
            String userId = PreferenceUtil.getString("userId");
            OkHttpClient client = new OkHttpClient();
            FormBody.Builder device = new FormBody.Builder();
            device.add("pushId", "");
            device.add("pushContent", content);
            device.add("userId", userId);
            Request request = new Request.Builder().url(ApiConfig.API_BASE_URL + "app/note").post(device.build()).build();
            Call call = client.newCall(request);
            // enqueue runs the call on OkHttp's own threads and returns at once, so routing never
            // waits for the report; both outcomes are only logged.
            call.enqueue(new Callback(){
                @Override
                public void onFailure(Call call, IOException e ){
                    AppLogger.debug("jPushNote","jPush_onFailure");
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    AppLogger.debug("jPushNote","jPush_success");
                    // Closing the response releases its body and connection; the body itself is
                    // never read.
                    response.close();
                }
            });
        }
    }


    /**
     * 未登录时跳转登录页
     */
    private static boolean loginVerify(Context context){
        //未登录，直接跳转登录页
        if(PreferenceUtil.getString("isyouke").equals("0")
                || TextUtils.isEmpty(PreferenceUtil.getString("token"))){
            // A session counts as missing when isyouke equals "0" or the token is empty. Either
            // condition opens login and returns false, which tells the caller to stop.
            ActToActManager.toFlagsActivity("/main/LoginActivity",null,true);
            return false;
        }
        return true;
    }


    /**
     * 未登录时跳转登录页，携带 login_input_type
     */
    private static boolean loginInnerVerify(){
        //未登录，直接跳转登录页
        if( PreferenceUtil.getString("isyouke").equals("0")
                || TextUtils.isEmpty(PreferenceUtil.getString("token")) ){
            // Uses the same session test as loginVerify, but opens login through toActivity with
            // login_input_type 0.
            Map<String,Object> vrod_hm = new HashMap<>();
            vrod_hm.put("login_input_type", 0);
            ActToActManager.toActivity("/main/LoginActivity",vrod_hm);
            return false;
        }
        return true;
    }



    private static boolean isApiHost(String url){
        // Hosts are compared ignoring case, so upper- and lower-case forms match. A URL without a
        // host, such as a relative path, gives null and returns false.
        String host = Uri.parse(url).getHost();
        String apiHost = Uri.parse(ApiConfig.API_BASE_URL).getHost();
        return host != null && apiHost != null && host.equalsIgnoreCase(apiHost);
    }

    private static JumpCommonBean resJson(String data){
        // A null payload returns null without creating a Gson instance.
        if(data==null){ return null; }
        try {
            Gson gson = new Gson();
            // Any parse exception, such as malformed JSON, is swallowed and null is returned, so
            // callers treat bad input the same as missing input.
            return gson.fromJson(data, JumpCommonBean.class);
        }catch(Exception e){
        }
        return null;
    }





}
