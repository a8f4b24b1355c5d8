/*
 * Signs in through the account form or with a stored session, then drives the Messages tab,
 * one-to-one chats, gifts, order cards and the post screens. Incoming chat messages are injected
 * with TIMManager.deliver, and server data is seeded with the Endpoints helpers. Assertions read
 * the screens' texts and also the IM side (a conversation's last message, who sent it) and the
 * server side (follows, balances, posts, likes). The rowWith helper scrolls every shown
 * RecyclerView one item at a time until the wanted text is bound, so rows below the fold can be
 * reached. Setup and teardown are the same as in MainTabsTest.
 */
package com.example.module_main;

import static com.example.module_main.AppDriver.find;
import static com.example.module_main.AppDriver.findEdit;
import static com.example.module_main.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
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
import com.example.server.UserEndpoints;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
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
    /**
     * Taken from AppDriver.server() each time; the endpoint helpers below are built from it.
     */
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
        // Null for the test's duration; closeTheApp restores an empty map.
        server.startAd = null;
        // Recorded as granted, so the launch does not stop at the permission explanation dialog.
        PreferenceUtil.setBoolean("have_permission", true);
        app = new AppDriver();
    }

    @After
    public void closeTheApp() {
        server.startAd = new LinkedHashMap<>();
        // Iterates a copy, so finish calls that change BaseActivity.activities do not disturb the
        // loop.
        for (Activity a : new ArrayList<>(BaseActivity.activities)) a.finish();
        // Lets the finish calls take effect before the next test starts.
        app.settle();
    }

    @Test
    public void job21_theMessagesTabListsChatsAndTheServersMessages() {
        // A distinct phone number per test keeps accounts from different tests apart.
        String phone = "13800002101";
        accounts.addAccount(phone, "secret2101");
        rooms.addUser("2102", "点赞的人");
        Activity main = logIn(phone, "secret2101");
        String me = accounts.userId(phone);
        // One system message, one interaction and one announcement, each addressed to the
        // logged-in user; each counts as one unread item.
        community.addSystemMessage(me, 10, "实名认证", "你的实名认证已通过");
        community.addInteraction(me, "2102", "赞了你的动态", "今天天气不错");
        community.announce("版本更新", "新版本上线了", me);
        // Two chat messages from 2103, so that chat's row shows 2 unread.
        send("2103", me, "你好");
        send("2103", me, "在吗");
        main = app.tap(main.findViewById(R.id.messclicked));

        // the chat's row: its last message and two unread
        List<String> row = texts(rowWith(main, "在吗"));
        assertTrue(row.toString(), row.contains("2"));
        TextView badge = main.findViewById(R.id.msg_unselect_redpoint);
        // 2 chat messages + 1 system message + 1 interaction + 1 announcement = 5 unread on the
        // tab's badge.
        assertEquals("5", badge.getText().toString());
        // a message arriving while the tab shows is listed at once, under its sender's name
        send("2102", me, "刚到的");
        assertTrue(texts(main).toString(), texts(rowWith(main, "刚到的")).contains("点赞的人"));
        // The new chat message raises the badge from 5 to 6.
        assertEquals("6", badge.getText().toString());

        Activity shown = app.tap(rowWith(main, "你的实名认证已通过"));
        assertTrue(String.valueOf(shown), shown instanceof com.example.module_main.cores.activity.systemmsg.SystemMsgActivity);
        List<String> texts = AppDriver.texts(shown);
        assertTrue(texts.toString(), texts.contains("实名认证") && texts.contains("你的实名认证已通过"));
        shown.onBackPressed();
        main = app.settle();
        // read: the system row counts nothing unread any more
        assertFalse(texts(rowWith(main, "你的实名认证已通过")).contains("1"));
        // Reading the system message takes one off: 6 - 1 = 5.
        assertEquals("5", badge.getText().toString());

        shown = app.tap(rowWith(main, "赞了你的动态"));
        assertTrue(String.valueOf(shown), shown instanceof com.example.module_main.cores.activity.systemmsg.InteractMessageActivity);
        texts = AppDriver.texts(shown);
        assertTrue(texts.toString(), texts.contains("点赞的人") && texts.contains("今天天气不错"));
        shown.onBackPressed();
        // The interaction is read here too, which takes the count from 5 to 4 (not asserted
        // separately).
        main = app.settle();

        shown = app.tap(rowWith(main, "版本更新"));
        assertTrue(String.valueOf(shown), shown instanceof com.example.module_main.cores.activity.announcement.AnnouncementActivity);
        texts = AppDriver.texts(shown);
        assertTrue(texts.toString(), texts.contains("版本更新") && texts.contains("新版本上线了"));
        shown.onBackPressed();
        main = app.settle();
        assertFalse(texts(rowWith(main, "版本更新")).contains("1"));
        // Reading the announcement takes 4 to 3, leaving only 2103's two chat messages and 2102's
        // one.
        assertEquals("3", badge.getText().toString());
    }

    @Test
    public void job22_aChatShowsThePeersMessagesAndSendsTextAndVoice() {
        String phone = "13800002201";
        accounts.addAccount(phone, "secret2201");
        rooms.addUser("2202", "聊天的人");
        Activity main = logIn(phone, "secret2201");
        String me = accounts.userId(phone);
        send("2202", me, "你好");
        main = app.tap(main.findViewById(R.id.messclicked));
        Activity chat = app.tap(rowWith(main, "你好"));
        assertTrue(String.valueOf(chat), chat instanceof com.example.module_main.cores.im.chat.SingleChatActivity);
        assertTrue(AppDriver.texts(chat).contains("你好"));
        // The peer's row shows exactly two texts: the sender's name from the server, then the
        // message.
        assertEquals(java.util.Arrays.asList("聊天的人", "你好"), texts(rowWith(chat, "你好")));
        // not followed yet: the chat offers 关注 (relation/isfollow), a tap follows
        C2CChatPanel panel = chat.findViewById(R.id.chat_panel);
        // With no follow recorded on the server, the chat panel shows the follow tip.
        assertEquals(View.VISIBLE, panel.mFollowTipGroup.getVisibility());
        app.tap(panel.mFollowTv);
        // The tap records the follow on the server and hides the tip.
        assertTrue(UserEndpoints.of(server).isFollowing(me, "2202"));
        assertEquals(View.GONE, panel.mFollowTipGroup.getVisibility());

        findEdit(chat.getWindow().getDecorView()).setText("在的");
        // The chat's send button is found by its label, not by id.
        app.tap(viewWithText(chat, "发送"));
        List<String> texts = AppDriver.texts(chat);
        assertTrue(texts.toString(), texts.contains("在的"));
        // Reads the sent message back from the IM conversation with 2202 to check both its text
        // and that it is marked as sent by this user.
        TIMMessage sent = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "2202").getLastMsg();
        assertEquals("在的", ((TIMTextElem) sent.getElement(0)).getText());
        assertTrue(sent.isSelf());

        send("2202", me, "一起玩吗");
        // A message that arrives while the chat is open is added to the list at once.
        assertTrue(AppDriver.texts(chat).contains("一起玩吗"));

        // a voice message: hold the record key a second, let go
        app.tap(viewWithText(chat, "语音"));
        View record = chat.findViewById(R.id.chat_record_iv);
        // The first press comes before any permission is granted.
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        app.settle();
        // without the microphone permission the app sends the user to the settings
        assertTrue(AppDriver.texts(chat).contains("使用该功能，需要开启权限，鉴于您禁用相关权限，请手动设置开启权限"));
        // Dismisses the settings prompt with its cancel button before the retry.
        app.tap(find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        // Grants recording and storage on the application, so the second press can record.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Holds the key for 1.2 s of real time between down and up. The message then shows "1''"
        // and carries "duration":1, the whole seconds in 1200 ms.
        try {
            Thread.sleep(1200);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1200, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        app.settle();
        // The expected text is a play symbol followed by the duration in seconds.
        assertTrue(AppDriver.texts(chat).toString(), AppDriver.texts(chat).contains("\u25b6 1''"));
        TIMMessage voice = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "2202").getLastMsg();
        com.tencent.imsdk.TIMCustomElem elem = (com.tencent.imsdk.TIMCustomElem) voice.getElement(0);
        // A voice message goes out as a custom element whose description is the audio message
        // type.
        assertEquals(String.valueOf(com.tencent.qcloud.uikit.business.chat.model.MessageInfo.MSG_TYPE_AUDIO), elem.getDesc());
        assertTrue(new String(elem.getData()).contains("\"duration\":1"));
    }

    @Test
    public void job21_aChatRowCanBeDeletedButNotTheServiceDesks() {
        String phone = "13800002111";
        accounts.addAccount(phone, "secret2111");
        Activity main = logIn(phone, "secret2111");
        String me = accounts.userId(phone);
        send("2112", me, "约吗");
        // Messages from user 111000, whose row the app refuses to delete.
        send("111000", me, "客服为您服务");
        main = app.tap(main.findViewById(R.id.messclicked));

        // swiped to the left, the service desk's row stays and comes back into place
        View desk = rowWith(main, "客服为您服务");
        View list = (View) desk.getParent();
        // The swipe starts 10 px inside the row's right edge, at the row's vertical middle.
        float x = desk.getWidth() - 10f, y = desk.getTop() + desk.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 20 ms apart, each x/10 further left, so the tenth reaches x - x = 0; the up
        // follows at t + 220 at the left edge.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x - i * x / 10, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, 0, y, 0));
        // Moves the clock on by a second, so any animation the swipe started can run to its end.
        app.advance(1000);
        // the screen draws the list: a swiped row is drawn where the swipe left it
        list.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(list.getWidth(), list.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
        // The refusal's toast is set by the time the list is drawn.
        assertEquals("不可删除客服", ShadowToast.getTextOfLatestToast());
        // The row's translation is back at 0: it returned into place instead of staying swiped
        // open.
        assertEquals(0f, rowWith(main, "客服为您服务").getTranslationX(), 0f);
        // Clears the toast, so the next check sees only the toast from the delete button.
        ShadowToast.reset();

        // item_right3 is the row's delete button; on the service desk's row it shows the same
        // toast and deletes nothing.
        app.tap(rowWith(main, "客服为您服务").findViewById(R.id.item_right3));
        assertEquals("不可删除客服", ShadowToast.getTextOfLatestToast());
        // The desk's conversation still holds its messages.
        assertNotNull(TIMManager.getInstance().getConversation(TIMConversationType.C2C, "111000").getLastMsg());

        TextView badge = main.findViewById(R.id.msg_unselect_redpoint);
        // One unread message from 2112 plus one from the desk makes 2.
        assertEquals("2", badge.getText().toString());
        app.tap(rowWith(main, "约吗").findViewById(R.id.item_right3));
        // Deleting 2112's chat takes its unread message off: 2 - 1 = 1.
        assertEquals("1", badge.getText().toString());
        assertFalse(AppDriver.texts(main).contains("约吗"));
        assertTrue(AppDriver.texts(main).contains("客服为您服务"));
        // Deleting the row also empties the IM conversation with 2112, so it has no last message.
        assertEquals(null, TIMManager.getInstance().getConversation(TIMConversationType.C2C, "2112").getLastMsg());
    }

    @Test
    public void job22_aBlockedUserCannotBeWrittenToAndEmptyTextIsNotSent() {
        String phone = "13800002211";
        accounts.addAccount(phone, "secret2211");
        rooms.addUser("2212", "被拉黑的人");
        rooms.addUser("2213", "朋友");
        Activity main = logIn(phone, "secret2211");
        String me = accounts.userId(phone);
        // A block is recorded as "blocker>blocked", so this one means the logged-in user has
        // blocked 2212.
        community.blocks.add(me + ">2212");
        send("2212", me, "在吗在吗");
        send("2213", me, "早");
        main = app.tap(main.findViewById(R.id.messclicked));

        Activity chat = app.tap(rowWith(main, "在吗在吗"));
        assertTrue(AppDriver.texts(chat).contains("在吗在吗"));
        // Without the "发送" label there is no input bar, so the blocked user cannot be written to.
        assertFalse("no input bar for a blocked user", AppDriver.texts(chat).contains("发送"));
        chat.onBackPressed();
        main = app.settle();

        chat = app.tap(rowWith(main, "早"));
        // Only spaces: the text counts as empty.
        findEdit(chat.getWindow().getDecorView()).setText("   ");
        app.tap(viewWithText(chat, "发送"));
        TIMMessage last = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "2213").getLastMsg();
        // The conversation's last message is still the incoming one, so nothing was sent.
        assertFalse("nothing sent", last.isSelf());
    }

    @Test
    public void job22_aGiftIsPaidFromTheBalanceAndShowsInTheChat() {
        String phone = "13800002221";
        accounts.addAccount(phone, "secret2221");
        rooms.addUser("2222", "收礼的人");
        Activity main = logIn(phone, "secret2221");
        String me = accounts.userId(phone);
        com.example.server.EggEndpoints beans = com.example.server.EggEndpoints.of(server);
        // The balance is keyed by the user's token and starts at 15.
        beans.setBalance(accounts.token(phone), 15);
        UserEndpoints.of(server).addFollow(me, "2222");
        send("2222", me, "嗨");
        main = app.tap(main.findViewById(R.id.messclicked));
        Activity chat = app.tap(rowWith(main, "嗨"));

        app.tap(viewWithText(chat, "礼物"));
        List<String> texts = AppDriver.texts(chat);
        // The gift panel lists the rose at 10.
        assertTrue(texts.toString(), texts.contains("玫瑰") && texts.contains("10钻"));
        app.tapText(chat, "玫瑰");
        app.tapText(chat, "赠送");
        // The rose is paid from the balance: 15 - 10 = 5.
        assertEquals(5.0, beans.beans(accounts.token(phone)), 0.001);
        texts = AppDriver.texts(chat);
        // The chat shows the sent-gift line and the remaining balance of 5.
        assertTrue(texts.toString(), texts.contains("送出了 玫瑰 x1") && texts.contains("5"));
        TIMMessage gift = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "2222").getLastMsg();
        assertTrue(gift.isSelf());

        // a second rose costs more than is left: nothing is paid, nothing sent
        app.tapText(chat, "赠送");
        // 5 left is less than the rose's 10, so the balance stays at 5.
        assertEquals(5.0, beans.beans(accounts.token(phone)), 0.001);
        // Same message id as the first gift's, so no second gift message went out.
        assertEquals(gift.getMsgId(), TIMManager.getInstance().getConversation(TIMConversationType.C2C, "2222").getLastMsg().getMsgId());
    }

    @Test
    public void job22_anOrderPaidByTheBuyerShowsAsAnOrderCardThatOpensTheSkill() {
        String phone = "13800002231";
        accounts.addAccount(phone, "secret2231");
        Activity main = logIn(phone, "secret2231");
        String me = accounts.userId(phone);
        com.example.server.OrderEndpoints orders = com.example.server.OrderEndpoints.of(server);
        // The logged-in user sells this commodity at 2000, which is 20 per hour since prices are
        // in hundredths.
        orders.addCommodity(22301, me, "王者荣耀", 2000, 1);
        // A second user signs in on the server only; the app stays logged in as the seller.
        rooms.signIn("tk-2232", "2232", "下单的人");
        com.example.server.WalletEndpoints.of(server).setBalance("tk-2232", 100);
        // the buyer pays two hours from the balance, as the order screen's pay does
        java.util.Map<String, String> pay = new java.util.HashMap<>();
        pay.put("commodityId", "22301");
        pay.put("hour", "2");
        // Calls the order endpoint directly with the buyer's token, as the app's pay button would.
        server.endpoint("coin/order/createOrder").answer(pay, "tk-2232");
        app.settle();
        // 100 - 2 hours × 20 = 60 left in the buyer's wallet.
        assertEquals(60, com.example.server.WalletEndpoints.of(server).money("tk-2232"), 0.001);

        main = app.tap(main.findViewById(R.id.messclicked));
        // The new order reaches the seller as a chat row with the order's summary text.
        Activity chat = app.tap(rowWith(main, "新订单：王者荣耀 2小时，待接单"));
        View card = viewWithText(chat, "新订单：王者荣耀 2小时，待接单");
        // The tap goes to the card's parent, the view that opens the commodity screen.
        Activity skill = app.tap((View) card.getParent());
        assertTrue(String.valueOf(skill), skill instanceof com.example.module_main.cores.activity.commidity.CommidityInfoNewAct);
        assertTrue(AppDriver.texts(skill).toString(), AppDriver.texts(skill).contains("王者荣耀"));
    }

    @Test
    public void job23_myPostsTabPublishesAPostWithPicturesAndLikesIt() throws Exception {
        String phone = "13800002301";
        accounts.addAccount(phone, "secret2301");
        String me = accounts.userId(phone);
        // A stored session instead of the login form: the launch lands on the main screen.
        PreferenceUtil.setString("token", accounts.signIn(phone));
        PreferenceUtil.setString("userId", me);
        // Camera and storage are granted up front, so picking pictures does not stop at a
        // permission request.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The Mine tab, then the user's own profile page.
        Activity a = app.tap(app.launch().findViewById(R.id.mineclicked));
        a = app.tap(a.findViewById(R.id.ll_personnalinfo));
        app.tapText(a, "动态");
        // no posts yet: my page offers to publish one
        Activity page = a;
        // With no posts yet the page offers "去发布"; settle then returns the publish screen now on
        // top.
        app.tapText(page, "去发布");
        Activity send = app.settle();
        assertTrue(String.valueOf(send), send instanceof com.example.module_main.cores.fragment.community.SendDynamicActivity);
        // meanwhile the server holds two posts of mine from elsewhere
        community.addPost(me, "早上好");
        community.addPost(me, "下午茶", "https://img.example/tea.png");

        // nothing typed, no picture: the send does nothing
        int held = community.posts.size();
        app.tap(send.findViewById(R.id.tv_right));
        // The screen stays open after the empty send.
        assertFalse(send.isFinishing());
        assertEquals(held, community.posts.size());

        ((EditText) send.findViewById(R.id.et_text)).setText("周末去爬山");
        android.support.v7.widget.RecyclerView grid = send.findViewById(R.id.rv_list);
        // The last tile in the picture grid is the add tile.
        View add = grid.getChildAt(grid.getChildCount() - 1);
        long now = android.os.SystemClock.uptimeMillis();
        float x = add.getLeft() + add.getWidth() / 2f, y = add.getTop() + add.getHeight() / 2f;
        // A down and an up 50 ms apart at the tile's centre, sent to the grid, make a tap on the
        // tile.
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
        // Picks "photo" in the source dialog; the picker's result is fed in below.
        app.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_photo));
        // a picture that is no longer on the device does not go up: the user is told, the add tile comes back
        org.robolectric.Shadows.shadowOf(send).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*"), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new java.io.File(send.getCacheDir(), "gone2301.png"))));
        // settle runs the failed upload's handling before the toast and the path list are checked.
        app.settle();
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        // The path list is back to one null entry, the add tile, so the missing picture was not
        // kept.
        assertEquals(java.util.Collections.singletonList(null), com.example.module_main.cores.fragment.community.AddDynamicImageFragment.pathList);
        // Taps the add tile again for a second try.
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
        app.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_photo));
        Intent result = new Intent();
        // Two pictures in one result through ClipData, as a multi-select picker returns them.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(picture("mountain1")));
        clip.addItem(new ClipData.Item(Uri.fromFile(picture("mountain2"))));
        result.setClipData(clip);
        org.robolectric.Shadows.shadowOf(send).receiveResult(new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE).setType("image/*"), Activity.RESULT_OK, result);
        app.settle();
        sleepASecond(); // the send's fast-click guard reads the wall clock: a person's second tap comes later
        // a receives the screen shown after publishing, which is checked below to be the profile
        // page.
        a = app.tap(send.findViewById(R.id.tv_right));
        assertEquals("发布成功|●´∀`|σ", ShadowToast.getTextOfLatestToast());

        // The new post is the last one in the server's list.
        CommunityEndpoints.Post post = community.posts.get(community.posts.size() - 1);
        assertEquals(me, post.userId);
        assertEquals("周末去爬山", post.context);
        assertEquals(post.imgUrls.toString(), 2, post.imgUrls.size());
        // both pictures went up through COS: the addresses are the stored objects'
        for (String url : post.imgUrls) {
            assertTrue(url, url.contains("/cos/") && new java.io.File(java.net.URI.create(url)).isFile());
        }
        // Each stored address keeps the source file's name.
        assertTrue(post.imgUrls.toString(), String.join(",", post.imgUrls).contains("mountain1.png")
                && String.join(",", post.imgUrls).contains("mountain2.png"));
        // back on my page the list holds the new post and the two from the server
        assertTrue(String.valueOf(a), a == page);
        assertNotNull(rowWith(a, "早上好"));
        assertNotNull(rowWith(a, "下午茶"));

        // like my new post, then take the like back
        View row = rowWith(a, "周末去爬山");
        // The row's nested picture list is visible because the post has pictures.
        assertEquals(View.VISIBLE, row.findViewById(R.id.dynamic_nest_recycler).getVisibility());
        app.tap(row.findViewById(R.id.dynamic_start_iv));
        // The like is recorded on the server under the logged-in user's id, and the count shows 1.
        assertEquals(java.util.Arrays.asList(me), post.likers);
        assertEquals("1", ((TextView) rowWith(a, "周末去爬山").findViewById(R.id.dynamic_startnum_tv)).getText().toString());
        app.tap(rowWith(a, "周末去爬山").findViewById(R.id.dynamic_start_iv));
        // A second tap takes the like back: the likers list is empty and the label shows "赞"
        // instead of a count.
        assertTrue(post.likers.isEmpty());
        assertEquals("赞", ((TextView) rowWith(a, "周末去爬山").findViewById(R.id.dynamic_startnum_tv)).getText().toString());

        // delete it from its more menu
        app.tap(rowWith(a, "周末去爬山").findViewById(R.id.dynamic_repply_iv));
        app.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_confirm));
        assertFalse(community.posts.contains(post));
        assertFalse(AppDriver.texts(a).contains("周末去爬山"));
        assertNotNull(rowWith(a, "下午茶"));
    }

    @Test
    public void job23_leavingAnEditedPostAsksFirstAndStoresNothing() throws Exception {
        String phone = "13800002311";
        accounts.addAccount(phone, "secret2311");
        String me = accounts.userId(phone);
        PreferenceUtil.setString("token", accounts.signIn(phone));
        PreferenceUtil.setString("userId", me);
        // The same path as above: Mine tab, profile page, posts tab, "去发布".
        Activity page = app.tap(app.tap(app.launch().findViewById(R.id.mineclicked)).findViewById(R.id.ll_personnalinfo));
        app.tapText(page, "动态");
        app.tapText(page, "去发布");
        Activity send = app.settle();
        ((EditText) send.findViewById(R.id.et_text)).setText("写了一半");
        // Back with unsaved text opens a dialog asking first.
        app.tap(send.findViewById(R.id.tv_back));
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("退出将丢失已编辑的内容哦"));
        // tv_confirm keeps the user on the screen.
        app.tap(ask.findViewById(R.id.tv_confirm)); // 手滑了: stay
        assertFalse(send.isFinishing());
        // a picture is still going up when the user leaves: its answer comes after the screen is gone
        android.support.v7.widget.RecyclerView grid = send.findViewById(R.id.rv_list);
        View add = grid.getChildAt(grid.getChildCount() - 1);
        long now = android.os.SystemClock.uptimeMillis();
        float x = add.getLeft() + add.getWidth() / 2f, y = add.getTop() + add.getHeight() / 2f;
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
        app.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_photo));
        // No settle after the pick, so the upload's answer is still pending when the screen is
        // left.
        org.robolectric.Shadows.shadowOf(send).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*"), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("half2311"))));
        // Waits past the fast-click guard, which reads the wall clock.
        sleepASecond();
        // Clicked with performClick, and settle is called only after the exit, so the screen is
        // gone before the pending upload's work runs.
        send.findViewById(R.id.tv_back).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick(); // 退出
        Activity back = app.settle();
        assertTrue(send.isFinishing());
        assertTrue(String.valueOf(back), back == page);
        // No post of this user reached the server.
        for (CommunityEndpoints.Post p : community.posts) assertFalse(me.equals(p.userId));
        // The profile still offers "去发布", since there are no posts.
        assertTrue(AppDriver.texts(page).contains("去发布"));
    }

    /** A picture on the device, as the gallery holds it. */
    private static java.io.File picture(String name) throws java.io.IOException {
        // Written to the app's cache directory, where the picker results above point.
        java.io.File f = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            // A few bytes starting with the PNG magic bytes; the tests need a file that exists,
            // not a full image.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return f;
    }

    private static View viewWithText(Activity a, String text) {
        // Looks for the text anywhere under the activity's decor view; a missing text fails with
        // every text on the screen listed.
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in " + AppDriver.texts(a));
        return v;
    }

    /** The list row holding the text, scrolling the shown lists to it as a finger would. */
    private View rowWith(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        // Checks the rows already bound before any scrolling.
        View row = AppDriver.rowWith(root, text);
        List<android.support.v7.widget.RecyclerView> lists = new ArrayList<>();
        listsIn(root, lists);
        for (android.support.v7.widget.RecyclerView list : lists) {
            // Stops as soon as the row is found, and skips lists with no adapter. Each scroll is
            // followed by settle, so the item is bound before the search is repeated.
            for (int i = 0; row == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                app.settle();
                row = AppDriver.rowWith(root, text);
            }
        }
        // Lists the screen's texts when nothing matched, to show what was there.
        if (row == null) throw new AssertionError("no row " + text + " in " + AppDriver.texts(a));
        return row;
    }

    private static void listsIn(View v, List<android.support.v7.widget.RecyclerView> out) {
        // Skips hidden subtrees, so lists in hidden tabs or frames are not scrolled.
        if (!v.isShown()) return;
        if (v instanceof android.support.v7.widget.RecyclerView) out.add((android.support.v7.widget.RecyclerView) v);
        if (v instanceof ViewGroup) {
            // Depth first: outer lists come before lists nested in their rows.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) listsIn(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private Activity logIn(String phone, String password) {
        // Goes through the account form with the given phone and password; the login must land on
        // MainActivity.
        Activity a = app.launch();
        a = app.tap(a.findViewById(R.id.tv_dialog_login_type_account));
        ((EditText) a.findViewById(R.id.et_phoneNum)).setText(phone);
        ((EditText) a.findViewById(R.id.et_psw)).setText(password);
        Activity main = app.tap(a.findViewById(R.id.bt_login));
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return main;
    }

    private void send(String from, String to, String text) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        // Delivered as a one-to-one message from from to to; settle then lets the app show it
        // before the caller checks.
        TIMManager.getInstance().deliver(from, TIMConversationType.C2C, to, msg);
        app.settle();
    }

    private static void sleepASecond() {
        try {
            // 1050 ms, just over one second, so the next tap comes after a full second on the wall
            // clock.
            Thread.sleep(1050);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of throwing; the test goes on without the full
            // wait.
            Thread.currentThread().interrupt();
        }
    }
}
