/*
 * Holds only compile-time constants and no behaviour: String values that name stored or passed
 * data, and small int codes for room actions, gift-sending modes, teams and voice roles. Each
 * field is static final with a literal initializer, so Java inlines its value into every class
 * that reads it, and changing a value means recompiling those callers too. Some String constants
 * hold words and others hold digit strings such as "1" and "2", so compare them with equals and
 * keep the two kinds apart.
 */
package com.tencent.qcloud.uikit.common.utils;

/**
 * 常量
 */
public class PublicConstant {
    /**单人通话语音房,聊天已读*/
    public static final String MAIN_ACTIVITY="main_activity";
    public static final String PERSONAL_ACTIVITY="personal_activity";

    public static final String LAST_MESSAGE_HUDONG="last_message_hudong";

    /**认证  未完成实名认证*/
    public static final String   ISREALNAME="isRealName";

    /**语聊房 是否静音
     * 设置标记
     * */
    public static final String  ISCLOSE="isclose";
    /**
     * The text "isclose" is a prefix of "isclosemic", so a prefix or startsWith match on ISCLOSE
     * would also hit this key; only exact matches keep them apart.
     */
    public static final String  ISCLOSEMIC="isclosemic";
    public static final String  ISOWNER ="isOwner";//是否是房主
    public static final String  ISHOST="isHost";
    public static final String  ISONMIC="isOnmic";
    public static final String  ISBAN="isBan";
    public static final String  ISFREEZE="isFreeze";
    public static final String  COMEFROM ="comeFrom";
    public static final String  COMEUSER="comeUser";//进入房间的人是听众还是主播

    public static final String  COMEURL="comeurl";//进入房间推荐码
    /**
     * NEWPLAYERENTERROOM and ROOMER both hold "1", so a stored "1" on its own cannot show which of
     * the two constants it came from.
     */
    public static final String  NEWPLAYERENTERROOM="1";//进入房间  是否显示introduce页面   1   弹 0 不弹

    /**设置tab下方是否有新信息*/
    public static final String    ANNOUCE_MENT_READ="annouce_read";

    public static final String   YOUNG_MODULE_PASSW_TAG="youngModulePassw";
    public static final String   YOUNG_MODULE_STATUS_TAG="youngModuleStatus";

    /**是否隐藏游客模式*/
    public static final String APP_HIDE_YOUKE="hideYouKe";
    /**是否是游客*/
    public static final String ISYOUKE="isyouke";
    /**是否来自邀请房间*/
    public static final String VOI_INPUT_ROOM_INVIT="input_invitation";
    public static final String VOI_INPUT_ROOM_PWD="inputRoom_pwd";
    public static final String VOI_INPUT_ROOM_TYPE="inputRoomType";
    /**隐藏首页文字tag*/
    public static final String HOME_TITLE_TAGS="titleTags";

    public static final String  SELF_BUBBLES="selfbubbles";//自定义气泡信息，自己编辑的

    /**
     * The room label codes run from 0 to 12 with no gaps and no repeats, so a new label needs 13
     * to stay distinct, and a switch over them needs one case for each value.
     */
    public static final int Room_START = 0;//初始label 开播
    public static final int Room_OVER= 1;//label 下麦
    public static final int Room_CHANGE= 2;//label 换麦
    public static final int Room_EDITR= 3;//label 设置
    public static final int Room_LOCK= 4;//label 上锁
    public static final int Room_LOVE= 5;//label 鲜花
    public static final int Room_REPORT= 6;//label 举报
    public static final int Room_EXIT= 7;//label 退出
    public static final int  Room_SHARE= 8;//label 分享
    public static final int  Room_INVITE= 9;//label 邀请
    public static final int  Room_QUICK= 10;
    public static final int  Room_MZ= 11;//label 连麦
    public static final int  Room_AUTO= 12;//label 自动开关麦

    /**
     * The gift modes 0, 1 and 2 reuse the numbers of Room_START to Room_CHANGE, so an int alone
     * does not show which group it belongs to.
     */
    public static final int SENDGIFT_ONE=0;//发送礼物的单人模式
    public static final int SENDGIFT_ALL=1;//发送礼物的全麦模式
    public static final int SENDGIFT_Double=2;//发送礼物的双倍模式

    /**单人通话房 脱单语音房*/
    public static final String  VOICE_ROOM_TYPE="voiceRoomIdtype";
    public static final String  VOICE_ROOM_ID="voiceRoomId";

    public static final String  PKSTATUE="PKStatue";//PK状态

    /**用户身份*/
    public static final String  USERTYPE="userType";//用户身份

    /**礼物提示*/
    public static final String  IS_SHOW_GIFT_GUIDE="isShowGiftGuide";//礼物提示是否显示
    public static final String  IS_SHOW_CARD_GUIDE="isShowCardGuide";//卡片提示是否显示

    /**队伍*/
    public static final int TEAM_RED=1;
    /**
     * Team codes start at 1, and no team constant uses 0.
     */
    public static final int TEAM_BULE=2;
    public static final int TEAM_MOVE=3;

    /**声音卡片*/
    public static final String VOICE_CARD_MOOD="mood";//语音心情标识
    public static final String VOICE_CARD_LINES="lines";//选择是第几句台词
    public static final String VOICE_CARD_SONG="song";//选择的何种音乐类型

    /**礼物标签值*/
    public static final String VOI_GIFT_ISPULL="VoiGiftIsPull";
    public static final String VOI_GIFT_IDS="VoiGiftIds";

    /**
     * The voice roles are the consecutive values 0 to 6, with 0 being the not-logged-in result, so
     * a range check of 1 to 6 covers every other role listed here.
     */
    public static final int YOUME_USER_NONE = 0;   //用于未登录返回
    public static final int YOUME_USER_TALKER_FREE=1;  //有麦自由讲话
    public static final int YOUME_USER_TALKER_ON_DEMAND=2;  //有麦按需讲话
    public static final int YOUME_USER_LISTENER=3;  //听众
    public static final int YOUME_USER_COMMANDER=4;  //指挥
    public static final int YOUME_USER_HOST=5;  //主播
    public static final int YOUME_USER_GUSET=6;  //嘉宾

    /**消息设置是否关闭成员进场提示*/
    public static final String  APP_ACT_INPUT_ID="app_act_input_id";


    //===============================================
    //                     登录
    //===============================================
    public static final String Phone = "phone";
    public static final String USERID = "userId";
    public static final String  CUREE_TIMESTAMP="CurreTimestampSs";//記錄時間截到點在領取
    /**注册数据*/
    public static final String USER_SIG="userSig";//用户鉴权
    public static final String USER_HEADICON="userHeadIcon";
    public static final String USER_NICK_NAME="userNickName";


    public static final String HOSTID = "HostId";//主播Id
    public static final String ROOMID = "roomId";//房间ID
    /**
     * These role values are digit strings rather than ints: ROOMER "1", ROOM_HOST "2",
     * ROOM_MANAGER "3", COMMON_USER "5". No constant here uses "4", and they must be compared with
     * equals, not ==.
     */
    public static final String ROOM_HOST="2";//主播
    public static final String MICMANID="micmanId";//上麦主播

    public static final String ROOMER="1";
    public static final String MICNUM="micNUm";//麦序号
    /**
     * The mic counts 1, 2 and 9 give the seat numbers for the 1V1, PK and nine-grid layouts named
     * in the comments.
     */
    public final static int MICROOM_NUM_1=1;//1V1麦数量
    public final static int MICROOM_NUM_PK=2;//PK麦数量
    public final static int MICROOM_NUM_9=9;//9宫格数量
    public final static String COMMON_USER="5";
    public static final String ROOM_MANAGER  = "3";//管理员



    /**黑名单用Id*/
    public static final String USER_BLACKLIST_ID = "blackIds";

    /*版本更新时 versionCode不一致让再次更新提示*/
    public static final String VERSIONCODE_UPDATE = "versioncodeUpdate";



    public static final String RESPONSE_CLASSES="RESPONSE_CLASSES";
    public static final String USER_NUMBER="userNumber";

    //==================================================
    //              华为小米推送
    //===================================================
    public static final String HMS_PUSH_TOKEN="hmsPushToken";
    public static final String MI_PUSH_REGID="miPushRegid";//小米推送Id

    //==============================================
    //              设置用户角色是否展示气泡
    //===============================================
    /**用户气泡是否展示*/
    public static final String  SELF_BUBBLES_BIG="selfbubbles_big";
    public static final String CALLBORAD_IDS="callborad_Ids";
    /**是否显示*/
    public static final String APP_CALL_BOARD_SHOW="Callboard_show";

    /**登录token*/
    public static final String TOKEN="token";



    /**
     * 进入应用_版本号更新_标签
     */
    public static final String APP_VERSION_UPDATA_TAG="versionUpdataTag";


    /**
     * 日志log tag
     */
    public static final String  SHENG_TAG="sheng_tag----------------";

    /**我的新特性标签*/
    public static final String  MINE_NEW_STATUS_HUIYUAN="newStatus_wdhy";//会员新特性红点标签
    /**
     * Both red-dot keys share the "newStatus_" prefix and differ only in their suffix, so each new
     * feature flag needs its own suffix to avoid a clash.
     */
    public static final String  MINE_NEW_STATUS_ZHUANGBAN="newStatus_wdzb";//装扮新特性红标签
}
