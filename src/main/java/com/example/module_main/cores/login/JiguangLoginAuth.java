/*
 * Runs a one-tap phone login through the JVerification SDK and reports the outcome through a
 * LoginAuthCallback. requestLoginAuth first checks that the SDK initialised and that verification
 * is available. It then registers a custom auth-page layout and starts loginAuth, and the SDK's
 * result code picks between the success and cancel callbacks. The custom page adds a title and an
 * other-login link that hands the flow to BindPhoneActivity, and dismissAuthPage closes the SDK
 * page when asked.
 */
package com.example.module_main.cores.login;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_main.MainApplication;
import com.example.module_main.R;

public class JiguangLoginAuth implements LoginAuthProvider {
    @Override
    public void requestLoginAuth(AppCompatActivity activity, LoginAuthFactory.LoginAuthCallback callback) {
        // If either check fails, the callback gets onLoginAuthCancel at once and no page opens, so
        // that callback also covers an unavailable SDK.
        if (JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(MainApplication.getAppContext())) {
            // The UI config is registered before loginAuth, so the page that loginAuth opens uses
            // the custom layout.
            setupAuthUi(activity);
            LoginSettings loginSettings = new LoginSettings();
            loginSettings.setAutoFinish(true);
            loginSettings.setTimeout(15*1000);

            JVerificationInterface.loginAuth(activity, loginSettings, (code, msg, operator) -> {

                // Only result code 6000 counts as success, and msg is then passed on as the token.
                // Any other code ends in onLoginAuthCancel, and its code and msg are logged.
                if (code == 6000) {
                    Log.v("JVerification", "code=" + code + " ,operator=" + operator);
                    callback.onLoginAuthSuccess(msg);
                } else {
                    callback.onLoginAuthCancel();
                    Log.v("JVerification", "code=" + code + ", message=" + msg);
                }
            });

        } else {
            callback.onLoginAuthCancel();
        }
    }

    @Override
    public void dismissAuthPage() {
        JVerificationInterface.dismissLoginAuthActivity();
    }

    /**
     * Builds two extra views in code and a JVerifyUIConfig, then hands them to the SDK through
     * setCustomUIWithConfig. Nothing is shown until loginAuth opens the page.
     */
    private void setupAuthUi(AppCompatActivity activity) {
        TextView titleTextView = new TextView(activity);
        titleTextView.setTextColor(Color.parseColor("#454545"));
        titleTextView.setTextSize(26);
        titleTextView.setText(R.string.login_phone_fast_current);
        RelativeLayout.LayoutParams titleTextViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // dp2px turns the 96dp top margin into pixels for the screen density, for example 288px at
        // density 3.
        titleTextViewLayoutParams.setMargins(0, ConvertUtils.dp2px(96), 0, 0);
        titleTextViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleTextView.setLayoutParams(titleTextViewLayoutParams);

        TextView otherLoginButton = new TextView(activity);
        otherLoginButton.setTextColor(Color.parseColor("#999999"));
        otherLoginButton.setTextSize(12);
        otherLoginButton.setText(R.string.login_phone_fast_other_login);
        RelativeLayout.LayoutParams otherLoginButtonLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 314dp top margin puts the link below the login button, whose offset of 254 plus its
        // height of 46 ends at 300, if the SDK offsets are also in dp.
        otherLoginButtonLayoutParams.setMargins(0, ConvertUtils.dp2px(314), 0, 0);
        otherLoginButtonLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherLoginButton.setLayoutParams(otherLoginButtonLayoutParams);
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_login_type_question_arrow);
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's bounds as they are, so they are set to its
            // minimum size first; otherwise the arrow would draw at zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            otherLoginButton.setCompoundDrawables(null, null, drawable, null);
            otherLoginButton.setCompoundDrawablePadding(ConvertUtils.dp2px(4));
        }

        // One value serves as both width and height, so the logo stays square at 70 by 70.
        int logoWidthAndHeightDp = 70;
        JVerifyUIConfig jVFUIConfig = new JVerifyUIConfig.Builder()
                .setAuthBGImgPath("main_bg")
                .setNavColor(0xFFFFFFFF)
                .setNavText(activity.getString(R.string.login_phone_fast_login_title))
                .setNavTextColor(0xFF333333)
                .setNavReturnImgPath("common_left")
                .setLogoWidth(logoWidthAndHeightDp)
                .setLogoHeight(logoWidthAndHeightDp)
                .setLogoHidden(true)        // 隐藏原图标
                .setNumberColor(0xFF454545)
                .setLogBtnText(activity.getString(R.string.login_phone_fast_current_login))
                .setLogBtnTextColor(0xFFFFFFFF)
                .setLogBtnImgPath("bg_dialog_sex_confirm_sel")
                .setLogBtnHeight(46)
                .setLogBtnWidth(347)
                .setAppPrivacyOne(activity.getString(R.string.login_service_agreement), ApiConfig.WEB_BASE_URL+activity.getString(R.string.url_fuwu))
                .setAppPrivacyTwo(activity.getString(R.string.login_privacy_agreement), ApiConfig.WEB_BASE_URL+activity.getString(R.string.url_yinsi))
                .setAppPrivacyColor(0xFF666666, 0xFFFFA13C)
                .setUncheckedImgPath("umcsdk_uncheck_image")
                .setCheckedImgPath("umcsdk_check_image")
                .setSloganTextColor(0xFF999999)
                .setLogoOffsetY(50)
                .setLogoImgPath("logo_cm")
                .setNumFieldOffsetY(170)
                .setSloganOffsetY(230)
                .setLogBtnOffsetY(254)
                .setNumberSize(18)
                .setPrivacyState(true)
                .setNavTransparent(true)
                .addCustomView(titleTextView, false, null)
                .addCustomView(otherLoginButton, true, (context, view) -> {
                    // The activity passed to requestLoginAuth is finished once BindPhoneActivity
                    // has been started, so the flow continues on the bind screen.
                    context.startActivity(BindPhoneActivity.createIntent(context));
                    activity.finish();
                })
                .setPrivacyOffsetY(30)
                .build();

        JVerificationInterface.setCustomUIWithConfig(jVFUIConfig);
    }
}
