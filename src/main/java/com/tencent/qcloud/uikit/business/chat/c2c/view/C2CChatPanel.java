/*
 * Builds its whole view tree in code and keeps one chat open at a time through the C2CChatManager
 * singleton. setBaseChatId must run before anything that uses mProvider: until then, typed
 * messages, local cards and deletions are dropped. The adapter is created lazily and bound to the
 * provider the manager returns. Later mutations go through that same provider, so the list redraws
 * from one source: sends, incoming messages, local cards and menu deletions. The order strip,
 * follow tip and gift shortcut start hidden, and the hosting page fills and shows them through the
 * public fields.
 */
package com.tencent.qcloud.uikit.business.chat.c2c.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.tencent.qcloud.uikit.bean.ByUserBean;
import com.tencent.qcloud.uikit.business.chat.c2c.model.C2CChatManager;
import com.tencent.qcloud.uikit.business.chat.model.ChatProvider;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.tencent.qcloud.uikit.business.chat.view.ChatListView;
import com.tencent.qcloud.uikit.business.chat.view.widget.ChatBottomInputGroup;
import com.tencent.qcloud.uikit.business.chat.view.widget.ChatListEvent;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

/**
 * A one-to-one chat page: title bar, the current order's strip (filled by the page), the gift
 * shortcut, the follow tip, the message list and the input bar. setBaseChatId opens the chat with
 * that user through C2CChatManager; what the user types or records is sent to the user.
 */
public class C2CChatPanel extends LinearLayout {

    /**
     * Told to pause other audio (the voice room) while a voice message plays, and to resume it.
     */
    public interface OnStatusRdListener {
        void onYMpause();

        void onYMresume();
    }

    public PageTitleBar mTitleBar;
    public ChatListView mChatList;
    public ChatBottomInputGroup mInputGroup;
    public C2CChatAdapter adapter;

    public LinearLayout orderTitleLay;
    public ImageView imgOrder;
    public ImageView imgOrderGift;
    public ImageView imgOrderStatus;
    public TextView tvOrderId;
    public TextView tvOrderDate;
    public TextView tvOrderType;
    public TextView tvOrderTime;
    public TextView tvOrderGiftNum;
    public TextView tvOrderAction;
    public TextView tvOrderHelp;

    public LinearLayout mGiftGroup;
    public ImageView mGiftIconIv;
    public TextView mGiftNameTv;

    public LinearLayout mFollowTipGroup;
    public TextView mFollowTv;

    /**
     * The provider returned by setCurrentChat, or null before setBaseChatId. The input handler,
     * addCustomMsg and the menu's delete all skip their work while it is null.
     */
    private ChatProvider mProvider;
    /**
     * Held so an adapter created later by initDefault still gets it, whichever of setChatListEvent
     * and initDefault runs first.
     */
    private ChatListEvent mChatListEvent;

    public C2CChatPanel(Context context) {
        this(context, null);
    }

    public C2CChatPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the view tree is built exactly once in initViews
     * whichever constructor is used.
     */
    public C2CChatPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        initViews(context);
    }

    /**
     * Converts dp to pixels with the display density and truncates. For example, 12 dp at density
     * 2.0 gives 24 px, and at density 1.5 gives 18 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The size is given in sp, so it follows the system font scale. Every label starts dark grey,
     * and callers override the colour where needed, as the follow button does.
     */
    private TextView text(Context context, float sp) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(Color.parseColor("#333333"));
        return textView;
    }

    /**
     * Children are added in this order, so the vertical panel stacks the title bar, order strip,
     * follow tip, message list, gift shortcut and input bar from top to bottom.
     */
    private void initViews(Context context) {
        mTitleBar = new PageTitleBar(context);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        orderTitleLay = new LinearLayout(context);
        orderTitleLay.setOrientation(HORIZONTAL);
        orderTitleLay.setGravity(Gravity.CENTER_VERTICAL);
        orderTitleLay.setPadding(dp(12), dp(8), dp(12), dp(8));
        orderTitleLay.setBackgroundColor(Color.WHITE);
        orderTitleLay.setVisibility(GONE);
        imgOrder = new ImageView(context);
        orderTitleLay.addView(imgOrder, new LayoutParams(dp(44), dp(44)));
        LinearLayout orderInfo = new LinearLayout(context);
        orderInfo.setOrientation(VERTICAL);
        orderInfo.setPadding(dp(8), 0, dp(8), 0);
        tvOrderType = text(context, 15);
        tvOrderId = text(context, 12);
        tvOrderDate = text(context, 12);
        tvOrderTime = text(context, 12);
        LinearLayout giftLine = new LinearLayout(context);
        giftLine.setGravity(Gravity.CENTER_VERTICAL);
        imgOrderGift = new ImageView(context);
        giftLine.addView(imgOrderGift, new LayoutParams(dp(16), dp(16)));
        tvOrderGiftNum = text(context, 12);
        giftLine.addView(tvOrderGiftNum);
        orderInfo.addView(tvOrderType);
        orderInfo.addView(tvOrderId);
        orderInfo.addView(tvOrderDate);
        orderInfo.addView(tvOrderTime);
        orderInfo.addView(giftLine);
        // Width 0 with weight 1 gives the info column all the width left over by the 44 dp image
        // and the side column.
        orderTitleLay.addView(orderInfo, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LinearLayout orderSide = new LinearLayout(context);
        orderSide.setOrientation(VERTICAL);
        orderSide.setGravity(Gravity.CENTER_HORIZONTAL);
        imgOrderStatus = new ImageView(context);
        orderSide.addView(imgOrderStatus);
        tvOrderAction = text(context, 13);
        tvOrderAction.setGravity(Gravity.CENTER);
        tvOrderAction.setPadding(dp(10), dp(4), dp(10), dp(4));
        orderSide.addView(tvOrderAction);
        tvOrderHelp = text(context, 12);
        tvOrderHelp.setText("订单须知");
        orderSide.addView(tvOrderHelp);
        orderTitleLay.addView(orderSide);
        addView(orderTitleLay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mFollowTipGroup = new LinearLayout(context);
        mFollowTipGroup.setGravity(Gravity.CENTER_VERTICAL);
        mFollowTipGroup.setPadding(dp(12), dp(6), dp(12), dp(6));
        mFollowTipGroup.setVisibility(GONE);
        TextView followTip = text(context, 13);
        followTip.setText("关注对方，不错过Ta的消息");
        mFollowTipGroup.addView(followTip, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mFollowTv = text(context, 13);
        mFollowTv.setText("关注");
        mFollowTv.setTextColor(Color.parseColor("#50E2C2"));
        mFollowTipGroup.addView(mFollowTv);
        addView(mFollowTipGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mChatList = new ChatListView(context);
        // Height 0 with weight 1 makes the list take whatever height the other rows leave, so
        // showing the order strip or hiding the input bar resizes the list.
        addView(mChatList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        mGiftGroup = new LinearLayout(context);
        mGiftGroup.setGravity(Gravity.CENTER_VERTICAL);
        mGiftGroup.setPadding(dp(12), dp(4), dp(12), dp(4));
        mGiftGroup.setVisibility(GONE);
        mGiftIconIv = new ImageView(context);
        mGiftGroup.addView(mGiftIconIv, new LayoutParams(dp(28), dp(28)));
        mGiftNameTv = text(context, 13);
        mGiftNameTv.setPadding(dp(6), 0, 0, 0);
        mGiftGroup.addView(mGiftNameTv);
        // Wrap-content width keeps the gift shortcut only as wide as its icon and name.
        addView(mGiftGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mInputGroup = new ChatBottomInputGroup(context);
        mInputGroup.setMessageHandler(new ChatBottomInputGroup.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo msg) {
                // Drops the message until a chat is opened. The send goes to whatever chat the
                // manager singleton has open, and no callback is passed because sendMessage
                // updates the message's shown status itself.
                if (mProvider != null) {
                    C2CChatManager.getInstance().sendMessage(msg, null);
                }
            }
        });
        addView(mInputGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets up the list with the default adapter.
     */
    public void initDefault() {
        // The guard keeps the adapter created on the first call. setBaseChatId calls this on every
        // open, and later calls do not replace the list's adapter.
        if (adapter == null) {
            adapter = new C2CChatAdapter();
            adapter.setChatListEvent(mChatListEvent);
            mChatList.setAdapter(adapter);
        }
    }

    /**
     * Opens the chat with chatId and loads its latest messages.
     */
    public void setBaseChatId(String chatId) {
        initDefault();
        // Each call returns a new, empty provider, so reopening replaces the list contents. The
        // adapter is pointed at it before loading, so the loaded page lands in what is shown.
        mProvider = C2CChatManager.getInstance().setCurrentChat(chatId);
        adapter.setDataSource(mProvider);
        // The first page, up to 20 messages, arrives asynchronously into the provider the adapter
        // already watches, so no callback is needed here.
        C2CChatManager.getInstance().loadChatMessages(null);
    }

    /**
     * Sets the chat up for the partner; a system chat gets no input bar and no follow tip.
     */
    public void initUserInfo(ByUserBean userBean, boolean isSystemChat, String selfId) {
        // Only a system chat changes anything: the input bar and follow tip are hidden. Otherwise
        // their visibility is left as it was.
        if (isSystemChat) {
            setmInputGroup(false);
            mFollowTipGroup.setVisibility(GONE);
        }
    }

    public PageTitleBar getTitleBar() {
        return mTitleBar;
    }

    public TextView getPageTitleBarTitleTv() {
        return mTitleBar.getTitle();
    }

    public ImageView getImageTitleIcon() {
        // This getter also makes the right icon visible, so merely fetching it shows the icon.
        mTitleBar.getRightIcon().setVisibility(VISIBLE);
        return mTitleBar.getRightIcon();
    }

    public View getOrderTitleLay() {
        return orderTitleLay;
    }

    /** Shows the input bar, or hides it (a blocked or system chat). */
    public void setmInputGroup(boolean enabled) {
        // GONE rather than INVISIBLE, so the weighted message list takes back the bar's height.
        mInputGroup.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setChatListEvent(ChatListEvent chatListEvent) {
        mChatListEvent = chatListEvent;
        // Before initDefault runs there is no adapter; the listener is only stored, and
        // initDefault hands it over.
        if (adapter != null) {
            adapter.setChatListEvent(chatListEvent);
        }
    }

    /**
     * Shows a card of the given type with the given data in this chat (not sent).
     */
    public void addCustomMsg(String data, int msgType) {
        // Without an open chat there is no list to add to, so the card is dropped.
        if (mProvider == null) {
            return;
        }
        MessageInfo info = MessageInfoUtil.buildCustomNewMsg(data, msgType);
        // Marked as incoming from the current peer with a success status, so it renders like a
        // received message. It goes only into the provider and never through the conversation.
        info.setSelf(false);
        info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
        info.setFromUser(C2CChatManager.getInstance().getCurrentPeer());
        mProvider.addMessageInfo(info);
    }

    /**
     * The long-press menu of the message at index: copy its text, or delete it from the list.
     */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        // Item id 1 (copy) is offered only for text messages. Item id 2 (delete) is offered for
        // every message type and is ordered after copy.
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            menu.getMenu().add(0, 1, 0, "复制");
        }
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == 1) {
                    // getSystemService can return null, hence the check. The copied text is the
                    // message's extra converted with String.valueOf.
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(messageInfo.getExtra())));
                    }
                } else if (item.getItemId() == 2 && mProvider != null) {
                    // Deletes through the provider the adapter is bound to, using the list
                    // position captured when the menu was built.
                    mProvider.remove(index);
                }
                // Both items report the click as handled.
                return true;
            }
        });
        menu.show();
    }

    /** Stops a recording or playback in progress. */
    public void stopCurrRecord() {
        // Delegates to the input bar, which owns the recorder.
        mInputGroup.stopRecord();
    }
}
