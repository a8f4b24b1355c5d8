package com.tencent.qcloud.uikit.business.chat.group.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMGroupManager;
import com.tencent.qcloud.uikit.business.chat.group.model.GroupChatManager;
import com.tencent.qcloud.uikit.business.chat.model.ChatProvider;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.view.ChatListView;
import com.tencent.qcloud.uikit.business.chat.view.widget.ChatBottomInputGroup;
import com.tencent.qcloud.uikit.business.chat.view.widget.VcChatListEvent;
import com.tencent.qcloud.uikit.business.chat.view.widget.VoiceIMChatAdapter;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;
import com.tencent.qcloud.uikit.custom.TIMConstants;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * A group chat page, used for a voice room's chat: title bar, the message list
 * (VoiceIMChatAdapter, with the room's notices and welcome line first) and the input bar.
 * setBaseChatId opens the group through GroupChatManager; what the user types is sent to the
 * group. While the list is scrolled up, each new message posts "vcUnReadCount".
 */
public class GroupChatPanel extends LinearLayout {

    public PageTitleBar mTitleBar;
    public ChatListView mChatList;
    public ChatBottomInputGroup mInputGroup;

    private final FrameLayout mBottomGroup;
    private final TextView mCloseView;
    private VoiceIMChatAdapter mAdapter;
    private ChatProvider mProvider;
    private VcChatListEvent mVcChatListEvent;
    private boolean mNeedLoadHistory = true;

    private boolean mVoiceRoom;
    private List<String> mAnnounces;
    private String mRoomerId;
    private String mRoomId;
    private int mSelfRole;
    private String mHostId;
    private boolean mFloatInter;

    public GroupChatPanel(Context context) {
        this(context, null);
    }

    public GroupChatPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupChatPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mTitleBar = new PageTitleBar(context);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mChatList = new ChatListView(context);
        addView(mChatList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mChatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mProvider != null) {
                    mProvider.setFollowNew(!recyclerView.canScrollVertically(1));
                }
            }
        });

        mBottomGroup = new FrameLayout(context);
        mInputGroup = new ChatBottomInputGroup(context);
        mInputGroup.setMessageHandler(new ChatBottomInputGroup.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo msg) {
                if (mProvider != null) {
                    GroupChatManager.getInstance().sendMessage(msg, null);
                }
            }
        });
        mBottomGroup.addView(mInputGroup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        mCloseView = new TextView(context);
        mCloseView.setText("\u00D7");
        mCloseView.setTextColor(Color.parseColor("#999999"));
        mCloseView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mCloseView.setVisibility(GONE);
        mCloseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputGroup.hideSoftInput();
                setmInputGroup(false);
            }
        });
        mBottomGroup.addView(mCloseView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        addView(mBottomGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Whether setBaseChatId loads the group's earlier messages. */
    public void needLoadHistory(boolean needLoadHistory) {
        mNeedLoadHistory = needLoadHistory;
    }

    /**
     * The voice room this chat belongs to: its notices, owner, id, this user's role, the host,
     * and whether the room is being reopened from the float window (messages kept, no welcome).
     */
    public void voiceRoomType(boolean isVoiceRoom, List<String> announces, String roomerId, String roomId,
                              int selfRole, String hostId, boolean isFloatInter) {
        mVoiceRoom = isVoiceRoom;
        mAnnounces = announces;
        mRoomerId = roomerId;
        mRoomId = roomId;
        mSelfRole = selfRole;
        mHostId = hostId;
        mFloatInter = isFloatInter;
    }

    /**
     * Sets up the list with the voice room adapter.
     */
    public void initDefault() {
        if (mAdapter == null) {
            mAdapter = new VoiceIMChatAdapter();
            mAdapter.setVcChatListEvent(mVcChatListEvent);
            mChatList.setAdapter(mAdapter);
        }
        if (mVoiceRoom) {
            mAdapter.setAnnount(mAnnounces, mRoomerId, mRoomId, mSelfRole, mHostId, mFloatInter);
        }
    }

    /**
     * Opens the group chat groupId (kept as it was when the room comes back from the float window).
     */
    public void setBaseChatId(String groupId) {
        initDefault();
        GroupChatManager manager = GroupChatManager.getInstance();
        if (mFloatInter && groupId.equals(manager.getCurrentPeer()) && manager.getCurrentProvider() != null) {
            mProvider = manager.getCurrentProvider();
        } else {
            // a room's chat is its IM group: joining it is what brings the group's messages here
            TIMGroupManager.getInstance().applyJoinGroup(groupId, "", null);
            mProvider = manager.setCurrentChat(groupId);
        }
        mProvider.setUnseenListener(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new PubEventBusBean(TIMConstants.VC_ROOM_UNREAD_MSG_TYPE));
            }
        });
        mAdapter.setDataSource(mProvider);
        if (mNeedLoadHistory) {
            manager.loadChatMessages(null);
        }
    }

    public PageTitleBar getTitleBar() {
        return mTitleBar;
    }

    /** Shows or hides the bottom bar (input and close control). */
    public void setBpttomGpShow(boolean show) {
        mBottomGroup.setVisibility(show ? VISIBLE : GONE);
    }

    /** Shows the input bar (with the bottom bar), or hides it. */
    public void setmInputGroup(boolean enabled) {
        mInputGroup.setVisibility(enabled ? VISIBLE : GONE);
        if (enabled) {
            mBottomGroup.setVisibility(VISIBLE);
        }
    }

    /** Shows a control that closes the input bar. */
    public void setCloseShow(boolean show) {
        mCloseView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setVcChatListEvent(VcChatListEvent event) {
        mVcChatListEvent = event;
        if (mAdapter != null) {
            mAdapter.setVcChatListEvent(event);
        }
    }

    /** Shows a message in the list (one the room produced, not sent through the group). */
    public void addMessage(MessageInfo info) {
        if (mProvider != null) {
            mProvider.addMessageInfo(info);
        }
    }

    public int getVcChatFocusIndex() {
        return mAdapter == null ? 0 : mAdapter.getVcChatFocusIndex();
    }

    /** Adds the "follow the owner" card at index. */
    public void addFocusDatas(int focusIndex) {
        if (mAdapter != null) {
            mAdapter.addFocusData(focusIndex);
        }
    }

    public void removeFocusDatas(int focusIndex) {
        if (mAdapter != null) {
            mAdapter.removeFocusData(focusIndex);
        }
    }

    public void scrollToEnd() {
        mChatList.scrollToEnd();
        if (mProvider != null) {
            mProvider.setFollowNew(true);
        }
    }

    public void setSelfRole(int selfRole, String userId) {
        mSelfRole = selfRole;
        if (mAdapter != null) {
            mAdapter.setSelfRole(selfRole, userId);
        }
    }
}
