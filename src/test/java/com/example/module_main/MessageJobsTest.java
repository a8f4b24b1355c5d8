package com.example.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.module_commonlib.base.BaseActivity;
import com.example.server.AccountEndpoints;
import com.example.server.CommunityEndpoints;
import com.example.server.RoomEndpoints;
import com.example.server.ServerStandIn;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Jobs 21-24: the Messages tab, chat with a user, community posts and voice cards, from the app's
 * start against the server stand-in and the chat hub.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    private ServerStandIn server;
    private AccountEndpoints accounts;
    private RoomEndpoints rooms;
    private CommunityEndpoints community;
    private AppDriver app;

    @Before
    public void start() {
        server = AppDriver.server();
        accounts = AccountEndpoints.of(server);
        rooms = RoomEndpoints.of(server);
        community = CommunityEndpoints.of(server);
        server.startAd = null;
        PreferenceUtil.setBoolean("have_permission", true);
        app = new AppDriver();
    }

    @After
    public void closeTheApp() {
        server.startAd = new LinkedHashMap<>();
        for (Activity a : new ArrayList<>(BaseActivity.activities)) a.finish();
        app.settle();
    }

    @Test
    public void explore() {
        String phone = "13800002101";
        accounts.addAccount(phone, "secret2101");
        Activity main = logIn(phone, "secret2101");
        String me = accounts.userId(phone);
        community.addSystemMessage(me, 10, "实名认证", "你的实名认证已通过");
        rooms.addUser("2102", "点赞的人");
        community.addInteraction(me, "2102", "赞了你的动态", "今天天气不错");
        community.announce("版本更新", "新版本上线了", me);
        send("2001", me, "你好");
        main = app.tap(main.findViewById(R.id.messclicked));
        System.out.println("TEXTS " + AppDriver.texts(main));
        Activity sys = app.tap(rowWith(main, "你的实名认证已通过"));
        System.out.println("SYS " + sys + AppDriver.texts(sys));
        sys.onBackPressed();
        main = app.settle();
        System.out.println("TEXTS " + AppDriver.texts(main));
        Activity inter = app.tap(rowWith(main, "赞了你的动态"));
        System.out.println("INT " + inter + AppDriver.texts(inter));
        inter.onBackPressed();
        main = app.settle();
        Activity ann = app.tap(rowWith(main, "版本更新"));
        System.out.println("ANN " + ann + AppDriver.texts(ann));
        ann.onBackPressed();
        main = app.settle();
        Activity chat = app.tap(rowWith(main, "你好"));
        System.out.println("CHAT " + chat + AppDriver.texts(chat));
        System.out.println("CALLS " + server.calls());
    }

    /** The list row holding the text, scrolling the shown lists to it as a finger would. */
    private View rowWith(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        View row = rowWith(root, text);
        List<android.support.v7.widget.RecyclerView> lists = new ArrayList<>();
        listsIn(root, lists);
        for (android.support.v7.widget.RecyclerView list : lists) {
            for (int i = 0; row == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                app.settle();
                row = rowWith(root, text);
            }
        }
        if (row == null) throw new AssertionError("no row " + text + " in " + AppDriver.texts(a));
        return row;
    }

    private static void listsIn(View v, List<android.support.v7.widget.RecyclerView> out) {
        if (!v.isShown()) return;
        if (v instanceof android.support.v7.widget.RecyclerView) out.add((android.support.v7.widget.RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) listsIn(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static View rowWith(View v, String text) {
        if (!v.isShown()) return null;
        if (v.getParent() instanceof android.support.v7.widget.RecyclerView && textsOf(v).contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = rowWith(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Activity logIn(String phone, String password) {
        Activity a = app.launch();
        a = app.tap(a.findViewById(R.id.tv_dialog_login_type_account));
        ((EditText) a.findViewById(R.id.et_phoneNum)).setText(phone);
        ((EditText) a.findViewById(R.id.et_psw)).setText(password);
        Activity main = app.tap(a.findViewById(R.id.bt_login));
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return main;
    }

    private static List<String> textsOf(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(String.valueOf(((TextView) v).getText()).trim());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private void send(String from, String to, String text) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        TIMManager.getInstance().deliver(from, TIMConversationType.C2C, to, msg);
        app.settle();
    }
}
