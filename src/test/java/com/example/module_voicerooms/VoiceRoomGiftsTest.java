package com.example.module_voicerooms;

import static com.example.module_main.AppDriver.rowOf;
import static com.example.module_main.AppDriver.scrollAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.example.module_main.AppDriver;
import com.example.module_main.R;
import com.example.module_voicerooms.voiceService.MusicService;
import com.example.module_voicerooms.voiceactivity.VoiceRoomActivity;
import com.example.server.EggEndpoints;
import com.example.server.GiftEndpoints;
import com.example.server.RoomEndpoints;
import com.example.server.ServerStandIn;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Jobs 13 and 14: in a voice room entered from the Rooms tab, the gift panel, sending gifts to a
 * seat; PK, the room's ranking lists, guests, quick send and background music.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomGiftsTest {
    private ServerStandIn server;
    private RoomEndpoints rooms;
    private GiftEndpoints gifts;
    private AppDriver app;
    private MusicService musicService;

    @BeforeClass
    public static void startServer() {
        // before the app's Application starts: it reads the environment's addresses at its start
        AppDriver.server();
    }

    @Before
    public void start() {
        server = AppDriver.server();
        rooms = RoomEndpoints.of(server);
        gifts = GiftEndpoints.of(server);
        server.startAd = null;
        PreferenceUtil.setBoolean("have_permission", true);
        app = new AppDriver();
    }

    @After
    public void restore() {
        server.startAd = new LinkedHashMap<>();
        rooms.rooms.remove("8402");
        rooms.rooms.remove("8321");
        for (Activity a : new ArrayList<>(com.example.module_commonlib.base.BaseActivity.activities)) a.finish();
        app.settle();
    }

    /** Signed in as the user, from the app's start: Rooms tab, tap the room's row. */
    private VoiceRoomActivity enter(String token, String userId, String name, String roomId) {
        rooms.signIn(token, userId, name);
        PreferenceUtil.setString("token", token);
        PreferenceUtil.setString("userId", userId);
        PreferenceUtil.setString("userSig", "sig-" + userId);
        // the IM session of that earlier login on this device
        com.tencent.imsdk.TIMManager.getInstance().login(userId, "sig-" + userId, null);
        RoomEndpoints.Room room = rooms.rooms.get(roomId);
        bindsMusicService();
        Activity main = app.tap(app.launch().findViewById(R.id.talkclicked));
        View row = rowOf(main.getWindow().getDecorView(), room.roomName);
        if (row == null) {
            // further down the list: scroll it as a person would
            scrollAll(main.getWindow().getDecorView());
            app.settle();
            row = rowOf(main.getWindow().getDecorView(), room.roomName);
        }
        assertNotNull("the Rooms tab lists " + room.roomName, row);
        Activity shown = app.tap(row);
        assertTrue(String.valueOf(shown), shown instanceof VoiceRoomActivity);
        return (VoiceRoomActivity) shown;
    }

    /**
     * The host's part when the room binds MusicService: Android creates the service and hands its
     * binder to the room's connection (Robolectric hands a null binder unless told the service).
     */
    private void bindsMusicService() {
        android.app.Application application = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(application, MusicService.class);
        musicService = Robolectric.buildService(MusicService.class, intent).create().get();
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(application, MusicService.class), musicService.onBind(intent));
    }

    @Test
    public void aGiftFromThePanelGoesToASeatAndCostsItsPrice() throws Exception {
        RoomEndpoints.Room room = rooms.addRoom("8301", "礼物小屋", "1", "2001");
        room.seats.set(0, "2001");
        room.seats.set(1, "2002");
        room.online.add("2001");
        room.online.add("2002");
        EggEndpoints.of(server).setBalance("tk-gift1", 50);
        gifts.pack("1301", 103, 2);
        VoiceRoomActivity shown = enter("tk-gift1", "1301", "送礼人", "8301");

        openGiftPanel(shown);
        View panel = panel(shown);
        List<String> texts = texts(panel);
        // the panel lists the gifts on offer with their prices, the tabs, the seats and the balance
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("玫瑰", "棒棒糖", "10钻", "礼物", "背包", "全麦", "主持", "50")));
        // the host seat comes chosen: a person takes it off and picks seat 1
        app.tap(tapTarget(find(panel, "主持")));
        app.tap(tapTarget(find(panel, "1")));
        app.tap(tapTarget(find(panel, "棒棒糖")));
        app.tap(panel.findViewById(R.id.vc_gift_presenter_tv));
        // a dear gift waits out its combo window before it goes
        Thread.sleep(3300);
        app.settle();
        // the server took 10 beans and stored the gift to seat 1's user; the panel shows what is left
        assertEquals(40, EggEndpoints.of(server).beans("tk-gift1"), 0.001);
        List<GiftEndpoints.Sent> sent = gifts.sentIn("8301");
        assertEquals(1, sent.size());
        assertEquals("2002", sent.get(0).receiverId);
        assertEquals(102, sent.get(0).giftId);
        assertTrue(texts(panel).contains("40"));
        // the combo row shows the gift going to 阿杰
        View combo = shown.findViewById(R.id.ll_gift_container);
        assertTrue(texts(combo).toString(), texts(combo).containsAll(java.util.Arrays.asList("阿杰", "x1")));
        // the server's gift message went to the room's IM group and reached this member
        com.tencent.imsdk.TIMMessage last = com.tencent.imsdk.TIMManager.getInstance()
                .getConversation(com.tencent.imsdk.TIMConversationType.Group, "VC8301").getLastMsg();
        String data = new String(((com.tencent.imsdk.TIMCustomElem) last.getElement(0)).getData(), "UTF-8");
        assertTrue(data, data.contains("\"vcType\":3") && data.contains("\"targetNick\":\"阿杰\""));
    }

    @Test
    public void theGiftsOnOfferAtTheFirstVisitCarryNoNewMark() throws Exception {
        RoomEndpoints.Room room = rooms.addRoom("8321", "新礼小屋", "1", "2001");
        room.seats.set(0, "2001");
        room.online.add("2001");
        EggEndpoints.of(server).setBalance("tk-gift3", 50);
        VoiceRoomActivity shown = enter("tk-gift3", "1321", "初访人", "8321");
        openGiftPanel(shown);
        View panel = panel(shown);
        assertTrue(texts(panel).containsAll(java.util.Arrays.asList("玫瑰", "棒棒糖")));
        // the gifts already on offer at the first visit are recorded as known: none is marked new
        List<View> marks = new ArrayList<>();
        collect(panel, R.id.voi_gift_new_tag_view, marks);
        assertTrue(!marks.isEmpty());
        for (View mark : marks) {
            assertTrue("a gift is marked new", !mark.isShown());
        }
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), id, out);
        }
    }

    @Test
    public void tooLittleBalanceIsRefusedAndPackGiftsComeOutOfThePack() throws Exception {
        RoomEndpoints.Room room = rooms.addRoom("8311", "背包小屋", "1", "2001");
        room.seats.set(0, "2001");
        room.online.add("2001");
        EggEndpoints.of(server).setBalance("tk-gift2", 5);
        gifts.pack("1311", 103, 2);
        VoiceRoomActivity shown = enter("tk-gift2", "1311", "穷送礼人", "8311");
        openGiftPanel(shown);
        View panel = panel(shown);

        // 跑车 costs 520 beans: with 5 the panel refuses it and nothing reaches the server
        app.tap(tapTarget(find(panel, "跑车")));
        app.tap(panel.findViewById(R.id.vc_gift_presenter_tv));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        Thread.sleep(3300);
        app.settle();
        assertTrue(gifts.sentIn("8311").isEmpty());
        assertEquals(5, EggEndpoints.of(server).beans("tk-gift2"), 0.001);

        // the same car from the pack (2 in it) goes to the host for free
        app.tap(tapTarget(find(panel, "背包")));
        app.tap(tapTarget(find(panel, "永久")));
        app.tap(panel.findViewById(R.id.vc_gift_presenter_tv));
        Thread.sleep(3300);
        app.settle();
        assertEquals(1, gifts.packed("1311", 103));
        assertEquals(5, EggEndpoints.of(server).beans("tk-gift2"), 0.001);
        assertEquals("2001", gifts.sentIn("8311").get(0).receiverId);
        // the pack tab shows the one left
        List<String> shownTexts = texts(panel);
        assertEquals(shownTexts.toString(), "1", shownTexts.get(shownTexts.indexOf("永久") + 1));

        // 10 of them are more than the pack holds
        app.tap(panel.findViewById(R.id.vc_gift_presenter_num_ll));
        app.tap(tapTarget(find(panel.findViewById(R.id.popup_recycler), "10")));
        assertEquals("10", ((TextView) panel.findViewById(R.id.vc_gift_presenter_num_tv)).getText().toString());
        app.tap(panel.findViewById(R.id.vc_gift_presenter_tv));
        assertEquals("礼物不足啦", ShadowToast.getTextOfLatestToast());
        assertEquals(1, gifts.sentIn("8311").size());
    }

    @Test
    public void theRoomsRankingGuestsAndBackgroundMusic() throws Exception {
        // the room's owner, on its host seat
        rooms.addUser("1401", "房主");
        RoomEndpoints.Room room = rooms.addRoom("8401", "榜单小屋", "1", "1401");
        room.seats.set(0, "1401");
        rooms.addUser("2401", "大方哥");
        gifts.record("8401", "2401", "2001", 103, 1);
        gifts.record("8401", "2002", "2001", 102, 3);
        gifts.addGuest("8401", "2401", 3);
        gifts.addMusic("2", "m-2401", "晴天", "周杰伦");
        gifts.addMusic("2", "m-2402", "稻香", "周杰伦");
        // a song already on the device's storage
        java.io.File dir = new java.io.File(com.example.module_commonlib.Utils.FileUtils.MUSIC_DIR);
        dir.mkdirs();
        java.nio.file.Files.write(new java.io.File(dir, "m-2401").toPath(), new byte[]{1, 2, 3});
        VoiceRoomActivity shown = enter("tk-rank1", "1401", "看榜人", "8401");

        // ranking: who gave most in this room, and who got most
        app.tap(shown.findViewById(R.id.fl_torank));
        List<String> rank = texts(dialog(shown));
        assertTrue(rank.toString(), rank.containsAll(java.util.Arrays.asList("贡献榜", "魅力榜", "大方哥", "520 贡献值", "阿杰", "30 贡献值", "小鹿", "550 魅力值")));
        assertTrue(rank.indexOf("大方哥") < rank.indexOf("阿杰"));
        dialogOf(shown).dismiss();
        app.settle();

        // guests: the room's VIP members
        app.tap(shown.findViewById(R.id.ll_guest));
        List<String> guests = texts(dialog(shown));
        assertTrue(guests.toString(), guests.containsAll(java.util.Arrays.asList("贵宾席", "大方哥", "贵宾", "520 贵气值")));
        assertTrue(guests.toString(), !guests.contains("30 贵气值"));
        dialogOf(shown).dismiss();
        app.settle();

        // background music: the list marks the song already on the device; tapping it plays it
        // through MusicService, and the player bar names it
        assertTrue(shown.findViewById(R.id.imv_bg_music).isShown());
        Activity music = app.tap(shown.findViewById(R.id.imv_bg_music));
        assertTrue(String.valueOf(music), music instanceof com.example.module_voicerooms.voiceactivity.BackgroundMusicActivity);
        assertTrue(AppDriver.texts(music).containsAll(java.util.Arrays.asList("晴天", "周杰伦", "共2首歌")));
        app.tap(tapTarget(find(music.getWindow().getDecorView(), "晴天")));
        MusicService.MusicBinder player = (MusicService.MusicBinder) musicService.onBind(null);
        assertTrue(player.isPlaying());
        assertEquals("m-2401", player.getNowPlayingSong().getMusicId());
        assertTrue(player.getNowPlayingSong().getMusicLocUrl().endsWith("m-2401"));
        assertEquals("晴天", ((TextView) music.findViewById(R.id.tv_music_title)).getText().toString());
        // the other song shows too: downloaded from its row, it plays
        View second = tapTarget(find(music.getWindow().getDecorView(), "稻香"));
        app.tap(second.findViewById(R.id.imv_music_download));
        app.tap(tapTarget(find(music.getWindow().getDecorView(), "稻香")));
        assertEquals("m-2402", player.getNowPlayingSong().getMusicId());
        assertTrue(player.isPlaying());

        // the host leaves with 退出房间: the music stops, and another room can be entered
        app.tap(music.findViewById(R.id.img_head_back));
        app.tap(shown.findViewById(R.id.fl_more));
        Activity main = app.tap(find(AppDriver.showingDialog().getWindow().getDecorView(), "退出房间"));
        assertTrue(!player.isPlaying() && !room.online.contains("1401"));
        rooms.addRoom("8402", "隔壁电台", "2", "2001");
        main = app.tapText(main, "电台");
        View other = rowOf(main.getWindow().getDecorView(), "隔壁电台");
        assertNotNull(AppDriver.texts(main).toString(), other);
        assertTrue(AppDriver.lastToast(), app.tap(other) instanceof VoiceRoomActivity);
    }

    @Test
    public void aPkRoomsOwnerStartsAndEndsAPk() throws Exception {
        rooms.addUser("1501", "PK房主");
        RoomEndpoints.Room room = rooms.addRoom("8501", "PK小屋", "1", "1501");
        room.micNumber = 2;
        room.seats.set(0, "1501");
        room.seats.set(1, "2001");
        room.seats.set(5, "2002");
        VoiceRoomActivity shown = enter("tk-pk1", "1501", "PK房主", "8501");
        // no guests in the owner's own room yet: the guest sheet offers the owner no seat to join
        app.tap(shown.findViewById(R.id.ll_guest));
        List<String> guests = texts(dialog(shown));
        assertTrue(guests.toString(), guests.contains("暂时没有贵宾在房间里，快来抢沙发～") && !guests.contains("加入"));
        dialogOf(shown).dismiss();
        app.settle();
        View pkArea = shown.findViewById(R.id.fl_pk_content);
        assertTrue(pkArea.isShown());
        List<String> pk = texts(pkArea);
        assertTrue(pk.toString(), pk.containsAll(java.util.Arrays.asList("小鹿", "阿杰", "待开始", "清空座位")));

        // the owner starts a 10 minute PK
        app.tap(shown.findViewById(R.id.tv_open_pk));
        android.app.Dialog times = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        app.tap(times.findViewById(R.id.tv_confirm));
        GiftEndpoints.Pk running = gifts.pk("8501");
        assertTrue(running.running);
        assertEquals(10 * 60_000L, running.endAt - running.startAt);
        pk = texts(pkArea);
        assertTrue(pk.toString(), pk.contains("结束比赛") && !pk.contains("待开始"));

        // a listener gives 小鹿 (red, seat 1) a 棒棒糖: the red score goes up in the room
        rooms.signIn("tk-pk-fan", "2501", "粉丝");
        EggEndpoints.of(server).setBalance("tk-pk-fan", 100);
        post("voi/voiGift/sendGift", "tk-pk-fan", "{\"roomId\":\"8501\",\"giftId\":102,\"giftCount\":1,\"accepterId\":\"2001\",\"giftProperty\":2}");
        app.settle();
        assertEquals("10", ((TextView) shown.findViewById(R.id.tv_red_score)).getText().toString());
        assertEquals("0", ((TextView) shown.findViewById(R.id.tv_bule_score)).getText().toString());

        // the owner ends it early: red wins, 小鹿 among the winners, 粉丝 the best giver
        app.tap(shown.findViewById(R.id.ll_center_bt));
        app.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(!running.running);
        assertEquals("red", running.result);
        android.app.Dialog result = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<String> shownResult = texts(result.getWindow().getDecorView());
        assertTrue(shownResult.toString(), shownResult.containsAll(java.util.Arrays.asList("红方胜利", "获胜方", "小鹿", "最佳麦序", "粉丝")));
        assertTrue(!shownResult.contains("阿杰"));
        // the PK area is back to its waiting state
        assertTrue(texts(pkArea).containsAll(java.util.Arrays.asList("待开始", "清空座位")));
    }

    @Test
    public void aQuickSendGivesItsGiftToEverySeat() throws Exception {
        RoomEndpoints.Room room = rooms.addRoom("8601", "快捷小屋", "1", "2001");
        room.seats.set(0, "2001");
        room.seats.set(1, "2002");
        gifts.addQuickAward("8601", "一键棒棒糖", 1, 102, 1);
        EggEndpoints.of(server).setBalance("tk-quick1", 100);
        VoiceRoomActivity shown = enter("tk-quick1", "1601", "快手", "8601");
        assertTrue(shown.findViewById(R.id.quicksend).isShown());
        app.tap(shown.findViewById(R.id.quicksend));
        DialogFragment quick = (DialogFragment) shown.getSupportFragmentManager().findFragmentByTag("GiftPopup");
        View dialog = quick.getDialog().getWindow().getDecorView();
        List<String> offered = texts(dialog);
        assertTrue(offered.toString(), offered.containsAll(java.util.Arrays.asList("一键棒棒糖", "棒棒糖", "10币", "主持", "1")));

        // one tap sends 棒棒糖 to both seats: 20 beans, one gift each
        app.tap(tapTarget(find(dialog, "一键棒棒糖")));
        assertEquals(80, EggEndpoints.of(server).beans("tk-quick1"), 0.001);
        List<GiftEndpoints.Sent> sent = gifts.sentIn("8601");
        assertEquals(2, sent.size());
        assertEquals(java.util.Arrays.asList("2001", "2002"), java.util.Arrays.asList(sent.get(0).receiverId, sent.get(1).receiverId));
        View combo = shown.findViewById(R.id.ll_gift_container);
        assertTrue(texts(combo).toString(), texts(combo).containsAll(java.util.Arrays.asList("小鹿", "阿杰", "x1")));
    }

    @Test
    public void anotherUsersGiftPlaysItsDownloadedEffect() throws Exception {
        RoomEndpoints.Room room = rooms.addRoom("8701", "特效小屋", "1", "2001");
        room.seats.set(0, "2001");
        room.seats.set(1, "2002");
        if (!gifts.gifts.containsKey(105)) gifts.addGift(105, "火箭", 100, GiftEndpoints.PAID);
        GiftEndpoints.Gift rocket = gifts.effect(105, "rocket.svga", new byte[]{'S', 'V', 'G', 'A'});
        VoiceRoomActivity shown = enter("tk-eff1", "1701", "看客", "8701");
        // the room fetched the gift pack and downloaded each effect to the device's gift folder
        java.io.File zip = new java.io.File(android.os.Environment.getExternalStorageDirectory(),
                "com.example.voiceapp/svga/105_" + rocket.md5 + ".zip");
        for (int i = 0; i < 100 && !zip.exists(); i++) Thread.sleep(50);
        assertTrue(zip.toString(), zip.exists());
        View effect = shown.findViewById(R.id.animation_svga);
        assertTrue(!((com.opensource.svgaplayer.SVGAImageView) effect).isAnimating());

        // another listener sends 火箭 to 阿杰: the room plays its effect from the downloaded file
        rooms.signIn("tk-eff-fan", "13701", "火箭哥");
        EggEndpoints.of(server).setBalance("tk-eff-fan", 10);
        post("voi/voiGift/sendGift", "tk-eff-fan", "{\"roomId\":\"8701\",\"giftId\":105,\"giftCount\":1,\"accepterId\":\"2002\",\"giftProperty\":2}");
        app.settle();
        Thread.sleep(300);
        app.settle();
        assertTrue(effect.isShown());
        assertTrue(((com.opensource.svgaplayer.SVGAImageView) effect).isAnimating());
        assertTrue(((android.widget.ImageView) effect).getDrawable() instanceof com.opensource.svgaplayer.SVGADrawable);
        assertTrue(new java.io.File(zip.getParentFile().getParentFile(), "unsvga/rocket.svga").exists());
        // when it has played it goes away
        app.advance(1500);
        assertTrue(!effect.isShown());
        assertTrue(!((com.opensource.svgaplayer.SVGAImageView) effect).isAnimating());
        assertEquals(9, EggEndpoints.of(server).beans("tk-eff-fan"), 0.001);
    }

    @Test
    public void aGiftBoxOpensInTheRoomAndADearGiftIsAnnouncedInEveryRoom() throws Exception {
        RoomEndpoints.Room room = rooms.addRoom("8801", "宝箱小屋", "1", "2001");
        room.seats.set(0, "2001");
        room.seats.set(1, "2002");
        rooms.addRoom("8802", "隔壁小屋", "1", "2001");
        if (!gifts.gifts.containsKey(106)) {
            gifts.addGift(106, "幸运宝箱", 500, GiftEndpoints.PAID).box = new LinkedHashMap<>(java.util.Collections.singletonMap(101, 3));
            gifts.addGift(107, "城堡", 100, GiftEndpoints.PAID).noticeSeconds = 3;
        }
        VoiceRoomActivity shown = enter("tk-box1", "1801", "围观者", "8801");
        rooms.signIn("tk-box-fan", "13801", "宝箱哥");
        EggEndpoints.of(server).setBalance("tk-box-fan", 10);

        // another listener gives 阿杰 a box: the combo row shows it, and a moment later the chat
        // tells what came out of it (3 玫瑰), which the server gave 阿杰
        post("voi/voiGift/sendGift", "tk-box-fan", "{\"roomId\":\"8801\",\"giftId\":106,\"giftCount\":1,\"accepterId\":\"2002\",\"giftProperty\":2}");
        app.settle();
        Thread.sleep(300);
        app.settle();
        View combo = shown.findViewById(R.id.ll_gift_container);
        assertTrue(texts(combo).toString(), texts(combo).containsAll(java.util.Arrays.asList("阿杰", "x1")));
        scrollAll(shown.findViewById(R.id.voice_room_im_panel));
        List<String> chat = texts(shown.findViewById(R.id.voice_room_im_panel));
        assertTrue(chat.toString(), chat.containsAll(java.util.Arrays.asList("宝箱哥", "送给", "阿杰", "1")) && !chat.contains("3"));
        app.advance(3300);
        scrollAll(shown.findViewById(R.id.voice_room_im_panel));
        chat = texts(shown.findViewById(R.id.voice_room_im_panel));
        int row = chat.lastIndexOf("宝箱哥");
        assertTrue(chat.toString(), row >= 0 && chat.subList(row, chat.size()).containsAll(java.util.Arrays.asList("送给", "阿杰", "3")));
        assertEquals(5, EggEndpoints.of(server).beans("tk-box-fan"), 0.001);
        GiftEndpoints.Sent got = gifts.opened.get(gifts.opened.size() - 1);
        assertEquals(java.util.Arrays.asList("2002", 101, 3), java.util.Arrays.asList(got.receiverId, got.giftId, got.count));

        // in the room next door the same listener gives 小鹿 a 城堡: this room shows the notice
        // banner, with a button to go there, for the notice's 3 seconds (the banner's slide
        // animation runs the host's clock on while it plays, so it has come and gone here)
        post("voi/voiGift/sendGift", "tk-box-fan", "{\"roomId\":\"8802\",\"giftId\":107,\"giftCount\":1,\"accepterId\":\"2001\",\"giftProperty\":2}");
        app.settle();
        assertEquals("宝箱哥", ((TextView) shown.findViewById(R.id.tv_gift_notify_from_name)).getText().toString());
        assertEquals("小鹿", ((TextView) shown.findViewById(R.id.tv_gift_notify_to_name)).getText().toString());
        assertEquals("X1", ((TextView) shown.findViewById(R.id.tv_gift_notify_gift_num)).getText().toString());
        assertTrue(shown.findViewById(R.id.btn_gift_notify_gift_confirm).getVisibility() == View.VISIBLE);
        assertEquals("8802", shown.notifyRoomId);
        assertTrue(shown.findViewById(R.id.rl_gift_notify).getVisibility() == View.GONE && !shown.isGiftNotifyShowing);
    }

    /** A request another user's app makes to the server stand-in. */
    private void post(String path, String token, String json) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                new java.net.URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("userToken", token);
        c.getOutputStream().write(json.getBytes("UTF-8"));
        String answer = new String(c.getInputStream().readAllBytes(), "UTF-8");
        assertTrue(answer, answer.contains("\"code\":200"));
    }

    private static DialogFragment dialogOf(VoiceRoomActivity room) {
        return (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private static View dialog(VoiceRoomActivity room) {
        assertTrue(dialogOf(room).getDialog().isShowing());
        return dialogOf(room).getDialog().getWindow().getDecorView();
    }

    /** Taps the gift box, a moment after the last tap as a person would (taps within a second are one). */
    private void openGiftPanel(VoiceRoomActivity room) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        app.tap(room.findViewById(R.id.fl_gift));
    }

    /** The gift panel's window. */
    private static View panel(VoiceRoomActivity room) {
        DialogFragment panel = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("GiftPopup");
        assertNotNull("the gift panel shows; " + ShadowToast.getTextOfLatestToast(), panel);
        assertTrue(panel.getDialog().isShowing());
        return panel.getDialog().getWindow().getDecorView();
    }

    /** The texts shown under the view; none if the view itself is not on the screen (hidden, or under a hidden parent). */
    private static List<String> texts(View v) {
        return v.isShown() ? AppDriver.texts(v) : new ArrayList<>();
    }

    /** The shown view with exactly this text; null if the view it is looked for under is not on the screen. */
    static View find(View v, String text) {
        return v.isShown() ? AppDriver.find(v, text) : null;
    }

    /** The nearest view that answers taps (a listener, or its own click handling as tabs): the view or a parent. */
    static View tapTarget(View v) {
        assertNotNull(v);
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }
}
