package com.tencent.qcloud.uikit.api.chat;

import android.support.v7.widget.RecyclerView;

import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

/**
 * A chat list adapter: it shows an IChatProvider's messages. Position 0 is the "load more" header,
 * so message i is at position i + 1.
 */
public abstract class IChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Sees every message before it is bound.
     */
    public interface MessageInterceptor {
        void intercept(MessageInfo info);
    }

    public abstract void setDataSource(IChatProvider provider);

    public abstract MessageInfo getItem(int position);

    /**
     * Refreshes after the provider changed. type: 0 all (and scroll to the end), 1/2 position
     * older messages loaded at the top, 3 position new messages at the end (and scroll),
     * -1 the same without scrolling, 4 the message at position changed, 5 the message at
     * position removed.
     */
    public abstract void notifyDataSetChanged(int type, int position);
}
