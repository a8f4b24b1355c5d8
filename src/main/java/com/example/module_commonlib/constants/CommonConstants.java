/*
 * Gathers shared keys and numbers as static fields of one class: strings used as tags or keys,
 * small int codes in several groups, and one mutable int. Every field except
 * IM_C2C_MESSAGE_RED_DOT is static final with a constant initializer, so its value is copied into
 * callers at compile time and changing it needs those callers rebuilt. Values compare as exact,
 * case-sensitive strings or plain ints, so groups that reuse the same numbers cannot be told apart
 * by value alone.
 */
package com.example.module_commonlib.constants;

/**
 * 公共constants
 */
public class CommonConstants {
    /**
     * The three keys here share the prefix urlConfig_, and API_URL_CONFIG below is that prefix
     * without the underscore. A startsWith test on urlConfig therefore matches all four, while
     * equals matches just one.
     */
    public static final String URL_CONFIG_DEV = "urlConfig_dev";
    public static final String URL_CONFIG_TEST = "urlConfig_test";
    public static final String URL_CONFIG_ONLINE = "urlConfig_online";
    public static final String API_URL_CONFIG = "urlConfig";
    public static final String BASE_URL_HEADER_KEY = "url_header_type";
    public static final String ZFB_PAY_SUCCESS = "zfbPaySuccess";
    public static final String PRESON_RELEASE_DYNAMIC = "preson_release_dynamic";
    public static final String WEB_REQUESR_REFRESH = "web_request_refresh";
    /**
     * PAY_WEIXIN, PAY_ZFB and PAY_OTHER are 0, 1 and 2, the same ints as PUB_CONSTANT_0 to
     * PUB_CONSTANT_2, so an int alone does not say which group it came from.
     */
    public static final int PAY_WEIXIN = 0;
    public static final int PAY_ZFB = 1;
    public static final int PAY_OTHER = 2;
    public static final String ORDER_DETAILS_REFRESH = "order_details_refresh";
    public static final String ORDER_DETAILS_RETURN = "order_details_return";
    public static final String ORDER_REJECT_RETURN = "order_reject_return";
    /**
     * The value spells guangzhu although the name is GUANZHU, so code that matches on the string
     * must use the value. The value guangzhu is also a prefix of GUANZHUSUCC's value.
     */
    public static final String GUANZHU = "guangzhu";
    public static final String GUANZHUSUCC = "guangzhusucc";
    public static final String JINMAI = "jinmai";
    public static final String TODT = "todating";
    public static final String REPORTSHOW = "reportshow";
    public static final String MSBQ = "maishangbiaoqing";
    public static final String SENDGIFT = "sendgift";
    public static final String KICKPEOPLE = "kickpeople";
    public static final String CLOSEROOM = "closeroom";
    public static final String XIAMAI = "xiamai";
    public static final String ROOMCONTROL = "roomControl";
    public static final String DAOJISHI = "daojishi";
    public static final String BAOXIA = "baoxia";
    /**
     * Key values mix camelCase, snake_case and plain lowercase. Since String.equals is
     * case-sensitive, againZD and againzd would be different keys.
     */
    public static final String AGAIN_ZADAN = "againZD";
    public static final String YMCAL = "youmical";
    public static final String SMZWC = "smzwc";
    public static final String SQLTS = "sqlts";
    public static final String ZD_OHB = "zdohb";
    public static final String ZD_XYB = "zdxyb";
    public static final String ZD_NOTICE = "zdnotice";
    public static final String ZD_GETXYB = "zdgetxyb";
    public static final String MAKESKILLSUCC = "makeskillsucc";
    /**
     * REPORT's value is a prefix of REPORTSHOW's, so the two differ under equals but both pass a
     * startsWith("report") test.
     */
    public static final String REPORT = "report";
    public final static String VOICE_ROOM_REFRESH = "voice_room_refresh";//语音房间UI刷新
    public final static String VOICE_ROOM_BACKGROUND_REFRESH = "voice_background_music_refresh";//背景音乐
    /**
     * This shares its trailing comment with VOICE_ROOM_REFRESH but holds a different value,
     * audio_pause_refresh. An equals comparison against one of the two never matches the other.
     */
    public final static String VOICE_ANIMATION_REFRESH = "audio_pause_refresh";//语音房间UI刷新
    public static final String LOGIN_IM_LOGINFAILD = "imloginfaild";
    public static final String SHOWNUMKEYBORD = "shownumbord";
    public static final String NEW_STATUS_ZB = "newStatusZB";
    public static final String NEW_STATUS_HY = "newStatusHY";
    public static final String MINE_NEW_STATUS_BACK_TAG = "mineBackStatusTag";
    public static final String VOICE_ROOM_IM_ID = "voice_room_im_id";//语音房间IM群ID
    public final static String VOICE_SHARE_SUCC_CALLBACK = "voice_share_succ";
    public static final String VOI_GET_ACT_GIFT_STYPA = "voi_getActGift";//领取能领的语音房间活动礼物
    public static final String VC_GIFTTYPE_TAG = "vcGiftTypeTag";//存放vc赠送礼物类型
    public static final String SCROLL_TO_DOWN = "scrollToDown";
    public static final String SCROLL_TO_UP = "scrollToUp";
    public static final String COMMIDITY_REFRESH_STATUS = "commidityStatusRefresh";//更新订单详情
    public static final String LOGIN_BACK_REFRESH_TAG = "loginBackRefresh";//登陆返回键
    /**
     * This is the only non-final field. It is read and written at run time rather than copied into
     * callers, so all classes share the one value, which starts at 0; nothing here bounds or
     * resets it.
     */
    public static int IM_C2C_MESSAGE_RED_DOT = 0;
    /**
     * The six EVENT_SERSORS keys share the Sersors_ prefix in both name and value, and each must
     * be matched exactly as spelled.
     */
    public static final String EVENT_SERSORS_FACE = "Sersors_Face";
    public static final String EVENT_SERSORS_CAMERA = "Sersors_Camera";
    public static final String EVENT_SERSORS_PHOTO = "Sersors_Photo";
    public static final String EVENT_SERSORS_GIFT = "Sersors_Gift";
    public static final String EVENT_SERSORS_RADIO = "Sersors_Radio";
    public static final String EVENT_SERSORS_SENDMSG = "Sersors_SendMsg";
    /**
     * Unlike the other keys, its value is all upper case and equals the field name.
     */
    public static final String INTENT_DATA = "INTENT_DATA";
    public static final String INPUT_LOGIN_TYPE = "login_input_type";
    public static final String HAVE_PERMISSION = "have_permission";
    public static final String PUB_WEB_REFRESH_EVENT = "refreshWebEvent";
    /**
     * PUB_CONSTANT_MINUS_1 through PUB_CONSTANT_100 are 102 fields whose value always equals the
     * number in the name, running from -1 to 100 with no gaps; for example, PUB_CONSTANT_37 is 37.
     * A value read back as 37 therefore cannot be traced to one particular use by value alone.
     */
    public static final int PUB_CONSTANT_MINUS_1 = -1;
    public static final int PUB_CONSTANT_0 = 0;
    public static final int PUB_CONSTANT_1 = 1;
    public static final int PUB_CONSTANT_2 = 2;
    public static final int PUB_CONSTANT_3 = 3;
    public static final int PUB_CONSTANT_4 = 4;
    public static final int PUB_CONSTANT_5 = 5;
    public static final int PUB_CONSTANT_6 = 6;
    public static final int PUB_CONSTANT_7 = 7;
    public static final int PUB_CONSTANT_8 = 8;
    public static final int PUB_CONSTANT_9 = 9;
    public static final int PUB_CONSTANT_10 = 10;
    public static final int PUB_CONSTANT_11 = 11;
    public static final int PUB_CONSTANT_12 = 12;
    public static final int PUB_CONSTANT_13 = 13;
    public static final int PUB_CONSTANT_14 = 14;
    public static final int PUB_CONSTANT_15 = 15;
    public static final int PUB_CONSTANT_16 = 16;
    public static final int PUB_CONSTANT_17 = 17;
    public static final int PUB_CONSTANT_18 = 18;
    public static final int PUB_CONSTANT_19 = 19;
    public static final int PUB_CONSTANT_20 = 20;
    public static final int PUB_CONSTANT_21 = 21;
    public static final int PUB_CONSTANT_22 = 22;
    public static final int PUB_CONSTANT_23 = 23;
    public static final int PUB_CONSTANT_24 = 24;
    public static final int PUB_CONSTANT_25 = 25;
    public static final int PUB_CONSTANT_26 = 26;
    public static final int PUB_CONSTANT_27 = 27;
    public static final int PUB_CONSTANT_28 = 28;
    public static final int PUB_CONSTANT_29 = 29;
    public static final int PUB_CONSTANT_30 = 30;
    public static final int PUB_CONSTANT_31 = 31;
    public static final int PUB_CONSTANT_32 = 32;
    public static final int PUB_CONSTANT_33 = 33;
    public static final int PUB_CONSTANT_34 = 34;
    public static final int PUB_CONSTANT_35 = 35;
    public static final int PUB_CONSTANT_36 = 36;
    public static final int PUB_CONSTANT_37 = 37;
    public static final int PUB_CONSTANT_38 = 38;
    public static final int PUB_CONSTANT_39 = 39;
    public static final int PUB_CONSTANT_40 = 40;
    public static final int PUB_CONSTANT_41 = 41;
    public static final int PUB_CONSTANT_42 = 42;
    public static final int PUB_CONSTANT_43 = 43;
    public static final int PUB_CONSTANT_44 = 44;
    public static final int PUB_CONSTANT_45 = 45;
    public static final int PUB_CONSTANT_46 = 46;
    public static final int PUB_CONSTANT_47 = 47;
    public static final int PUB_CONSTANT_48 = 48;
    public static final int PUB_CONSTANT_49 = 49;
    public static final int PUB_CONSTANT_50 = 50;
    public static final int PUB_CONSTANT_51 = 51;
    public static final int PUB_CONSTANT_52 = 52;
    public static final int PUB_CONSTANT_53 = 53;
    public static final int PUB_CONSTANT_54 = 54;
    public static final int PUB_CONSTANT_55 = 55;
    public static final int PUB_CONSTANT_56 = 56;
    public static final int PUB_CONSTANT_57 = 57;
    public static final int PUB_CONSTANT_58 = 58;
    public static final int PUB_CONSTANT_59 = 59;
    public static final int PUB_CONSTANT_60 = 60;
    public static final int PUB_CONSTANT_61 = 61;
    public static final int PUB_CONSTANT_62 = 62;
    public static final int PUB_CONSTANT_63 = 63;
    public static final int PUB_CONSTANT_64 = 64;
    public static final int PUB_CONSTANT_65 = 65;
    public static final int PUB_CONSTANT_66 = 66;
    public static final int PUB_CONSTANT_67 = 67;
    public static final int PUB_CONSTANT_68 = 68;
    public static final int PUB_CONSTANT_69 = 69;
    public static final int PUB_CONSTANT_70 = 70;
    public static final int PUB_CONSTANT_71 = 71;
    public static final int PUB_CONSTANT_72 = 72;
    public static final int PUB_CONSTANT_73 = 73;
    public static final int PUB_CONSTANT_74 = 74;
    public static final int PUB_CONSTANT_75 = 75;
    public static final int PUB_CONSTANT_76 = 76;
    public static final int PUB_CONSTANT_77 = 77;
    public static final int PUB_CONSTANT_78 = 78;
    public static final int PUB_CONSTANT_79 = 79;
    public static final int PUB_CONSTANT_80 = 80;
    public static final int PUB_CONSTANT_81 = 81;
    public static final int PUB_CONSTANT_82 = 82;
    public static final int PUB_CONSTANT_83 = 83;
    public static final int PUB_CONSTANT_84 = 84;
    public static final int PUB_CONSTANT_85 = 85;
    public static final int PUB_CONSTANT_86 = 86;
    public static final int PUB_CONSTANT_87 = 87;
    public static final int PUB_CONSTANT_88 = 88;
    public static final int PUB_CONSTANT_89 = 89;
    public static final int PUB_CONSTANT_90 = 90;
    public static final int PUB_CONSTANT_91 = 91;
    public static final int PUB_CONSTANT_92 = 92;
    public static final int PUB_CONSTANT_93 = 93;
    public static final int PUB_CONSTANT_94 = 94;
    public static final int PUB_CONSTANT_95 = 95;
    public static final int PUB_CONSTANT_96 = 96;
    public static final int PUB_CONSTANT_97 = 97;
    public static final int PUB_CONSTANT_98 = 98;
    public static final int PUB_CONSTANT_99 = 99;
    /**
     * This is the top of the run; nothing here defines PUB_CONSTANT values above 100.
     */
    public static final int PUB_CONSTANT_100 = 100;
    /**
     * 200 lies outside -1 to 100, so this code differs from every PUB_CONSTANT value and from
     * every other int in this class.
     */
    public static final int PUB_INTENT_REQUEST_REFRESH = 200;
    /**
     * 8 is also the value of PUB_CONSTANT_8 and MINE_FUNCTION_QSNMS, so comparing ints cannot show
     * which of these was meant.
     */
    public static final int PUB_VC_GIFT_GRID_NUM = 8;
    /**
     * The MINE_FUNCTION codes run from 1 to 10 with no gaps or repeats, so a switch over them has
     * ten distinct labels. Putting PUB_CONSTANT_1 to PUB_CONSTANT_10 in the same switch would
     * repeat values and fail to compile.
     */
    public static final int MINE_FUNCTION_ZHUANGBAN = 1;
    public static final int MINE_FUNCTION_HUIYUAN = 2;
    public static final int MINE_FUNCTION_RENZHENG = 3;
    public static final int MINE_FUNCTION_VOICEROOM = 4;
    public static final int MINE_FUNCTION_YAOQING = 5;
    public static final int MINE_FUNCTION_KEFU = 6;
    public static final int MINE_FUNCTION_SHEZHI = 7;
    public static final int MINE_FUNCTION_QSNMS = 8;
    public static final int MINE_FUNCTION_BANDGE = 9;
    /**
     * This is the highest MINE_FUNCTION code. A new code taking 11 keeps the run contiguous and
     * unique.
     */
    public static final int MINE_FUNCTION_HUDONG = 10;
}
