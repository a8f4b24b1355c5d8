package com.example.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.module_commonlib.base.BaseActivity;
import com.example.module_main.cores.activity.guidance.GuidanceActivity;
import com.example.module_main.cores.login.BindPhoneActivity;
import com.example.module_main.cores.login.CompletePersonalInfoActivity1;
import com.example.module_main.cores.login.CreatNewPswActivity;
import com.example.module_main.cores.login.ForgetPswActivity;
import com.example.module_main.cores.login.LoginActivity;
import com.example.module_main.cores.login.MsgCodeActivity;
import com.example.module_main.cores.login.RegisterActivity;
import com.example.module_main.cores.login.SetNewPswActivity;
import com.example.module_main.cores.mine.personinfo.SettingActivity;
import com.example.server.AccountEndpoints;
import com.example.server.ServerStandIn;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Jobs 3 to 6, each from the app's start through its own screens against the server stand-in:
 * register with phone, SMS code and password; log in with phone and password and log out from
 * the settings; log in with an SMS code; set a new password after a forgotten one.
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
        app = new AppDriver();
    }

    @After
    public void closeTheApp() {
        server.startAd = new LinkedHashMap<>();
        // the user leaves: every screen closes, so none stays subscribed to the app's events
        for (Activity a : new ArrayList<>(BaseActivity.activities)) a.finish();
        app.settle();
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
        Activity a = tapText(main, "我的");
        a = tapText(a, "设置");
        assertTrue(a instanceof SettingActivity);
        a = app.tap(a.findViewById(R.id.ll_logout));
        assertTrue(AppDriver.texts(a).contains("确定退出"));
        a = app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(String.valueOf(a), a instanceof GuidanceActivity);
        return a;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types into the code boxes' input field. */
    private static void typeCode(Activity a, String code) {
        ViewGroup box = a.findViewById(R.id.mc_msgcodeview);
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof EditText) ((EditText) box.getChildAt(i)).setText(code);
        }
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : String.valueOf(((TextView) toast.getView().findViewById(R.id.txtToastMessage)).getText());
    }

    /** Taps the view showing the text, or the clickable view around it, as a finger would. */
    private Activity tapText(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in " + AppDriver.texts(a));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        return app.tap(v);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
