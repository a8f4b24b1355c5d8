package com.example.module_main;

import static com.example.module_main.AppDriver.lastToast;
import static com.example.module_main.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.bean.WXLoginBusBean;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_main.cores.activity.guidance.GuidanceActivity;
import com.example.module_main.cores.login.BindPhoneActivity;
import com.example.module_main.cores.login.CompletePersonalInfoActivity1;
import com.example.module_main.cores.login.CompletePersonalInfoActivity2;
import com.example.module_main.cores.login.CreatNewPswActivity;
import com.example.module_main.cores.login.ForgetPswActivity;
import com.example.module_main.cores.login.LoginActivity;
import com.example.module_main.cores.login.MsgCodeActivity;
import com.example.module_main.cores.login.RegisterActivity;
import com.example.module_main.cores.login.SetNewPswActivity;
import com.example.module_main.cores.login.SexDialog;
import com.example.module_main.cores.mine.personinfo.SettingActivity;
import com.example.module_main.customwebview.PubWebActivity;
import com.example.server.AccountEndpoints;
import com.example.server.ServerStandIn;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

/**
 * Jobs 2 to 8, each from the app's start through its own screens against the server stand-in:
 * the guidance screen's login choices and agreement pages; register with phone, SMS code and
 * password; log in with phone and password and log out from the settings; log in with an SMS
 * code; set a new password after a forgotten one; bind a phone after a WeChat login; complete
 * the profile after the first login.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private ServerStandIn server;
    private AccountEndpoints accounts;
    private AppDriver app;

    @Before
    public void start() {
        server = AppDriver.server();
        accounts = AccountEndpoints.of(server);
        server.startAd = null;
        PreferenceUtil.setBoolean("have_permission", true);
        // a new process: screens that earlier tests in this JVM left open are gone and hear no
        // events (the WeChat answer goes to this run's guidance screen only)
        for (Activity a : new ArrayList<>(BaseActivity.activities)) {
            if (EventBus.getDefault().isRegistered(a)) EventBus.getDefault().unregister(a);
        }
        EventBus.getDefault().removeAllStickyEvents();
        app = new AppDriver();
    }

    @After
    public void closeTheApp() {
        server.startAd = new LinkedHashMap<>();
        // the user leaves: every screen closes, so none stays subscribed to the app's events
        for (Activity a : new ArrayList<>(BaseActivity.activities)) a.finish();
        app.settle();
        // and what it posted sticky or kept in statics goes with its process
        EventBus.getDefault().removeAllStickyEvents();
        SexDialog.lastSelectedSex = -1;
    }

    @Test
    public void guidanceButtonsOpenTheAgreementsAndTheLoginChoices() {
        Activity guidance = launchToGuidance();
        assertTrue(guidance instanceof GuidanceActivity);
        // the service agreement and the privacy policy open in the web page screen
        Activity web = app.tap(guidance.findViewById(R.id.tv_fuwu));
        assertTrue(String.valueOf(web), web instanceof PubWebActivity);
        assertEquals(ApiConfig.WEB_BASE_URL + web.getString(R.string.url_fuwu), web.getIntent().getStringExtra("webUrl"));
        web.onBackPressed();
        assertEquals(guidance, app.settle());
        web = app.tap(guidance.findViewById(R.id.tv_yinsi));
        assertTrue(web instanceof PubWebActivity);
        assertEquals(ApiConfig.WEB_BASE_URL + web.getString(R.string.url_yinsi), web.getIntent().getStringExtra("webUrl"));
        web.onBackPressed();
        assertEquals(guidance, app.settle());

        // QQ sign-in is cancelled: the guidance screen stays
        assertEquals(guidance, app.tap(guidance.findViewById(R.id.tv_dialog_login_type_qq)));
        // no WeChat app on the device: the app says so and stays
        assertEquals(guidance, app.tap(guidance.findViewById(R.id.tv_dialog_login_type_we_chat)));
        assertEquals("设备未安装微信", lastToast());
        // one-tap login is not available: the app falls back to entering the phone
        // (the screen's own login button, not the guide page's login card of the same id)
        View login = ((ViewGroup) guidance.findViewById(R.id.tv_dialog_login_type_account).getParent()).findViewById(R.id.cv_login);
        Activity bind = app.tap(login);
        assertTrue(String.valueOf(bind), bind instanceof BindPhoneActivity);
        assertTrue(AppDriver.texts(bind).contains(bind.getString(R.string.login_phone_please_input)));
    }

    @Test
    public void aNewWeChatUserBindsAPhoneWithAnSmsCodeAndIsSignedIn() {
        String phone = "13700000801";
        Activity a = launchToGuidance();
        // the user authorises the app in WeChat; WeChat's answer reaches the app as its entry
        // activity hands it on, a WXLoginBusBean with the code on the event bus
        EventBus.getDefault().post(new WXLoginBusBean(accounts.weChatAuthorises("un-801", "op-801", "小微801")));
        a = app.settle();
        assertTrue(String.valueOf(a), a instanceof BindPhoneActivity);
        assertTrue(AppDriver.texts(a).contains(a.getString(R.string.login_phone_please_bind)));
        type(a, R.id.et_phoneNum, phone);
        a = app.tap(a.findViewById(R.id.bt_next));
        assertTrue(a instanceof MsgCodeActivity);
        typeCode(a, accounts.lastCode(phone));
        a = app.tap(a.findViewById(R.id.bt_next));
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        assertEquals(accounts.token(phone), PreferenceUtil.getString("token"));
        assertEquals(accounts.userId(phone), PreferenceUtil.getString("userId"));
        assertEquals("小微801", accounts.profile(phone).get(0));

        // the next WeChat login of the same user goes straight to the main screen
        a = oneGuidance(logOut(a));
        EventBus.getDefault().post(new WXLoginBusBean(accounts.weChatAuthorises("un-801", "op-801", "小微801")));
        a = app.settle();
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        assertEquals(accounts.token(phone), PreferenceUtil.getString("token"));
    }

    @Test
    public void aWrongPhoneOrAnUsedWeChatCodeIsRefused() {
        Activity guidance = launchToGuidance();
        String code = accounts.weChatAuthorises("un-802", "op-802", "小微802");
        EventBus.getDefault().post(new WXLoginBusBean(code));
        Activity bind = app.settle();
        assertTrue(bind instanceof BindPhoneActivity);
        type(bind, R.id.et_phoneNum, "1380000");
        assertEquals(bind, app.tap(bind.findViewById(R.id.bt_next)));
        assertEquals("请输入正确的手机号码", lastToast());

        // leaving without a phone goes back to the guidance screen, where the same code a
        // second time is refused
        bind = app.tap(bind.findViewById(R.id.tv_back));
        guidance = oneGuidance(app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm)));
        EventBus.getDefault().post(new WXLoginBusBean(code));
        assertEquals(guidance, app.settle());
        assertEquals("微信授权失败，请重试", lastToast());
        assertEquals("", PreferenceUtil.getString("token"));
    }

    @Test
    public void theFirstLoginCompletesTheProfileAndTheMainScreenShowsIt() {
        String phone = "13700000901";
        Activity a = launchToGuidance();
        a = app.tap(a.findViewById(R.id.tv_register));
        type(a, R.id.et_phoneNum, phone);
        a = app.tap(a.findViewById(R.id.bt_next));
        assertTrue(String.valueOf(a) + AppDriver.texts(a), a instanceof MsgCodeActivity);
        typeCode(a, accounts.lastCode(phone));
        a = app.tap(a.findViewById(R.id.bt_next));
        type(a, R.id.et_psw, "secret901");
        a = app.tap(a.findViewById(R.id.bt_next));
        assertTrue(a instanceof CompletePersonalInfoActivity1);

        type(a, R.id.et_nickname, "阿九");
        type(a, R.id.et_desc, "爱唱歌");
        a = app.tap(a.findViewById(R.id.bt_next));
        assertTrue(String.valueOf(a), a instanceof CompletePersonalInfoActivity2);
        a = app.tap(a.findViewById(R.id.img_women));
        // the birthday picker opens at its default day; confirm it
        a = app.tap(a.findViewById(R.id.tv_choseage));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        a = app.tapText(picker.getWindow().getDecorView(), "确定");
        assertEquals("1995-01-01", ((TextView) a.findViewById(R.id.tv_choseage)).getText().toString());
        a = app.tap(a.findViewById(R.id.bt_next));
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        assertEquals(Arrays.asList("阿九", "女", "1995-01-01", "爱唱歌"), accounts.profile(phone));

        a = app.tapText(a, "我的");
        assertTrue(AppDriver.texts(a).contains("阿九"));
    }

    @Test
    public void aVisitorPicksASexInTheDialogOfTheMainScreen() {
        int before = accounts.visitorSexes().size();
        server.reviewVersion = 0; // no version under review: visitors are let in
        Activity guidance = launchToGuidance();
        Activity a = app.tapText(guidance, "游客访问");
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        Dialog dialog = ((SexDialog) ((MainActivity) a).getSupportFragmentManager().findFragmentByTag("sex_dialog")).getDialog();
        assertTrue(dialog.isShowing());
        a = app.tap(dialog.findViewById(R.id.iv_dialog_sex_woman));
        a = app.tap(dialog.findViewById(R.id.tv_dialog_sex_confirm));
        assertFalse(dialog.isShowing());
        assertEquals("女", accounts.visitorSexes().get(before));
        assertEquals("0", PreferenceUtil.getString("isyouke"));
    }

    @Test
    public void registerWithPhoneCodeAndPasswordThenTheAccountLogsIn() {
        String phone = "13800000301";
        Activity a = app.launch();
        a = app.tap(a.findViewById(R.id.tv_register));
        assertTrue(a instanceof RegisterActivity);
        type(a, R.id.et_phoneNum, phone);
        a = app.tap(a.findViewById(R.id.bt_next));
        assertTrue(a instanceof MsgCodeActivity);
        assertTrue(AppDriver.texts(a).contains("138****0301"));
        typeCode(a, accounts.lastCode(phone));
        a = app.tap(a.findViewById(R.id.bt_next));
        assertTrue(a instanceof CreatNewPswActivity);
        type(a, R.id.et_psw, "secret301");
        a = app.tap(a.findViewById(R.id.bt_next));
        assertTrue(a instanceof CompletePersonalInfoActivity1);
        assertEquals(accounts.token(phone), PreferenceUtil.getString("token"));
        assertEquals(accounts.userId(phone), PreferenceUtil.getString("userId"));

        // skip the profile, log out, and log in again with the new account's password
        a = app.tap(a.findViewById(R.id.tv_tiaoguo));
        assertTrue(a instanceof MainActivity);
        a = logOut(a);
        a = logIn(a, phone, "secret301");
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        assertEquals(accounts.token(phone), PreferenceUtil.getString("token"));
    }

    @Test
    public void logInWithPhoneAndPasswordThenLogOutFromTheSettings() {
        String phone = "13800000401";
        accounts.addAccount(phone, "secret401");
        Activity a = app.launch();
        a = logIn(a, phone, "secret401");
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        assertEquals(accounts.token(phone), PreferenceUtil.getString("token"));
        assertEquals(phone, PreferenceUtil.getString("phone"));
        assertTrue(accounts.loginRecords().contains(accounts.userId(phone) + ":1"));

        a = logOut(a);
        assertEquals("", PreferenceUtil.getString("token"));
        assertTrue(AppDriver.texts(a).contains("账号登录"));
    }

    @Test
    public void logInWithAnSmsCode() {
        String phone = "13800000501";
        accounts.addAccount(phone, "secret501");
        Activity a = app.launch();
        a = app.tap(a.findViewById(R.id.tv_dialog_login_type_account));
        a = app.tap(a.findViewById(R.id.tv_codelogin));
        assertTrue(a instanceof BindPhoneActivity);
        type(a, R.id.et_phoneNum, phone);
        a = app.tap(a.findViewById(R.id.bt_next));
        assertTrue(a instanceof MsgCodeActivity);
        assertTrue(AppDriver.texts(a).contains("138****0501"));
        typeCode(a, accounts.lastCode(phone));
        a = app.tap(a.findViewById(R.id.bt_next));
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        assertEquals(accounts.token(phone), PreferenceUtil.getString("token"));
        assertEquals(accounts.userId(phone), PreferenceUtil.getString("userId"));
    }

    @Test
    public void forgottenPasswordVerifyThePhoneSetANewOneAndLogInWithIt() {
        String phone = "13800000601";
        accounts.addAccount(phone, "oldpass601");
        Activity a = app.launch();
        a = app.tap(a.findViewById(R.id.tv_dialog_login_type_account));
        a = app.tap(a.findViewById(R.id.tv_forget_psw));
        assertTrue(a instanceof ForgetPswActivity);
        type(a, R.id.et_phoneNum, phone);
        a = app.tap(a.findViewById(R.id.bt_next));
        assertTrue(a instanceof MsgCodeActivity);
        typeCode(a, accounts.lastCode(phone));
        a = app.tap(a.findViewById(R.id.bt_next));
        assertTrue(a instanceof SetNewPswActivity);
        type(a, R.id.et_psw, "newpass601");
        a = app.tap(a.findViewById(R.id.bt_next));
        // back on the login screen with the phone filled in
        assertTrue(a instanceof LoginActivity);
        assertEquals(phone, ((EditText) a.findViewById(R.id.et_phoneNum)).getText().toString());
        type(a, R.id.et_psw, "newpass601");
        a = app.tap(a.findViewById(R.id.bt_login));
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        assertEquals(accounts.token(phone), PreferenceUtil.getString("token"));
    }

    @Test
    public void aKnownPhoneAWrongPasswordOrAWrongCodeAreRefused() {
        String phone = "13800000701";
        accounts.addAccount(phone, "secret701");
        Activity a = app.launch();
        // registering a known phone offers the login instead
        a = app.tap(a.findViewById(R.id.tv_register));
        type(a, R.id.et_phoneNum, phone);
        a = app.tap(a.findViewById(R.id.bt_next));
        assertTrue(a instanceof RegisterActivity);
        assertTrue(AppDriver.texts(a).contains("手机号已绑定，请直接登录"));
        Activity login = app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(login instanceof LoginActivity);
        assertEquals(null, accounts.lastCode(phone));

        type(login, R.id.et_phoneNum, phone);
        assertEquals(login, app.tap(login.findViewById(R.id.bt_login)));
        assertEquals("请输入密码", lastToast());
        type(login, R.id.et_psw, "wrong701");
        a = app.tap(login.findViewById(R.id.bt_login));
        assertEquals(login, a);
        assertEquals("密码错误", lastToast());
        assertEquals("", PreferenceUtil.getString("token"));

        Activity bind = app.tap(a.findViewById(R.id.tv_codelogin));
        type(bind, R.id.et_phoneNum, phone);
        Activity code = app.tap(bind.findViewById(R.id.bt_next));
        String sent = accounts.lastCode(phone);
        typeCode(code, sent.equals("0000") ? "1111" : "0000");
        a = app.tap(code.findViewById(R.id.bt_next));
        assertEquals(code, a);
        assertEquals("验证码错误", lastToast());
        assertEquals("", PreferenceUtil.getString("token"));
    }

    /**
     * Launches the app to the guidance screen. AppDriver opens the splash's start of the guidance
     * screen twice (the splash finishes before its start is taken from Robolectric's list of starts
     * for a result, which a later step then opens again); a device opens it once.
     */
    private Activity launchToGuidance() {
        return oneGuidance(app.launch());
    }

    /** Closes the guidance screen that AppDriver opened twice, so that one is left, as on a device. */
    private Activity oneGuidance(Activity top) {
        assertTrue(String.valueOf(top), top instanceof GuidanceActivity);
        int live = 0;
        for (Activity a : BaseActivity.activities) {
            if (a instanceof GuidanceActivity && !a.isFinishing()) live++;
        }
        if (live < 2) return top;
        top.finish();
        Activity a = app.settle();
        assertTrue(String.valueOf(a), a instanceof GuidanceActivity && a != top);
        return a;
    }

    /** From the guidance screen: account login with phone and password. */
    private Activity logIn(Activity guidance, String phone, String password) {
        assertTrue(String.valueOf(guidance), guidance instanceof GuidanceActivity);
        Activity a = app.tap(guidance.findViewById(R.id.tv_dialog_login_type_account));
        assertTrue(a instanceof LoginActivity);
        type(a, R.id.et_phoneNum, phone);
        type(a, R.id.et_psw, password);
        return app.tap(a.findViewById(R.id.bt_login));
    }

    /** From the main screen: Mine tab, settings, log out, confirm; back on the guidance screen. */
    private Activity logOut(Activity main) {
        Activity a = app.tapText(main, "我的");
        a = app.tapText(a, "设置");
        assertTrue(a instanceof SettingActivity);
        a = app.tap(a.findViewById(R.id.ll_logout));
        assertTrue(AppDriver.texts(a).contains("确定退出"));
        a = app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(String.valueOf(a), a instanceof GuidanceActivity);
        return a;
    }

    /** Types into the code boxes' input field. */
    private static void typeCode(Activity a, String code) {
        ViewGroup box = a.findViewById(R.id.mc_msgcodeview);
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof EditText) ((EditText) box.getChildAt(i)).setText(code);
        }
    }
}
