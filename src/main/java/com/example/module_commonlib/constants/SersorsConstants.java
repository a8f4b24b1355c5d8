/*
 * Holds only string constants for analytics tracking. The groups are lowercase event names,
 * Chinese labels written as page-action, short hyphenated codes, property key names, and page
 * names for the last_referrer property. Most labels have a code under the same name suffix, e.g.
 * SA_VALUE_WDDJQB with SA_KEY_WDDJQB. Every field is a public static final String set from a
 * literal, so it is a compile-time constant that Java copies into each class reading it; a changed
 * value reaches a caller only after that caller is recompiled.
 */
package com.example.module_commonlib.constants;

/**
 * Declares only static fields, so instances carry no state; read the fields through the class
 * name.
 */
public class SersorsConstants {

    /**
     * event
     */
    public final static String SA_ENTER_ROOM = "enter_room";
    /**
     * Event names here are lowercase snake_case strings, and receivers match them by exact text,
     * so renaming a value splits the data recorded before and after the change.
     */
    public final static String SA_MIC_CLICK = "mic_click";
    public final static String SA_PLAY_FUNC_CLICK = "play_func_click";
    public final static String SA_ROOM_FUNC_CLICK = "room_func_click";
    public final static String SA_PLAY_CARD_CLICK = "play_card_click";
    public final static String SA_PAGE_VIEW = "page_view";
    /**
     * These two values keep an sa_ prefix, unlike the other event names, so the name minus SA_ is
     * not the string sent.
     */
    public final static String SA_PAGE_STAY_ID = "sa_page_stay_id";
    public final static String SA_PAGE_STAY_NAME = "sa_page_stay_name";
    /**
     * The name ends in _CLICK but the string is hall, so search for this event by its value, not
     * by its name.
     */
    public final static String SA_FIND_TAB_CLICK = "hall";//底部找伴tab
    public final static String SA_DOWN_TAB_CLICK = "down_tab_click";//底部tab
    public final static String SA_PLAY_COMMENT_PLAYER = "comment_player";//点评

    /**
     * event --- value
     */
    public final static String SA_VALUE_JTYDJFJ = "聊天页-点击房间次数";
    /**
     * Each label in this block starts with 聊天页- and pairs with the JTY- code of the same suffix,
     * e.g. SA_VALUE_JTYDJFW with SA_KEY_JTYDJFW, whose value is JTY-DJFW.
     */
    public final static String SA_VALUE_JTYDJFW = "聊天页-点击飞吻";
    public final static String SA_VALUE_JTYDJGG = "聊天页-点击公告次数";
    public final static String SA_VALUE_JTYDJGZ = "聊天页-点击关注次数";
    public static final String SA_VALUE_JTYDJJN = "聊天页-点击技能";
    public static final String SA_VALUE_JTYDJLT = "聊天页-点击聊天条";
    public final static String SA_VALUE_JTYDJXT = "聊天页-点击系统消息次数";

    /**
     * Unlike the blocks around it, these labels carry no page prefix, and no SA_KEY_ code in this
     * class shares their suffixes.
     */
    public static final String SA_VALUE_GAME_COMMIDITY_INFO = "技能详情页";

    public static final String SA_VALUE_COMMIDITY_PJ = "评价";
    /**
     * Holds the same text as SA_VALUE_VOI_GUANGZHU; equal strings compare equal, so a receiver
     * cannot tell which of the two was sent.
     */
    public static final String SA_VALUE_COMMIDITY_FOCUS = "关注";
    public static final String SA_VALUE_COMMIDITY_SHARE = "分享";
    /**
     * Same text as SA_VALUE_IM_CHAT, so the two constants are indistinguishable by value.
     */
    public static final String SA_VALUE_COMMIDITY_TO_CHAT = "聊一聊";
    public static final String SA_VALUE_COMMIDITY_YTXD = "约ta下单";
    public static final String SA_VALUE_COMMIDITY_XJSF = "询价上分";
    public static final String SA_VALUE_COMMIDITY_YYBF = "语音播放";

    /**
     * The twelve 我的- labels pair one for one with the twelve WD- codes below, e.g. SA_VALUE_WDDJGB
     * with SA_KEY_WDDJGB = WD-DJGB.
     */
    public final static String SA_VALUE_WDDJGB = "我的-点击贵宾徽章";
    public static final String SA_VALUE_WDDJDD = "我的-点击订单";
    public static final String SA_VALUE_WDDJDJ = "我的-点击等级";
    public static final String SA_VALUE_WDDJFS = "我的-点击粉丝";
    public static final String SA_VALUE_WDDJGZ = "我的-点击关注";
    public static final String SA_VALUE_WDDJJN = "我的-点击互动技能";
    public static final String SA_VALUE_WDDJLL = "我的-点击最近浏览";
    public static final String SA_VALUE_WDDJLTS = "我的-点击申请聊天室";
    public final static String SA_VALUE_WDDJQB = "我的-点击钱包";
    public final static String SA_VALUE_WDDJWT = "我的-点击常见问题";
    public final static String SA_VALUE_WDDJYQ = "我的-邀请分享";
    public static final String SA_VALUE_WDDJZB = "我的-点击装扮";

    /**
     * The eight 约单- labels pair with the eight YD- codes below by shared suffix.
     */
    public static final String SA_VALUE_YDDJJD = "约单-点击接单";
    public static final String SA_VALUE_YDDJKS = "约单-点击开始";
    public static final String SA_VALUE_YDDJQR = "约单-点击邀约";
    /**
     * The codes for these two labels differ only in the last character, + for the add label and -
     * for the subtract label, so both characters must survive any cleaning of the code text.
     */
    public static final String SA_VALUE_YDDJSC_ADD = "约单-点击订单时长加";
    public static final String SA_VALUE_YDDJSC_SUB = "约单-点击订单时长减";
    public static final String SA_VALUE_YDDJSY = "约单-点击声音";
    public static final String SA_VALUE_YDDJWC = "约单-点击完成";
    public static final String SA_VALUE_YDKHPF = "约单-点击评分";

    /**
     * Pairs with SA_KEY_YDTCDJGB and SA_KEY_YDTCDJJR under the YDTC- prefix.
     */
    public static final String SA_VALUE_YDTCDJGB = "引导弹窗-关闭弹窗";
    public static final String SA_VALUE_YDTCDJJR = "引导弹窗-进入房间";

    /**
     * Pairs with SA_KEY_YLDJBQ and SA_KEY_YLDJYD, which sit at the end of the class.
     */
    public static final String SA_VALUE_YLDJBQ = "约恋-点击进入个人信息";
    public static final String SA_VALUE_YLDJYD = "约恋-点击约单";

    /**
     * Tab labels carry no page prefix; SA_VALUE_TAB_NAME_XX holds the same 消息 text as
     * SA_VALUE_VOI_XIAOXI.
     */
    public final static String SA_VALUE_TAB_NAME_SS = "聊天室";
    public final static String SA_VALUE_TAB_NAME_FX = "发现";
    public final static String SA_VALUE_TAB_NAME_XX = "消息";
    public final static String SA_VALUE_TAB_NAME_WD = "我的";

    /**
     * SA_VALUE_DL and SA_VALUE_ZC pair with the two-letter codes SA_KEY_DL and SA_KEY_ZC;
     * SA_VALUE_ENTER has no code.
     */
    public static final String SA_VALUE_DL = "登录";
    public final static String SA_VALUE_ENTER = "进入砸蛋";
    public final static String SA_VALUE_ZC = "注册";

    /**
     * Bare counterparts of the FJN-ZD labels below. SA_VALUE_SS is the 66 variant, though its name
     * has no digits.
     */
    public final static String SA_VALUE_ONE = "1砸";
    public final static String SA_VALUE_SS = "66砸";
    public final static String SA_VALUE_TEN = "10砸";
    public final static String SA_VALUE_GZ = "规则";
    /**
     * Pairs with SA_KEY_ZSCZ, the ZS-CZ code at the end of the class.
     */
    public final static String SA_VALUE_ZSCZ = "钻石充值";
    public final static String SA_VALUE_OHB = "欧皇榜";
    public final static String SA_VALUE_WXY = "游戏记录";
    public final static String SA_VALUE_XY = "幸运记录";

    /**
     * The nineteen 房间内- labels pair with the nineteen FJN- codes below. The five smashing labels
     * use three-part codes of the form FJN-ZD-xxxx, the rest use two parts.
     */
    public static final String SA_VALUE_FJNBQDJ = "房间内-表情点击";
    public static final String SA_VALUE_FJNDJGZ = "房间内-点击麦位-点击加关注";
    public static final String SA_VALUE_FJNDJKM = "房间内-点击空麦位";
    public static final String SA_VALUE_FJNDJLH = "房间内-点击礼物盒";
    public static final String SA_VALUE_FJNDJSL = "房间内-点击麦位-点击送礼物";
    public static final String SA_VALUE_FJNDJSX = "房间内-点击缩小房间";
    public static final String SA_VALUE_FJNDJTX = "房间内-点击麦位-点击头像";
    public static final String SA_VALUE_FJNDZDR = "房间内-pk场进入";
    public static final String SA_VALUE_FJNLTDJ = "房间内-聊天点击";
    public static final String SA_VALUE_FJNSXFH = "房间内-点击缩小房间返回";
    public static final String SA_VALUE_FJNWQCZ = "房间内-送礼物自动拉起充值";
    public static final String SA_VALUE_FJNZD1ZCS = "房间内-砸蛋-1砸";
    public static final String SA_VALUE_FJNZD66CS = "房间内-砸蛋-66砸";
    public static final String SA_VALUE_FJNZDDJZD = "房间内-砸蛋-点击砸蛋";
    public static final String SA_VALUE_FJNZDLQCZ = "房间内-砸蛋-无钱自动拉起充值";
    /**
     * Despite the SZ in its name, this is the 10砸 label; its code is FJN-ZD-SZCS.
     */
    public static final String SA_VALUE_FJNZDSZCS = "房间内-砸蛋-10砸";
    public static final String SA_VALUE_FJNZSBX = "房间内-点击赠送宝箱";
    public static final String SA_VALUE_FJN1MFR = "房间内-1麦场进入";
    public static final String SA_VALUE_FJN9MFR = "房间内-9麦场进入";


    /**
     * The eight 个人信息- labels pair with the eight GRBQ- codes below by shared suffix.
     */
    public final static String SA_VALUE_GRBQDJLT = "个人信息-点击聊天室";
    public final static String SA_VALUE_GRBQDJTP = "个人信息-点击图片";
    public final static String SA_VALUE_GRBQDJYD = "个人信息-点击约单";
    public static final String SA_VALUE_GRBQDJDT = "个人信息-点击动态";
    public final static String SA_VALUE_GRBQDJGZ = "个人信息-点击关注";
    public static final String SA_VALUE_GRBQDJJN = "个人信息-点击技能";
    public static final String SA_VALUE_GRBQDJLYL = "个人信息-点击聊一聊";
    public static final String SA_VALUE_GRBQBFSY = "个人信息-播放声音";

    /**
     * SA_VALUE_MIC_UP holds the same 上麦 text as SA_VALUE_VOI_SHANGMAI.
     */
    public final static String SA_VALUE_MIC_UP = "上麦";
    public final static String SA_VALUE_MIC_DOWN = "下麦";


    /**
     * Bare labels with no page prefix and no paired codes; SA_VALUE_IM_GIFT equals
     * SA_VALUE_VOI_LIWU.
     */
    public final static String SA_VALUE_IM_CAMERA = "相机";
    public final static String SA_VALUE_IM_CHAT = "聊一聊";
    public final static String SA_VALUE_IM_EMOT = "表情";
    public final static String SA_VALUE_IM_GIFT = "礼物";
    public final static String SA_VALUE_IM_MIC = "麦克风";
    public final static String SA_VALUE_IM_PICT = "图片";
    public final static String SA_VALUE_IM_SEND_MSG = "发送消息";

    /**
     * These labels share the 聊天页- prefix with the JTY block, but pair with LTY- codes, so the page
     * prefix alone does not pick the code family.
     */
    public static final String SA_VALUE_LTYFSBQ = "聊天页-发送表情";
    public static final String SA_VALUE_LTYFSLW = "聊天页-发送礼物";
    public static final String SA_VALUE_LTYFSTP = "聊天页-发送图片";
    public static final String SA_VALUE_LTYFSWZ = "聊天页-发送文字";
    public static final String SA_VALUE_LTYFSYY = "聊天页-发送语音";

    /**
     * Labels here pair with LTS- codes. SA_VALUE_LTSFSPZ keeps the LTS name and code, though its
     * text starts with 聊天页-.
     */
    public static final String SA_VALUE_LTSFJDJ = "聊天室-房间点击";
    public static final String SA_VALUE_LTSGGDJ = "聊天室-广告";
    public static final String SA_VALUE_LTSSSWC = "聊天室-搜索完成";
    public static final String SA_VALUE_LTSFSPZ = "聊天页-拍照";
    /**
     * These 发现页- labels keep LTS in their names, but their codes below use the FXY- prefix, e.g.
     * SA_KEY_LTSTX = FXY-TXDJ.
     */
    public static final String SA_VALUE_LTS = "发现页-聊天室";
    public static final String SA_VALUE_LTSTX = "发现页-头像";
    public static final String SA_VALUE_LTSGG = "发现页-广告";
    public static final String SA_VALUE_LTSSS = "发现页-搜索完成";
    public static final String SA_VALUE_LTSGZ = "发现页-关注";

    /**
     * 个人信息场景
     */
    public final static String SA_KEY_FUNC_NAME = "func_name";
    /**
     * Codes here are uppercase, scene prefix then hyphen then action. func_name above sits under
     * the same heading but is a snake_case property key, like those near the end.
     */
    public final static String SA_KEY_GRBQBFSY = "GRBQ-BFSY";
    public final static String SA_KEY_GRBQDJDT = "GRBQ-DJDT";
    public final static String SA_KEY_GRBQDJGZ = "GRBQ-DJGZ";
    public final static String SA_KEY_GRBQDJJN = "GRBQ-DJJN";
    public final static String SA_KEY_GRBQDJLT = "GRBQ-DJLT";
    public final static String SA_KEY_GRBQDJLYL = "GRBQ-DJLYL";
    public final static String SA_KEY_GRBQDJTP = "GRBQ-DJTP";
    public final static String SA_KEY_GRBQDJYD = "GRBQ-DJYD";

    /**
     * 聊天页场景
     */
    public final static String SA_KEY_JTYDJFJ = "JTY-DJFJ";
    /**
     * JTY- codes for the 聊天页- labels at the top of the value blocks.
     */
    public final static String SA_KEY_JTYDJFW = "JTY-DJFW";
    public final static String SA_KEY_JTYDJGG = "JTY-DJGG";
    public final static String SA_KEY_JTYDJGZ = "JTY-DJGZ";
    public final static String SA_KEY_JTYDJJN = "JTY-DJJN";
    public final static String SA_KEY_JTYDJLT = "JTY-DJLT";
    public final static String SA_KEY_JTYDJXT = "JTY-DJXT";

    /**
     * 我的场景
     */
    public final static String SA_KEY_WDDJDD = "WD-DJDD";
    /**
     * WD- codes; the order differs from the matching labels, so pair them by suffix, not by
     * position.
     */
    public final static String SA_KEY_WDDJDJ = "WD-DJDJ";
    public final static String SA_KEY_WDDJFS = "WD-DJFS";
    public final static String SA_KEY_WDDJGZ = "WD-DJGZ";
    public final static String SA_KEY_WDDJJN = "WD-DJJN";
    public final static String SA_KEY_WDDJLL = "WD-DJLL";
    public final static String SA_KEY_WDDJQB = "WD-DJQB";
    public final static String SA_KEY_WDDJGB = "WD-DJGB";
    public final static String SA_KEY_WDDJZB = "WD-DJZB";
    public final static String SA_KEY_WDDJLTS = "WD-DJLTS";
    public final static String SA_KEY_WDDJWT = "WD-DJWT";
    public final static String SA_KEY_WDDJYQ = "WD-DJYQ";


    /**
     * 约单场景
     */
    public final static String SA_KEY_YDDJJD = "YD-DJJD";
    /**
     * YD- codes; SA_KEY_YDDJSC_ADD and SA_KEY_YDDJSC_SUB end in + and - rather than in letters.
     */
    public final static String SA_KEY_YDDJKS = "YD-DJKS";
    public final static String SA_KEY_YDDJQR = "YD-DJQR";
    public final static String SA_KEY_YDDJSY = "YD-DJSY";
    public final static String SA_KEY_YDDJSC_ADD = "YD-DJSC+";
    public final static String SA_KEY_YDDJSC_SUB = "YD-DJSC-";
    public final static String SA_KEY_YDDJWC = "YD-DJWC";
    public final static String SA_KEY_YDKHPF = "YD-KHPF";

    /**
     * 弹窗场景
     */
    public final static String SA_KEY_YDTCDJGB = "YDTC-DJGB";
    /**
     * YDTC- codes for the two popup labels.
     */
    public final static String SA_KEY_YDTCDJJR = "YDTC-DJJR";




    /**
     * 砸蛋场景
     */
    public final static String SA_KEY_FJNZDDJZD = "FJN-ZD-DJZD";
    /**
     * Smashing codes nest a ZD- segment between the FJN- prefix and the action.
     */
    public final static String SA_KEY_FJNZD66CS = "FJN-ZD-66CS";
    public final static String SA_KEY_FJNZD1ZCS = "FJN-ZD-1ZCS";
    public final static String SA_KEY_FJNZDSZCS = "FJN-ZD-SZCS";
    public final static String SA_KEY_FJNZDLQCZ = "FJN-ZD-LQCZ";


    /**
     * Fourteen two-part FJN- codes, one for each non-smashing 房间内- label.
     */
    public final static String SA_KEY_FJNBQDJ = "FJN-BQDJ";
    public final static String SA_KEY_FJNDJGZ = "FJN-DJGZ";
    public final static String SA_KEY_FJNDJKM = "FJN-DJKM";
    public final static String SA_KEY_FJNDJLH = "FJN-DJLH";
    public final static String SA_KEY_FJNDJSL = "FJN-DJSL";
    public final static String SA_KEY_FJNDJSX = "FJN-DJSX";
    public final static String SA_KEY_FJNDJTX = "FJN-DJTX";
    public final static String SA_KEY_FJNDZDR = "FJN-DZDR";
    public final static String SA_KEY_FJNLTDJ = "FJN-LTDJ";
    public final static String SA_KEY_FJNSXFH = "FJN-SXFH";
    public final static String SA_KEY_FJNWQCZ = "FJN-WQCZ";
    public final static String SA_KEY_FJN1MFR = "FJN-1MFR";
    public final static String SA_KEY_FJN9MFR = "FJN-9MFR";
    public final static String SA_KEY_FJNZSBX = "FJN-ZSBX";

    /**
     * LTY- codes for the 聊天页 send labels, followed by the LTS- codes.
     */
    public final static String SA_KEY_LTYFSBQ = "LTY-FSBQ";
    public final static String SA_KEY_LTYFSLW = "LTY-FSLW";
    public final static String SA_KEY_LTYFSTP = "LTY-FSTP";
    public final static String SA_KEY_LTYFSWZ = "LTY-FSWZ";
    public final static String SA_KEY_LTYFSYY = "LTY-FSYY";
    public final static String SA_KEY_LTSFJDJ= "LTS-FJDJ";
    public final static String SA_KEY_LTSGGDJ = "LTS-GGDJ";
    public final static String SA_KEY_LTSSSWC = "LTS-SSWC";
    public final static String SA_KEY_LTSFSPZ = "LTS-FSPZ";

    /**
     * FXY- codes kept under SA_KEY_LTS names, matching the 发现页- labels.
     */
    public final static String SA_KEY_LTS = "FXY-LTSDJ";
    public final static String SA_KEY_LTSTX = "FXY-TXDJ";
    public final static String SA_KEY_LTSGG = "FXY-GGDJ";
    public final static String SA_KEY_LTSSS = "FXY-SSWC";
    public final static String SA_KEY_LTSGZ = "FXY-GZDJ";

    /**
     * Property key names, mostly snake_case; keys match by exact text, so case matters.
     */
    public static final String SA_KEY_GUILD_ID = "guild_id";

    public static final String SA_KEY_GAME_TYPE = "game_type";
    public static final String SA_KEY_MIC_TYPE = "mic_type";
    public static final String SA_KEY_ROOM_TYPE = "room_type";
    public static final String SA_KEY_START_COUNT = "start_count";
    public static final String SA_KEY_TAB_NAME = "tab_name";
    public static final String SA_KEY_HOST_NAME = "host_name";
    public static final String SA_KEY_PLAYER_NAME = "player_name";
    /**
     * roomID and playerID are camelCase, unlike the snake_case keys beside them; keep the case
     * when a key is reused.
     */
    public static final String SA_KEY_ROOM_ID="roomID";
    public static final String SA_KEY_PLAYER_ID="playerID";
    /**
     * Per the heading above the page-name block, its SA_LAST_REFERRER_ names give the values for
     * this key.
     */
    public static final String SA_KEY_LAST_REFERRER = "last_referrer";


    /**
     * Two-letter codes for the login and register labels SA_VALUE_DL and SA_VALUE_ZC.
     */
    public static final String SA_KEY_DL = "DL";
    public static final String SA_KEY_ZC = "ZC";

    public static final String SA_KEY_CURRENT_PAGE = "current_page";//页面停留的时长的埋点关键字

    /**
     * last_referrer 对应的页面名称
     */
    public static final String SA_LAST_REFERRER_VOIMANAGER = "房间管理页面";
    /**
     * Readable page names, not codes. Each is a distinct string except where noted.
     */
    public static final String SA_LAST_REFERRER_VOISEARCH = "聊天室搜索页面";
    public static final String SA_LAST_REFERRER_VOIRANK = "聊天室排行榜";
    public static final String SA_LAST_REFERRER_VOICARD = "卡片弹窗";
    public static final String SA_LAST_REFERRER_COUPON = "优惠券兑换页面";
    public static final String SA_LAST_REFERRER_VOIROOM = "聊天室页面";
    public static final String SA_LAST_REFERRER_IMCHAT = "聊一聊页面";
    public static final String SA_LAST_REFERRER_VOILIST = "聊天室列表页面";
    public static final String SA_LAST_REFERRER_ROOMSEARCH = "房间管理员搜索页面";
    public static final String SA_LAST_REFERRER_USERSEARCH = "用户搜索页面";
    /**
     * Same 个人主页 text as SA_VALUE_MINE_PAGE, so the two read alike on the receiving side.
     */
    public static final String SA_LAST_REFERRER_PERSONAL = "个人主页";
    public static final String SA_LAST_REFERRER_COMMON = "活动跳转入口";
    public static final String SA_LAST_REFERRER_RECENTLY = "最近浏览页面";
    /**
     * The only page name here with Latin letters mixed in, All before the Chinese.
     */
    public static final String SA_LAST_REFERRER_SEARCH = "All搜索页面";
    public static final String SA_LAST_REFERRER_FRIENDLIST = "好友列表页面";
    public static final String SA_LAST_REFERRER_RANKLIST = "排行榜页面";
    public static final String SA_LAST_REFERRER_TRANSWIN = "递麦弹窗页面";
    public static final String SA_LAST_REFERRER_MINE = "我的页面";
    public static final String SA_LAST_REFERRER_SKILL_CENTER = "技能认证页面";
    public static final String SA_LAST_REFERRER_GAMELIST = "游戏列表页面";
    public static final String SA_LAST_REFERRER_SKILLINFO = "技能详情页面";
    public static final String SA_LAST_REFERRER_ORDERMANAGER = "订单管理页面";
    public static final String SA_LAST_REFERRER_MSGLIST = "消息列表页面";
    public static final String SA_LAST_REFERRER_ORDER_DETAILS = "订单详情页面";
    public static final String SA_LAST_REFERRER_SKILLORDER_DETAL = "技能订单详情页面";
    public static final String SA_LAST_REFERRER_SKILL_DESC = "技能描述页面";
    public static final String SA_LAST_REFERRER_DYNOMIC = "动态页面";
    public static final String SA_LAST_REFERRER_MINEVOI = "我的聊天室";

    /**
     * 页面停留埋点名称
     */
    public static final String SA_NATIVE_PAGE_STAY_CHAT = "native_page_stay_chat";
    /**
     * Page-stay names share a native_page_stay_ prefix.
     */
    public static final String SA_NATIVE_PAGE_STAY_VOIROOM = "native_page_stay_voiroom";
    /**
     * The only one without the native_page_stay_ prefix; its value is just zadan.
     */
    public static final String SA_NATIVE_PAGE_STAY_ZADAN = "zadan";

    /**
     * Labels here repeat text found earlier: 上麦 as SA_VALUE_MIC_UP, 礼物 as SA_VALUE_IM_GIFT, 消息 as
     * SA_VALUE_TAB_NAME_XX, 关注 as SA_VALUE_COMMIDITY_FOCUS.
     */
    public static final String SA_VALUE_MINE_PAGE = "个人主页";
    public static final String SA_VALUE_VOI_SHANGMAI = "上麦";
    public static final String SA_VALUE_VOI_GONGXIANBANG = "贡献榜";
    public static final String SA_VALUE_VOI_LIWU = "礼物";
    public static final String SA_VALUE_VOI_XIAOXI = "消息";
    public static final String SA_VALUE_VOI_GUANGZHU = "关注";
    public static final String SA_VALUE_VOI_EXIT_ROOM = "退出聊天室";

    /**
     * camelCase strings with a currPage_ prefix, unlike both the labels and the codes.
     */
    public static final String SA_VALUE_CURR_PAGE_VOI = "currPage_VOI";
    public static final String SA_VALUE_CURR_PAGE_GAME = "currPage_GAME";


    /**
     * Codes for labels declared in earlier blocks: YL- for the 约恋 pair, ZS-CZ for SA_VALUE_ZSCZ.
     */
    public static final String SA_KEY_YLDJBQ = "YL-DJBQ";
    public static final String SA_KEY_YLDJYD = "YL-DJYD";
    public static final String SA_KEY_ZSCZ = "ZS-CZ";
}
