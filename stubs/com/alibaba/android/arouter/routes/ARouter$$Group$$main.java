/*
 * Stands in for the route table that ARouter's annotation processor (arouter-compiler, not served)
 * generates from the @Route annotations of the "main" group: path -> class. GApplication hands it to
 * the served ARouter, which then opens these routes as usual.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.MainActivity.class, "/main/MainActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/VoiceRoomEditWebview", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.customwebview.VoiceRoomEditWebview.class, "/main/VoiceRoomEditWebview", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/PubWebActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.customwebview.PubWebActivity.class, "/main/PubWebActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/CallboradWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.customwebview.CallboradWebViewActivity.class, "/main/CallboradWebViewActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/GrowthCenterActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.cores.activity.growth.GrowthCenterActivity.class, "/main/GrowthCenterActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/RankListTotalActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.cores.activity.ranking.RankListTotalActivity.class, "/main/RankListTotalActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/CommidityInfoNewAct", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.cores.activity.commidity.CommidityInfoNewAct.class, "/main/CommidityInfoNewAct", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/GuguBeanRechargeCenterActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.cores.activity.wallets.GuguBeanRechargeCenterActivity.class, "/main/GuguBeanRechargeCenterActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/CharmRcordActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.cores.activity.wallets.CharmRcordActivity.class, "/main/CharmRcordActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/WalletRechargeCenterActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.cores.activity.wallets.WalletRechargeCenterActivity.class, "/main/WalletRechargeCenterActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/WalletRechargeRecodeActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.cores.activity.wallets.WalletRechargeRecodeActivity.class, "/main/WalletRechargeRecodeActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/ToAddOrderActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.cores.activity.order.orderadd.ToAddOrderActivity.class, "/main/ToAddOrderActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/DiscoverActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.cores.activity.discover.DiscoverActivity.class, "/main/DiscoverActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/YoungModuleActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.cores.activity.antiaddiction.YoungModuleActivity.class, "/main/YoungModuleActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/GuidanceActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.cores.activity.guidance.GuidanceActivity.class, "/main/GuidanceActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/GuidanceLoginActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.cores.activity.guidance.GuidanceLoginActivity.class, "/main/GuidanceLoginActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/SingleChatActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.cores.im.chat.SingleChatActivity.class, "/main/SingleChatActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/SkillCenterActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.cores.mine.skillcenter.SkillCenterActivity.class, "/main/SkillCenterActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/PersonnalInfoActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.cores.mine.personinfo.PersonnalInfoActivity.class, "/main/PersonnalInfoActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/DressUpActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.cores.mine.dressup.DressUpActivity.class, "/main/DressUpActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.cores.login.LoginActivity.class, "/main/LoginActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/CouponIndexActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.cores.coupon.CouponIndexActivity.class, "/main/CouponIndexActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/InviteSkillDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.cores.invite.InviteSkillDetailActivity.class, "/main/InviteSkillDetailActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/InteractActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.cores.interact.InteractActivity.class, "/main/InteractActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/InteractMakeActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_main.cores.interact.InteractMakeActivity.class, "/main/InteractMakeActivity", "main", null, -1, Integer.MIN_VALUE));
    }
}
