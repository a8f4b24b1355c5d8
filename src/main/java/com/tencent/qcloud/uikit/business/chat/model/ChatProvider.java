package com.tencent.qcloud.uikit.business.chat.model;

import com.tencent.qcloud.uikit.api.chat.IChatAdapter;
import com.tencent.qcloud.uikit.api.chat.IChatProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one chat, oldest first; every change is passed to the attached adapter.
 */
public class ChatProvider implements IChatProvider {

    private final ArrayList<MessageInfo> mDataSource = new ArrayList<>();
    private IChatAdapter mAdapter;
    private boolean mFollowNew = true;
    private Runnable mUnseenListener;

    @Override
    public List<MessageInfo> getDataSource() {
        return mDataSource;
    }

    @Override
    public void attachAdapter(IChatAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Whether the list follows new messages (scrolls to them); when it does not, each new
     * message is told to the unseen listener.
     */
    public void setFollowNew(boolean followNew) {
        mFollowNew = followNew;
    }

    public void setUnseenListener(Runnable unseenListener) {
        mUnseenListener = unseenListener;
    }

    /** Appends a new message at the end. */
    public void addMessageInfo(MessageInfo info) {
        if (info == null) {
            return;
        }
        mDataSource.add(info);
        if (mFollowNew) {
            notify(3, 1);
        } else {
            notify(-1, 1);
            if (mUnseenListener != null) {
                mUnseenListener.run();
            }
        }
    }

    /** Appends newer messages at the end, or older ones at the front. */
    public void addMessageInfos(List<MessageInfo> infos, boolean front) {
        if (infos == null || infos.isEmpty()) {
            return;
        }
        if (front) {
            mDataSource.addAll(0, infos);
            notify(1, infos.size());
        } else {
            mDataSource.addAll(infos);
            notify(3, infos.size());
        }
    }

    /** Tells the adapter that a message it holds changed (its status, for instance). */
    public void updateMessageInfo(MessageInfo info) {
        int index = mDataSource.indexOf(info);
        if (index >= 0) {
            notify(4, index);
        }
    }

    public void remove(int index) {
        if (index >= 0 && index < mDataSource.size()) {
            mDataSource.remove(index);
            notify(5, index);
        }
    }

    public void clear() {
        mDataSource.clear();
        notify(0, 0);
    }

    private void notify(int type, int value) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged(type, value);
        }
    }
}
