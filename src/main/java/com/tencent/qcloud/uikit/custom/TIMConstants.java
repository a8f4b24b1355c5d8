/*
 * Groups application-wide constants: one int channel value, server and push-service settings,
 * string keys, fixed string IDs and a grid size. Every member is public static final with a
 * literal initializer, so Java inlines the values into calling code at compile time, and that code
 * must be rebuilt after a value here changes. Nothing in the class is computed or changed at run
 * time.
 */
package com.tencent.qcloud.uikit.custom;

/**
 * 客户端请求用户业务后台配置参数（包括接口和环境参数）。
 */
public class TIMConstants {
    public static final int APP_CHANNEL = 2;
    public static final String BUSIZ_SERVER_BASE_URL = "您自己换取userSig的业务服务器地址";
    /************************推送AppID*******************************/
    //小米推送
    public static final String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
    public static final String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";
    //华为推送
    public static final String HW_PUSH_APPID = "YOUR_HW_PUSH_APPID";
    //魅族推送
    public static final String MZ_PUSH_APPID = "YOUR_MZ_PUSH_APPID";
    public static final String MZ_PUSH_APPKEY = "YOUR_MZ_PUSH_APPKEY";
    //Vivo推送
    public static final String VIVO_PUSH_APPID = "YOUR_VIVO_PUSH_APPID";
    public static final String VIVO_PUSH_APPKEY = "YOUR_VIVO_PUSH_APPKEY";
    /************************************************************/
    //UMAppKey
    public static final String UM_APP_KEY = "YOUR_UM_APP_KEY";
    public static final String USER_TOKEN = "YOUR_USER_TOKEN";
    public static final String WEBPAY = "paywayweb";
    //客服后台（和店铺人员的消息通知）
    public static final String CALL_BOARD_ID = "-999";

    /**
     * The string values from here down all differ from one another, so no two constants alias the
     * same key or ID.
     */
    public static final String INTENT_CHAT_NAME = "INTENT_CHAT_NAME";
    public static final String INTENT_CHAT_SEND_CARD = "INTENT_CHAT_SEND_CARD";
    public static final String INTENT_CHAT_COMMODITY_ID = "INTENT_CHAT_COMMODITY_ID";
    //跳转页面传值或共享值的键
    public static final String INTENT_DATA = "INTENT_DATA";
    public static final String IS_GROUP = "IS_GROUP";
    /**
     * "vcUnRead" is a prefix of VC_ROOM_UNREAD_MSG_TYPE's "vcUnReadCount", but exact-match lookups
     * treat the two as separate keys.
     */
    public static final String TUI_VC_UNREAD_MSG = "vcUnRead";
    public static final String TUI_VC_OPEN_VIP = "openVipCard";
    // 发现 的key
    public static final String DISCOVER_INFO_SHOW_TYPE = "discover_info_show_type";
    public static final String DISCOVER_INFO_GAME_URL = "discover_info_game_url";
    public static final String DISCOVER_INFO_GAME_NAME = "discover_info_game_name";
    public static final String DISCOVER_INFO_GAME_ID = "discover_info_game_id";
    public static final String DISCOVER_INFO_TYPE = "discover_info_type";
    //订单确认页面传值的key
    public static final String ORDER_ADDORDER_PARAM = "order_addorder_param";

    //订单详情页面传值的key
    public static final String ORDER_DETAILS_PARAM = "order_details_param";

    //评价订单页面传值的key
    public static final String ORDER_CONMENT_ORDER_ID = "order_conment_order_id";
    public static final String ORDER_CONMENT_COMMODITY_ID = "order_conment_commodity_id";
    public static final String ORDER_CONMENT_USER_ICON = "order_conment_user_icon";
    public static final String ORDER_CONMENT_USER_NAME = "order_conment_iser_name";
    //TIM刷新消息信息
    public static final String IM_C2C_MESSAGE_REFRESH = "im_c2c_message_refresh";
    public static final String IM_C2C_MESSAGE_REFRESHOK = "im_c2c_message_refreshok";
    /**
     * These IDs and SYSTEM_MSG_SERVICE_ID are strings, not numbers, so any comparison against them
     * must use equals rather than ==.
     */
    public static final String SYSTEM_MSG_ID = "0";
    public static final String SYSTEM_MSG2_ID = "-1";
    public static final String SYSTEM_MSG3_ID = "-2";
    public static final String SYSTEM_MSG_SERVICE_ID = "111000";

    public static final String TUI_USERID = "userId";
    public static final String VC_ROOM_UNREAD_MSG_TYPE = "vcUnReadCount";

    /**
     * Equals the page size written as the literal 8 in VcGridViewAdapter's constructors; the two
     * are not linked, so changing this constant alone does not resize those pages.
     */
    public static final int PUB_VC_GIFT_GRID_NUM = 8;

    public static final String VOICE_ROOM_ID = "voice_room_id";
    /*语聊房主页筛选进入房间*/
    public static final String VOICE_ROOM_HOME_ID = "voice_room_home_id";
    /*音乐房*/
    public final static String VOICE_ROOM_MUSIC_ROOM_ID = "voice_room_music_room_id";
    public final static String VOICE_ROOM_MUSIC_TYPE = "voice_room_music_type";
}
