package com.tencent.qcloud.uikit.business.chat.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The message list of a chat panel. It carries the look that its adapter applies (name and text
 * colours and sizes, the other side's bubble; 0 and null mean the rows' own look) and tells a
 * listener when its last row comes into view or leaves it.
 */
public class ChatListView extends RecyclerView {

    /**
     * Told when the last message becomes visible and when it stops being visible.
     */
    public interface OnVcLastVisibleHandler {
        void onVcLastVisible();

        void onVcLastGone();
    }

    private OnVcLastVisibleHandler mVcLastVisibleHandler;
    private boolean mLastVisible = true;

    private int mNameColor;
    private int mNameSize;
    private int mContextSize;
    private int mSelfContentColor;
    private int mOppositeContentColor;
    private Drawable mOppositeBubble;

    public ChatListView(Context context) {
        this(context, null);
    }

    public ChatListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatListView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLastVisible();
            }
        });
    }

    private void checkLastVisible() {
        if (mVcLastVisibleHandler == null || getAdapter() == null) {
            return;
        }
        boolean lastVisible = !canScrollVertically(1);
        if (lastVisible != mLastVisible) {
            mLastVisible = lastVisible;
            if (lastVisible) {
                mVcLastVisibleHandler.onVcLastVisible();
            } else {
                mVcLastVisibleHandler.onVcLastGone();
            }
        }
    }

    public void setVcLastVisibleListener(OnVcLastVisibleHandler handler) {
        mVcLastVisibleHandler = handler;
    }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    public int getNameColor() {
        return mNameColor;
    }

    public int getNameSize() {
        return mNameSize;
    }

    public int getContextSize() {
        return mContextSize;
    }

    public int getSelfContentColor() {
        return mSelfContentColor;
    }

    public int getOppositeContentColor() {
        return mOppositeContentColor;
    }

    public Drawable getOppositeBubble() {
        return mOppositeBubble;
    }

}
