/*
 * Stores a fresh login in PreferenceUtil, fires analytics events, sets the push alias and starts
 * the IM login; a separate method wipes that state on logout. saveLoginInfo first clears all
 * previous state and then writes the new values. Its last step is IMLoginHelper.loginIm, which
 * reads userId and userSig back from the same preferences, so those writes must come first.
 * clearComeFromInfo resets only the three come-from keys and is independent of login.
 */
package com.example.module_commonlib.Utils.push;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_commonlib.manager.PreferControler;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.appcpa.TalkingDataAppCpa;

public class LoginHelper {

    /**
     * 保存用户信息
     */
    public static void saveLoginInfo(LoginInfoResponse.DataBean dataBean) {
        Context mContext = GApplication.getAppContext();
        // Clearing first ensures keys absent from the response, such as userHeadIcon, isyouke,
        // userNickName and blackIds, don't carry over from a previous user.
        clearLoginInfo();
        PreferenceUtil.setString("userId", dataBean.getUserId());
        // A non-empty phone counts as a login and an empty one as a registration. For example,
        // with phone "" the ZC event and onRegister fire, followed by the DL event that both paths
        // send.
        if (!TextUtils.isEmpty(dataBean.getPhone())) {
            TalkingDataAppCpa.onLogin(dataBean.getUserId());
        } else {
            EventTracker2.trackEvent(mContext, "ZC", "注册");
            TalkingDataAppCpa.onRegister(dataBean.getUserId());
        }
        EventTracker2.trackEvent(mContext, "DL", "登录");
        PreferenceUtil.setString("token", dataBean.getUserToken());
        PreferenceUtil.setString("phone", dataBean.getPhone());
        PreferenceUtil.setString("userSig", dataBean.getUserSig());
        PreferenceUtil.setString("userNumber", dataBean.getUserNumber());
        //设置极光推送别名
        JPushInterface.setAlias(mContext, 200, dataBean.getUserId());
        EventTracker.onEvent(mContext, "submit.login");
        // Must stay after the userId and userSig writes, because loginIm reads them back from
        // preferences.
        IMLoginHelper.loginIm(mContext);
    }

    /**
     * 清楚用户信息
     */
    public static void clearLoginInfo() {
        PreferControler.setOkami(GApplication.getAppContext(), false);
        PreferenceUtil.setString("userId", "");
        PreferenceUtil.setString("token", "");
        PreferenceUtil.setString("phone", "");
        PreferenceUtil.setString("userSig", "");
        // userNumber resets to "0" rather than to an empty string like the other keys.
        PreferenceUtil.setString("userNumber", "0");
        PreferenceUtil.setString("userHeadIcon", "");
        PreferenceUtil.setString("isyouke", "");
        PreferenceUtil.setString("userNickName", "");
        PreferenceUtil.setList("blackIds", null);
        PreferControler.setOkami(GApplication.getAppContext(), false);
        //清空推送信息
        PreferenceUtil.setString("miPushRegid", "");
        PreferenceUtil.setString("hmsPushToken", "");
        JPushInterface.cleanTags(GApplication.getAppContext(), 200);
    }

    /**
     * 清楚来源数据
     */
    public static void clearComeFromInfo() {
        PreferenceUtil.setString("comeFrom", "");
        PreferenceUtil.setString("comeurl", "");
        PreferenceUtil.setString("comeUser", "");
    }
}
