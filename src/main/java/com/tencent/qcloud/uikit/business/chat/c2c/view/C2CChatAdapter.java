/*
 * Renders one-to-one chat messages with views built in code. The adapter keeps the list its
 * provider returns and relies on the provider calling notifyDataSetChanged(type, position) after
 * each change. Position 0 is a zero-height header. Each message holder rebuilds its bubble on
 * every bind, choosing revoke, text, audio, skill-card or custom content from the message's status
 * and type. Clicks go to the ChatListEvent together with the current adapter position, and audio
 * playback pauses and resumes other audio through the OnStatusRdListener.
 */
package com.tencent.qcloud.uikit.business.chat.c2c.view;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.uikit.api.chat.IChatAdapter;
import com.tencent.qcloud.uikit.api.chat.IChatProvider;
import com.tencent.qcloud.uikit.bean.CustomMsgDataBean;
import com.tencent.qcloud.uikit.bean.SkillNewInfoResponse;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.view.ChatListView;
import com.tencent.qcloud.uikit.business.chat.view.widget.ChatListEvent;
import com.tencent.qcloud.uikit.common.BackgroundTasks;
import com.tencent.qcloud.uikit.common.component.audio.UIKitAudioArmMachine;
import com.tencent.qcloud.uikit.common.component.face.FaceManager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a one-to-one chat: this user's messages on the right, the partner's on the left.
 * Text shows as text, a voice message as its length (a tap plays it), the skill card (type 4352)
 * as the partner's skills, other custom messages (orders) as their content. Position 0 is the
 * "load more" header.
 */
public class C2CChatAdapter extends IChatAdapter {

    /** The skill card added by the chat page. */
    public static final int MSG_TYPE_SKILL_CARD = 4352;

    /**
     * Negative, so it cannot collide with the 0 that every message row uses.
     */
    private static final int HEADER_VIEW_TYPE = -99;

    /**
     * Starts empty, so getItemCount is 1 (the header alone) before setDataSource runs.
     */
    private List<MessageInfo> mDataSource = new ArrayList<>();
    /**
     * Set only when the adapter is attached to a ChatListView, so every scroll call checks it for
     * null.
     */
    private ChatListView mRecycleView;
    private ChatListEvent mListEvent;
    private C2CChatPanel.OnStatusRdListener mRdStatusListener;
    /**
     * One Gson instance is reused for every parse instead of making one per bind.
     */
    private final Gson mGson = new Gson();

    public void setChatListEvent(ChatListEvent listEvent) {
        mListEvent = listEvent;
    }

    /** Told to pause other audio while a voice message plays, and to resume after. */
    public void setRdStatusListener(C2CChatPanel.OnStatusRdListener listener) {
        mRdStatusListener = listener;
    }

    @Override
    public void setDataSource(IChatProvider provider) {
        mDataSource = provider.getDataSource();
        // Registering lets the provider report later changes to this adapter.
        provider.attachAdapter(this);
        // Type 0 falls to the last branch below: a full redraw and a scroll to the end, with the
        // position argument ignored.
        notifyDataSetChanged(0, getItemCount());
    }

    @Override
    public MessageInfo getItem(int position) {
        // With 3 messages, positions 1 to 3 map to indexes 0 to 2; position 0 and position 4 both
        // return null.
        if (position == 0 || position > mDataSource.size()) {
            return null;
        }
        return mDataSource.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty chat still has one row.
        return mDataSource.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEADER_VIEW_TYPE : 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView instanceof ChatListView) {
            mRecycleView = (ChatListView) recyclerView;
        }
    }

    @Override
    public void notifyDataSetChanged(final int type, final int position) {
        // RecyclerView notifications must run on the main thread, so every refresh goes through
        // the UI thread whatever thread the provider calls from.
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1 || type == 2) {
                    // Here position is the count of rows inserted after the header: 5 older
                    // messages insert rows 1 to 5.
                    notifyItemRangeInserted(1, position);
                } else if (type == 3 || type == -1) {
                    // Here position is the count appended: with 10 messages after adding 2, rows 9
                    // and 10 are inserted (10 + 1 - 2 = 9).
                    notifyItemRangeInserted(mDataSource.size() + 1 - position, position);
                    if (type == 3 && mRecycleView != null) {
                        mRecycleView.scrollToEnd();
                    }
                } else if (type == 4) {
                    // Message index plus one skips the header row.
                    notifyItemChanged(position + 1);
                } else if (type == 5) {
                    // The same +1 shift applies, so index 0 removes row 1.
                    notifyItemRemoved(position + 1);
                } else {
                    // Any type not handled above, 0 included, redraws everything.
                    notifyDataSetChanged();
                    if (mRecycleView != null) {
                        mRecycleView.scrollToEnd();
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW_TYPE) {
            View header = new View(parent.getContext());
            // Zero height keeps the header invisible while it still shifts every message row down
            // by one.
            header.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        // Every other view type gets the same holder; bind chooses the content.
        return new MessageHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageHolder) {
            ((MessageHolder) holder).bind(getItem(position));
        }
    }

    private int dp(View view, float value) {
        // Converts dp to pixels for the screen density, and the cast drops the fraction: 4 dp at
        // density 2.625 is 10.5 and becomes 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
    }

    /**
     * Not static, so it can use the adapter's listeners and the dp helper.
     */
    class MessageHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final TextView sender;
        final LinearLayout bubble;
        final TextView status;

        /**
         * The row, with its sender line, bubble and status line, is built once here; bind only
         * changes their contents.
         */
        MessageHolder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            int padding = dp(parent, 8);
            // Vertical padding is half the side padding, and integer halving drops a pixel on odd
            // values: 13 px sides give 6 px top and bottom.
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            sender = new TextView(parent.getContext());
            sender.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            sender.setTextColor(Color.parseColor("#999999"));
            row.addView(sender);
            bubble = new LinearLayout(parent.getContext());
            bubble.setOrientation(LinearLayout.VERTICAL);
            bubble.setPadding(padding, padding, padding, padding);
            row.addView(bubble);
            status = new TextView(parent.getContext());
            status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            status.setTextColor(Color.parseColor("#F74C31"));
            row.addView(status);
        }

        void bind(final MessageInfo info) {
            // Binding a null item leaves the views as they were.
            if (info == null) {
                return;
            }
            // Gravity and colour are set on every bind because one holder is recycled between own
            // and partner messages.
            row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            bubble.setBackgroundColor(info.isSelf() ? Color.parseColor("#50E2C2") : Color.WHITE);
            // The profile is looked up only for the partner; when none comes back, the raw sender
            // id is shown.
            TIMUserProfile profile = info.isSelf() ? null : TIMFriendshipManager.getInstance().queryUserProfile(info.getFromUser());
            sender.setText(info.isSelf() ? "" : profile != null ? profile.getNickName() : info.getFromUser());
            sender.setVisibility(info.isSelf() ? View.GONE : View.VISIBLE);
            sender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListEvent != null) {
                        // getAdapterPosition is read at click time, so the position stays right
                        // after rows above it were inserted or removed.
                        mListEvent.onUserIconClick(v, getAdapterPosition(), info);
                    }
                }
            });
            // Only a failed send shows the red status line; every other status hides it.
            status.setText(info.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? "发送失败" : "");
            status.setVisibility(info.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? View.VISIBLE : View.GONE);
            // Clears the views and click action left by the message this holder showed before;
            // without this, recycled rows would stack old content and fire old actions.
            bubble.removeAllViews();
            bubble.setOnClickListener(null);
            bubble.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListEvent != null) {
                        mListEvent.onMessageLongClick(v, getAdapterPosition(), info);
                    }
                    // Returns true even without a listener, so a long press never also fires the
                    // click.
                    return true;
                }
            });
            // Revoked status is checked before the type, so a revoked message of any type shows
            // only the revoke notice.
            if (info.getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
                bubble.addView(text(info.isSelf() ? "您撤回了一条消息" : "对方撤回了一条消息"));
            } else if (info.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
                bubble.addView(text(FaceManager.buildEmotionText(String.valueOf(info.getExtra()))));
            } else if (info.getMsgType() == MessageInfo.MSG_TYPE_AUDIO) {
                bindAudio(info);
            } else if (info.getMsgType() == MSG_TYPE_SKILL_CARD) {
                bindSkills(info);
            } else {
                bindCustom(info);
            }
        }

        private TextView text(CharSequence content) {
            TextView textView = new TextView(itemView.getContext());
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setText(content);
            return textView;
        }

        private void bindAudio(final MessageInfo info) {
            long duration = 0;
            try {
                // The length is read from a "duration" key as milliseconds; a missing key or
                // non-JSON data leaves 0.
                duration = new JSONObject(dataOf(info)).optLong("duration");
            } catch (Exception ignored) {
                // no length
            }
            // Shows whole seconds, at least 1: 2500 ms shows 2'' and 0 or 400 ms shows 1''.
            bubble.addView(text("\u25B6 " + Math.max(1, duration / 1000) + "''"));
            bubble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIKitAudioArmMachine machine = UIKitAudioArmMachine.getInstance();
                    // A tap while any record plays stops it and does not start this one.
                    if (machine.isPlayingRecord()) {
                        machine.stopPlayRecord();
                        return;
                    }
                    if (mRdStatusListener != null) {
                        // Other audio is paused before playback starts and is resumed only in
                        // playComplete.
                        mRdStatusListener.onYMpause();
                    }
                    machine.playRecord(info.getDataPath(), new UIKitAudioArmMachine.AudioPlayCallback() {
                        @Override
                        public void playComplete() {
                            if (mRdStatusListener != null) {
                                mRdStatusListener.onYMresume();
                            }
                        }
                    });
                }
            });
        }

        private void bindSkills(final MessageInfo info) {
            CustomMsgDataBean data = parseCustom(info);
            List<SkillNewInfoResponse.skillModel> skills = null;
            try {
                // content should hold a JSON array of skill models; a null payload or content
                // gives null, and the bubble stays empty.
                skills = mGson.fromJson(data == null ? null : data.getContent(),
                        new TypeToken<List<SkillNewInfoResponse.skillModel>>() {
                        }.getType());
            } catch (Exception ignored) {
                // not a skill list
            }
            if (skills == null) {
                return;
            }
            // One tappable line per skill, each reporting its own skill id along with the message.
            for (final SkillNewInfoResponse.skillModel skill : skills) {
                TextView skillView = text(skill.getName());
                skillView.setPadding(0, dp(skillView, 4), 0, dp(skillView, 4));
                skillView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListEvent != null) {
                            mListEvent.onSkillItemClick(v, getAdapterPosition(), info, skill.getId());
                        }
                    }
                });
                bubble.addView(skillView);
            }
            // The homepage link appears only when the payload has a header, and that header is
            // what onUserSkillClick receives.
            if (data != null && data.getHeader() != null) {
                TextView owner = text("查看主页");
                owner.setTextColor(Color.parseColor("#50E2C2"));
                owner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListEvent != null) {
                            mListEvent.onUserSkillClick(v, getAdapterPosition(), data.getHeader());
                        }
                    }
                });
                bubble.addView(owner);
            }
        }

        private void bindCustom(final MessageInfo info) {
            final CustomMsgDataBean data = parseCustom(info);
            // Shows the parsed content if there is any, otherwise the raw data string, so payloads
            // that are not this JSON shape still show text.
            bubble.addView(text(data != null && data.getContent() != null ? data.getContent() : dataOf(info)));
            bubble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListEvent != null) {
                        // data is null when parsing failed, and the listener receives it that way.
                        mListEvent.onOrderItemClick(v, getAdapterPosition(), info, data);
                    }
                }
            });
        }
    }

    /** The custom element's data (JSON text), else the display text. */
    private static String dataOf(MessageInfo info) {
        TIMMessage timMessage = info.getTIMMessage();
        // Only the first element is read, and only when it is a custom element; other messages
        // fall through to the display text.
        if (timMessage != null && timMessage.getElementCount() > 0 && timMessage.getElement(0) instanceof TIMCustomElem) {
            byte[] data = ((TIMCustomElem) timMessage.getElement(0)).getData();
            // Decoded with the platform default charset, which is UTF-8 on Android.
            return data == null ? "" : new String(data);
        }
        // A null extra gives an empty string, so callers never get null from here.
        return info.getExtra() == null ? "" : info.getExtra().toString();
    }

    private CustomMsgDataBean parseCustom(MessageInfo info) {
        try {
            // Malformed JSON ends in the catch and gives null; an empty data string also comes
            // back from Gson as null.
            return mGson.fromJson(dataOf(info), CustomMsgDataBean.class);
        } catch (Exception e) {
            return null;
        }
    }
}
