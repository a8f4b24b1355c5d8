/*
 * Holds route path strings, each a slash-led two-segment path whose first segment is either voice
 * or main. Every field of an interface is implicitly public static final, and each of these is a
 * compile-time constant. Callers therefore get the string copied in when they are compiled, and a
 * changed value reaches them only after they are recompiled.
 */
package com.example.module_commonlib.constants;

public interface ARouterConfig {
    /**
     * Only this path and the next sit under /voice. The two share a trailing comment but differ in
     * their last segment.
     */
    String VOICE_ROOM_VOICE_ACT = "/voice/VoiceRoomActivity";//语聊房
    String VOICE_ROOM_VOICE_FRAG = "/voice/VoiceRoomFragment";//语聊房
    String VOICE_ROOM_MANAGE_ACT = "/voice/VoiceRoomManageActivity";//语聊房管理
    String MAIN_WALLET_RECHANGE_CENTER_ACT = "/main/WalletRechargeCenterActivity";//充值中心--钻石
    String MAIN_GUGUBEAN_RECHANGE_CENTER_ACT = "/main/GuguBeanRechargeCenterActivity";//充值中心--咕咕币充值
    String MAIN_WALL_RECHARGE_RECODE_ACT = "/main/WalletRechargeRecodeActivity";//充值记录
    String MAIN_CALLBOARD_WEBVIEW_ACT = "/main/CallboradWebViewActivity";//公告
    String MAIN_COUPONINDEX_ACT = "/main/CouponIndexActivity";//恢复对接充值中心的优惠券用的路由
    String MAIN_CHARM_RCORD_ACT = "/main/CharmRcordActivity";//收益流水
    String MAIN_MAINACT = "/main/MainActivity";//主界面
    String MAIN_PUBWEB_ACT = "/main/PubWebActivity";//通用webview
    String MAIN_TOADD_ORDER_ACT = "/main/ToAddOrderActivity";//新版增加订单界面
    /**
     * The last segment ends in NewAct, not Activity, so this path cannot be rebuilt from the
     * naming pattern of its neighbours; use the value exactly as written.
     */
    String MAIN_COMMIDITY_INFO_ACT = "/main/CommidityInfoNewAct";//新版商品详情界面（无独立点评内容）
    String MAIN_LOGIN_ACT = "/main/LoginActivity";//登录
    String MAIN_INTERACT_ACT = "/main/InteractActivity";//互动
    String MAIN_INTERACT_MAKE_ACT = "/main/InteractMakeActivity";//互动制作
    String MAIN_INVITE_SKILL_DETAIL_ACT = "/main/InviteSkillDetailActivity";//邀约单、留言板详情页
    String MAIN_SKILLCENTER_ACT = "/main/SkillCenterActivity";//邀约单、留言板
    String MAIN_PERSONNAL_ACT = "/main/PersonnalInfoActivity";//个人中心
    String MAIN_SINGLE_CHAT_ACT = "/main/SingleChatActivity";//单聊
    String MAIN_VOICE_ROOM_WEB_ACT = "/main/VoiceRoomEditWebview";//语聊房编辑资料
    String MAIN_DISCOVER_ACT = "/main/DiscoverActivity";//发现
    String MAIN_RANK_LIST_YMODULE_ACT = "/main/YoungModuleActivity";//榜单（青年模块）
    String MAIN_RANK_LIST_DRESSUp_ACT = "/main/DressUpActivity";//榜单（特权装扮）
    String MAIN_RANK_LIST_TOTAL_ACT = "/main/RankListTotalActivity";//主榜单
    String MAIN_RANK_LIST_GROWTHCENTER_ACT = "/main/GrowthCenterActivity";//成长中心
    String MAIN_GUIDANCE_ACT = "/main/GuidanceActivity";
    String MAIN_GUIDANCE_LOGIN_ACT = "/main/GuidanceLoginActivity";
}
