package com.example.module_voicerooms;

import static com.example.module_main.AppDriver.find;
import static com.example.module_main.AppDriver.findEdit;
import static com.example.module_main.AppDriver.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.module_commonlib.base.BaseActivity;
import com.example.module_main.AppDriver;
import com.example.module_main.R;
import com.example.module_voicerooms.voiceactivity.VoiceRoomActivity;
import com.example.server.RoomEndpoints;
import com.example.server.ServerStandIn;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Jobs 12 and 15: in a voice room, seats, chat, online list, notice, float window and leaving;
 * managing the room (managers, user search, edit page).
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomJobsTest {
    private ServerStandIn server;
    private RoomEndpoints rooms;
    private AppDriver app;

    @Before
    public void start() {
        server = AppDriver.server();
        rooms = RoomEndpoints.of(server);
        server.startAd = null;
        PreferenceUtil.setBoolean("have_permission", true);
        app = new AppDriver();
        // the host's part: a bound service is created and its binder handed to whoever binds it
        android.content.Intent bind = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.example.module_voicerooms.voiceService.MusicService.class);
        android.os.IBinder binder = org.robolectric.Robolectric.buildService(
                com.example.module_voicerooms.voiceService.MusicService.class, bind).create().get().onBind(bind);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .setComponentNameAndServiceForBindService(bind.getComponent(), binder);
    }

    @After
    public void closeTheApp() {
        server.startAd = new LinkedHashMap<>();
        for (Activity a : new ArrayList<>(BaseActivity.activities)) a.finish();
        app.settle();
        // the rooms of this test close: the next test's room list starts without them
        for (String roomId : new String[]{"8121", "8122", "8151"}) rooms.rooms.remove(roomId);
    }

    /** A user with an account, id and IM login, logged in from the app's start with phone and password. */
    private Activity logIn(String phone) {
        com.example.server.AccountEndpoints accounts = com.example.server.AccountEndpoints.of(server);
        if (accounts.userId(phone) == null) accounts.addAccount(phone, "pw" + phone);
        PreferenceUtil.setString("token", "");
        Activity a = app.launch();
        a = app.tap(a.findViewById(R.id.tv_dialog_login_type_account));
        ((android.widget.EditText) a.findViewById(R.id.et_phoneNum)).setText(phone);
        ((android.widget.EditText) a.findViewById(R.id.et_psw)).setText("pw" + phone);
        return app.tap(a.findViewById(R.id.bt_login));
    }

    /** From the main screen through the Rooms tab into the room. */
    private VoiceRoomActivity enterRoom(Activity main, RoomEndpoints.Room room) {
        main = app.tap(main.findViewById(R.id.talkclicked));
        // the room's type is a tab of the Rooms tab
        main = app.tapText(main, rooms.roomTags.get(room.tagId));
        View row = rowOf(main.getWindow().getDecorView(), room.roomName);
        assertNotNull("the Rooms tab lists " + room.roomName, row);
        Activity shown = app.tap(row);
        assertTrue(String.valueOf(shown), shown instanceof VoiceRoomActivity);
        return (VoiceRoomActivity) shown;
    }

    @Test
    public void job12_theOwnerTakesAndLocksSeatsChatsAndMinimisesTheRoom() {
        rooms.addUser("3122", "小兔");
        Activity main = logIn("13800001201");
        String me = com.example.server.AccountEndpoints.of(server).userId("13800001201");
        String myName = rooms.users.get(me).userName;
        RoomEndpoints.Room room = rooms.addRoom("8121", "周末茶话会", "2", me);
        room.notice = "周末一起聊天";
        room.seats.set(1, "3122");
        room.online.add("3122");
        VoiceRoomActivity shown = enterRoom(main, room);
        // the room's info: name, number, type and who is in it
        assertTrue(AppDriver.texts(shown).containsAll(java.util.Arrays.asList("周末茶话会", "ID:8121", "电台", "在线:2")));
        assertTrue(room.online.contains(me));
        // the room's notice heads the room's chat
        assertTrue(announced().contains("周末一起聊天"));
        // the online list (the left drawer, opened with a swipe) shows who is on a seat and who listens
        android.support.v4.widget.DrawerLayout drawer = shown.findViewById(R.id.drawerlayout);
        drawer.openDrawer(shown.findViewById(R.id.ll_online_search), false);
        app.settle();
        assertTrue(AppDriver.texts(shown).containsAll(java.util.Arrays.asList("麦上用户", "小兔")));
        // two groups: those on a seat and the other listeners
        assertEquals(2, ((RecyclerView) shown.findViewById(R.id.rl_list_slide)).getAdapter().getItemCount());
        drawer.closeDrawer(shown.findViewById(R.id.ll_online_search), false);
        app.settle();
        RecyclerView seats = shown.findViewById(R.id.rl_list);
        assertEquals("小兔", seatName(seats, 1));

        // the owner taps the free seat 2 and takes it
        app.tap(seats.getChildAt(1));
        app.tap(popup().findViewById(R.id.bt_shangmai));
        assertEquals(me, room.seats.get(2));
        assertEquals(myName, seatName(seats, 2));

        // and locks seat 3
        app.tap(seats.getChildAt(2));
        app.tap(popup().findViewById(R.id.bt_suowei));
        assertEquals(3, (int) room.seatStatus.get(3));
        // and opens it again
        app.tap(seats.getChildAt(2));
        app.tap(popup().findViewById(R.id.bt_jiesuo));
        assertEquals(1, (int) room.seatStatus.get(3));
        app.tap(seats.getChildAt(2));
        app.tap(popup().findViewById(R.id.bt_suowei));
        assertEquals(3, (int) room.seatStatus.get(3));

        // the owner taps their own seat: their card offers to leave it
        app.tap(seats.getChildAt(1));
        android.app.Dialog card = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        assertEquals(myName, ((TextView) card.findViewById(R.id.tv_nickname)).getText().toString());
        app.tap(card.findViewById(R.id.llxiamai));
        assertEquals("0", room.seats.get(2));
        assertEquals("", seatName(seats, 2));
        // and takes it again
        app.tap(seats.getChildAt(1));
        app.tap(popup().findViewById(R.id.bt_shangmai));
        assertEquals(me, room.seats.get(2));

        // a listener asks for a seat from their phone; the owner invites them onto seat 4 from the queue
        rooms.signIn("tk-3124", "3124", "阿狸");
        room.online.add("3124");
        post("voi/IMChat/upperOrCancelMic", "tk-3124", "roomId=8121&type=1&micId=0");
        app.settle();
        assertEquals(java.util.Collections.singletonList("3124"), room.queue);
        app.tap(seats.getChildAt(3));
        app.tap(popup().findViewById(R.id.bt_baomai));
        RecyclerView queue = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rl_list);
        app.tap(queue.getChildAt(0).findViewById(R.id.tv_baomic));
        assertEquals("3124", room.seats.get(4));
        assertTrue(room.queue.isEmpty());
        assertEquals("阿狸", seatName(seats, 4));

        // room chat: what is typed shows in the room's chat list; an empty message is not sent
        app.tap(shown.findViewById(R.id.input_msg_iv));
        com.tencent.qcloud.uikit.business.chat.group.view.GroupChatPanel chat = shown.findViewById(R.id.voice_room_im_panel);
        android.widget.EditText input = findEdit(chat.mInputGroup);
        int shownBefore = chat.mChatList.getAdapter().getItemCount();
        input.setText("大家好");
        app.tapText(shown, "发送");
        input.setText("今晚聊什么");
        app.tapText(shown, "发送");
        input.setText("  ");
        app.tapText(shown, "发送");
        assertEquals(shownBefore + 2, chat.mChatList.getAdapter().getItemCount());
        List<String> said = new ArrayList<>();
        for (com.tencent.qcloud.uikit.business.chat.model.MessageInfo m
                : com.tencent.qcloud.uikit.business.chat.group.model.GroupChatManager.getInstance().getCurrentProvider().getDataSource()) {
            if (m.getMsgType() == 0) said.add(String.valueOf(m.getExtra()));
        }
        assertEquals(java.util.Arrays.asList("大家好", "今晚聊什么"), said);
        // the hub keeps them in the room's group conversation
        com.tencent.imsdk.TIMMessage last = com.tencent.imsdk.TIMManager.getInstance()
                .getConversation(com.tencent.imsdk.TIMConversationType.Group, "VC8121").getLastMsg();
        assertEquals("今晚聊什么", ((com.tencent.imsdk.TIMTextElem) last.getElement(0)).getText());

        // back minimises the room to the float window (overlays allowed); a tap on it brings the room back
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        app.advance(2000);
        app.tap(shown.findViewById(R.id.img_back));
        assertTrue(shown.isFinishing() || shown.isDestroyed());
        com.tencent.qcloud.uikit.common.widget.floatwindow.IFloatWindow floating =
                com.tencent.qcloud.uikit.common.widget.floatwindow.FloatWindow.get();
        assertTrue(floating.isShowing());
        assertTrue(room.online.contains(me));
        assertEquals("周末茶话会", ((TextView) floating.getView().findViewById(R.id.tv_name)).getText().toString());
        Activity back = app.tap(floating.getView());
        assertTrue(String.valueOf(back), back instanceof VoiceRoomActivity);
        assertEquals(myName, seatName((RecyclerView) back.findViewById(R.id.rl_list), 2));
        // the chat is kept: what was said shows
        assertTrue(AppDriver.texts(back).toString(), AppDriver.texts(back).contains("房主Lv.0：大家好"));

        // minimised again, the float window's close leaves the room: off the seat and out of the room
        app.advance(2000);
        // back ignores a second tap within a second of the first, on the wall clock (advance does not move it)
        try {
            Thread.sleep(1050);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        app.tap(back.findViewById(R.id.img_back));
        app.tap(com.tencent.qcloud.uikit.common.widget.floatwindow.FloatWindow.get().getView().findViewById(R.id.img_close));
        assertTrue(com.tencent.qcloud.uikit.common.widget.floatwindow.FloatWindow.get() == null);
        assertTrue(!room.online.contains(me) && !room.seats.contains(me));
    }

    @Test
    public void job12_aTakenSeatOrALockedSeatIsNotTaken() {
        Activity main = logIn("13800001202");
        String owner = com.example.server.AccountEndpoints.of(server).userId("13800001202");
        RoomEndpoints.Room room = rooms.addRoom("8122", "午后书屋", "2", owner);
        room.seatStatus.set(3, 3);
        VoiceRoomActivity shown = enterRoom(main, room);
        RecyclerView seats = shown.findViewById(R.id.rl_list);
        // someone else sat down on seat 2 while the owner's grid still shows it free
        rooms.addUser("3123", "阿果");
        room.seats.set(2, "3123");
        app.tap(seats.getChildAt(1));
        app.tap(popup().findViewById(R.id.bt_shangmai));
        assertEquals("该麦位已有人", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("3123", room.seats.get(2));
        assertTrue(!room.seats.contains(owner));

        // a listener taps the locked seat 3: it stays locked and free
        main = logIn("13800001203");
        String listener = com.example.server.AccountEndpoints.of(server).userId("13800001203");
        shown = enterRoom(main, room);
        seats = shown.findViewById(R.id.rl_list);
        app.tap(seats.getChildAt(2));
        assertEquals("麦位已锁", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("0", room.seats.get(3));
        assertTrue(room.online.contains(listener));
        // the room's "follow" button shows the owner's card
        app.tap(shown.findViewById(R.id.img_focuson));
        assertEquals(rooms.users.get(owner).userName, ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void job15_theOwnerAddsAndRemovesManagersAndOpensTheRoomEditPage() {
        rooms.addUser("3151", "小葵");
        rooms.addUser("3152", "小葵花");
        // 小葵花 has verified their identity, 小葵 not: the managers list marks 小葵 待实名
        com.example.server.SkillEndpoints.of(server).addIdentity("3152", "刘葵花", "440301199505051234");
        Activity main = logIn("13800001501");
        String owner = com.example.server.AccountEndpoints.of(server).userId("13800001501");
        RoomEndpoints.Room room = rooms.addRoom("8151", "星河小站", "2", owner);
        VoiceRoomActivity shown = enterRoom(main, room);

        // the room edit page: the room's H5 edit page with the user's token
        assertTrue(shown.findViewById(R.id.img_setting).isShown());
        Activity edit = app.tap(shown.findViewById(R.id.img_setting));
        assertTrue(String.valueOf(edit), edit instanceof com.example.module_main.customwebview.VoiceRoomEditWebview);
        String url = org.robolectric.Shadows.shadowOf(com.example.module_main.customwebview.VoiceRoomEditWebview.webView).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/verify/edit-room.html?token=" + PreferenceUtil.getString("token")));
        assertTrue(app.tap(edit.findViewById(R.id.public_iv_left)) instanceof VoiceRoomActivity);

        // more -> room management: the room and its managers (none yet)
        app.tap(shown.findViewById(R.id.fl_more));
        Activity manage = app.tap(find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "房间管理"));
        assertTrue(String.valueOf(manage), manage instanceof com.example.module_voicerooms.voiceactivity.VoiceRoomManageActivity);
        assertTrue(AppDriver.texts(manage).containsAll(java.util.Arrays.asList("星河小站", "电台", "0/10")));
        Activity managers = app.tap(manage.findViewById(R.id.rl_room_manage));
        Activity search = app.tap(managers.findViewById(R.id.tv_empty_view));
        assertTrue(String.valueOf(search), search instanceof com.example.module_voicerooms.voiceactivity.VoiceRoomManageSearchActivity);
        android.widget.EditText keyword = search.findViewById(R.id.edt_search);
        // a search with nothing typed, and one that matches nobody
        app.tap(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        keyword.setText("无此人");
        app.tap(search.findViewById(R.id.tv_search));
        assertEquals("没搜到哟～重新输入一遍试试", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        keyword.setText("小葵");
        app.tap(search.findViewById(R.id.tv_search));
        assertEquals("添加管理员", buttonOf(search, "小葵").getText().toString());
        app.tap(buttonOf(search, "小葵"));
        assertEquals("添加管理员成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        app.tap(buttonOf(search, "小葵花"));
        assertEquals(java.util.Arrays.asList("3151", "3152"), room.managers);
        // an added user shows as added, and a tap on it adds nobody again
        assertEquals("已添加", buttonOf(search, "小葵").getText().toString());
        app.tap(buttonOf(search, "小葵"));
        assertEquals(2, room.managers.size());

        // back on the managers list: both; remove one after confirming
        managers = app.tap(search.findViewById(R.id.iv_return));
        assertTrue(AppDriver.texts(managers).containsAll(java.util.Arrays.asList("小葵", "小葵花")));
        assertEquals(1, java.util.Collections.frequency(AppDriver.texts(managers), "待实名"));
        app.tap(buttonOf(managers, "小葵"));
        app.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("移除成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(java.util.Collections.singletonList("3152"), room.managers);
        assertTrue(!AppDriver.texts(managers).contains("小葵") && AppDriver.texts(managers).contains("小葵花"));
        manage = app.tap(managers.findViewById(R.id.tv_back));
        assertTrue(AppDriver.texts(manage).contains("1/10"));
    }

    @Test
    public void job15_removingTheLastManagerLeavesNoManagerShown() {
        rooms.addUser("3161", "小橘");
        Activity main = logIn("13800001601");
        String owner = com.example.server.AccountEndpoints.of(server).userId("13800001601");
        RoomEndpoints.Room room = rooms.addRoom("8161", "橘子小站", "2", owner);
        room.managers.add("3161");
        try {
            VoiceRoomActivity shown = enterRoom(main, room);
            app.tap(shown.findViewById(R.id.fl_more));
            Activity manage = app.tap(find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "房间管理"));
            assertTrue(AppDriver.texts(manage).contains("1/10"));
            assertTrue(manage.findViewById(R.id.pileLayout).isShown());

            // the only manager is removed: the management page shows no managers any more
            Activity managers = app.tap(manage.findViewById(R.id.rl_room_manage));
            app.tap(buttonOf(managers, "小橘"));
            app.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
            assertEquals("移除成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            manage = app.tap(managers.findViewById(R.id.tv_back));
            assertTrue(AppDriver.texts(manage).contains("0/10"));
            assertTrue(manage.findViewById(R.id.iv_room_manage_add).isShown());
            assertTrue(!manage.findViewById(R.id.pileLayout).isShown());
        } finally {
            rooms.rooms.remove("8161");
        }
    }

    /** The button of the list row that shows the name. */
    private static TextView buttonOf(Activity a, String name) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shownName = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name.equals(shownName.getText().toString())) return list.getChildAt(i).findViewById(R.id.tv_compile);
        }
        throw new AssertionError(name + " not listed: " + AppDriver.texts(a));
    }

    /** A request from another user's phone to the server stand-in. */
    private void post(String path, String token, String form) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("userToken", token);
            c.getOutputStream().write(form.getBytes("UTF-8"));
            c.getInputStream().close();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The notices the room's chat shows. */
    private static List<String> announced() {
        List<String> out = new ArrayList<>();
        for (com.tencent.qcloud.uikit.business.chat.model.MessageInfo m
                : com.tencent.qcloud.uikit.business.chat.group.model.GroupChatManager.getInstance().getCurrentProvider().getDataSource()) {
            if (m.getMsgType() == 8217 || m.getMsgType() == 8320) out.add(m.getVcAnnounce());
        }
        return out;
    }

    private static String seatName(RecyclerView seats, int seat) {
        return ((TextView) seats.getChildAt(seat - 1).findViewById(R.id.tv_name)).getText().toString();
    }

    private static View popup() {
        android.widget.PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup shows", p);
        return p.getContentView();
    }
}
