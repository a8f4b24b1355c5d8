/*
 * Handles the QQ SDK login callback. On success it reads the openid, access token and expiry from
 * the returned JSON, stores them on the Tencent instance, and requests the user profile. When that
 * request completes, it posts a QQLoginInfoBean holding the token, openid, nickname, gender and
 * two avatar URLs on EventBus. Errors and cancellation are only logged.
 */
package com.example.module_commonlib.Utils;

import android.util.Log;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.R;
import com.example.module_commonlib.eventbusbean.QQLoginInfoBean;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class QQLoginListener implements IUiListener {

    /**
     * Each listener builds its own instance from the QQ_APPID resource; the token set on it in
     * onComplete is what getQQToken hands to UserInfo.
     */
    Tencent tencent =
            Tencent.createInstance(GApplication.getAppContext().getResources().getString(R.string.QQ_APPID),
                    GApplication.getAppContext());
    private String accessToken;
    private QQLoginInfoBean loginInfo;

    //onComplete处理整个获取用户数据过程,不断取值进行实例化
    @Override
    public void onComplete(Object o) {
        loginInfo = new QQLoginInfoBean();
        try {
            // A missing openid, access_token or expires_in key throws JSONException, which is
            // printed and ends the flow before the profile request.
            String openId = ((JSONObject) o).getString("openid");
            accessToken = ((JSONObject) o).getString("access_token");
            tencent.setOpenId(openId);
            tencent.setAccessToken(((JSONObject) o).getString("access_token"), ((JSONObject) o).getString("expires_in"));
            Log.v("TAG", "-------------" + openId);
            loginInfo.setAccess_token(accessToken);
            loginInfo.setOpenid(openId);
            QQToken qqToken = tencent.getQQToken();
            UserInfo info = new UserInfo(GApplication.getAppContext(), qqToken);
            info.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(final Object o) {
                    Log.v("用户名", ((JSONObject) o).optString("nickname"));
                    Log.v("用户姓名", ((JSONObject) o).optString("gender"));
                    Log.v("UserInfo", o.toString());
                    // optString gives an empty string for absent keys, so the bean is posted even
                    // when profile data is partial; a failed profile request posts nothing.
                    String nickName = ((JSONObject) o).optString("nickname");
                    String gender = ((JSONObject) o).optString("gender");
                    String figureurl_2 = ((JSONObject) o).optString("figureurl_2");
                    String figureurl_1 = ((JSONObject) o).optString("figureurl_1");
                    loginInfo.setNickname(nickName);
                    loginInfo.setGender(gender);
                    loginInfo.setFigureurl_2(figureurl_2);
                    loginInfo.setFigureurl_1(figureurl_1);
                    EventBus.getDefault().post(loginInfo);
                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(UiError uiError) {
        Log.v("QQ SDK listener", uiError.errorCode + uiError.errorMessage);
    }

    @Override
    public void onCancel() {
        Log.v("QQ SDK listener", "QQ取消");

    }

    private void handleOpenId(String openId) {

    }
}
