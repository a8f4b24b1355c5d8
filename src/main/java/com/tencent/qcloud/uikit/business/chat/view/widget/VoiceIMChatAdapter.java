/*
 * Drives a voice-room chat list as a RecyclerView adapter. A load-more header sits at adapter
 * position 0, so every data index is the adapter position minus one. setAnnount stores the room
 * context: owner, host, group id and own role. setDataSource then uses that context to seed
 * announcement and welcome rows before the first refresh. onCreateViewHolder picks a holder class
 * from the view type, while onBindViewHolder dispatches on the raw message type to helpers that
 * fill text, gift, game, announcement and focus-card rows. Several helpers ask the IM SDK for
 * profiles or group-member data and write into the holder later, so some callbacks first check
 * that the holder still shows the same sender.
 */
package com.tencent.qcloud.uikit.business.chat.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.qcloud.uikit.R;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.api.chat.IChatAdapter;
import com.tencent.qcloud.uikit.api.chat.IChatProvider;
import com.tencent.qcloud.uikit.bean.FaceBean;
import com.tencent.qcloud.uikit.bean.PKOutsBean;
import com.tencent.qcloud.uikit.bean.VcGiftBoxCusBean;
import com.tencent.qcloud.uikit.bean.VcGiftCusBean;
import com.tencent.qcloud.uikit.bean.VcSwitchLoveBean;
import com.tencent.qcloud.uikit.bean.VoiceDataContentLevelBean;
import com.tencent.qcloud.uikit.bean.VoicePkResultResponse;
import com.tencent.qcloud.uikit.bean.VoiceRoomMsgInfoBean;
import com.tencent.qcloud.uikit.bean.ZdnoticeBean;
import com.tencent.qcloud.uikit.bean.boxNewBean;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.view.ChatListView;
import com.tencent.qcloud.uikit.common.BackgroundTasks;
import com.tencent.qcloud.uikit.common.component.face.FaceManager;
import com.tencent.qcloud.uikit.common.component.video.VideoViewActivity;
import com.tencent.qcloud.uikit.common.utils.GsonConvertUtils;
import com.tencent.qcloud.uikit.common.utils.LevelUtils;
import com.tencent.qcloud.uikit.common.utils.MTACountUtils;
import com.tencent.qcloud.uikit.common.utils.MiniGameUtils;
import com.tencent.qcloud.uikit.common.utils.SpanUtils;
import com.tencent.qcloud.uikit.common.utils.TStringUtils;
import com.tencent.qcloud.uikit.common.utils.TUtils;
import com.tencent.qcloud.uikit.common.widget.span.GuestImageSpan;
import com.tencent.qcloud.uikit.common.widget.span.LevelImageSpan;
import com.tencent.qcloud.uikit.common.widget.span.RoleImageSpan;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceIMChatAdapter extends IChatAdapter {
    /**
     * notifyInsertedOfLast compares against this cap: once the list holds at least this many
     * messages, it drops as many of the oldest entries as were just added. The cap also sizes the
     * placeholder list that exists before setDataSource replaces it.
     */
    private final int MESSAGE_MAX_NUMBER = 300;
    private VcChatListEvent mListEvent;
    private ChatListView mRecycleView;
    /**
     * setDataSource replaces this with the provider's own list, so items the provider adds or
     * removes are seen here without copying. Every index into it is an adapter position minus one
     * because of the header row.
     */
    private List<MessageInfo> mDataSource = new ArrayList<>(MESSAGE_MAX_NUMBER);
    /**
     * filSelfName fills this from the first own message that carries a nickname. The welcome row
     * stores it, and while it is empty setAnnountData fetches the nickname from the profile
     * instead.
     */
    private String selfNickName = "";
    private List<String> annountStr;
    private String roomerUserId;
    /**
     * Compared with 300 and 400 in setCurrRole and in the vcType 49 visibility rule; setAnnount
     * and setSelfRole both overwrite it.
     */
    private int curSelfRole;//房间内自己的角色
    private String hostId;
    private String groupId;
    /**
     * When true, announceInfo keeps the messages already in the list and adds no welcome row; when
     * false it clears the list first and appends the welcome row.
     */
    private boolean isFloatInter;
    /**
     * Counts how many times each adapter position has been bound as a face-animation row, so the
     * SVGA clip is played only on the first bind of a position. The keys are positions, not
     * messages.
     */
    private Map<Integer, Integer> map = new HashMap<>();
    private String selfUserId;
    /**
     * Read from preferences in setAnnount. Both getGuestLevel and getInterGuestLevel show a guest
     * badge only when this is true.
     */
    private boolean isOpenVipCard;

    public VoiceIMChatAdapter() {
    }

    /**
     * Receives name, gift, detail, gift-dialog and focus-card taps. Most bind paths check it for
     * null before attaching click handlers.
     */
    public void setVcChatListEvent(VcChatListEvent event) {
        this.mListEvent = event;
    }

    /**
     * Returns the current message count. Used as a data index, that means "after the last
     * message", so passing it to addFocusData appends the card at the end.
     */
    public int getVcChatFocusIndex() {//关注消息
        return mDataSource == null ? 0 : mDataSource.size();
    }

    /**
     * Inserts a synthetic focus-card row at a data index, not an adapter position. It carries an
     * empty TIMMessage so binding code that reads it finds an object, and then the whole list is
     * redrawn. Example: with 10 messages, index 10 puts the card after the last one, at adapter
     * position 11.
     */
    public void addFocusData(int focusIndex) {//添加关注消息
        if (mDataSource != null) {
            MessageInfo focusInfo = new MessageInfo();
            focusInfo.setMsgType(8228);
            focusInfo.setTIMMessage(new TIMMessage());
            focusInfo.setMsgId("vc_focus");
            mDataSource.add(focusIndex, focusInfo);
            notifyDataSetChanged();
        }
    }


    /**
     * Removes the data entry at removeIndex and posts the removal notice for adapter position
     * removeIndex + 1, which skips the header. Posting defers the notice past the current pass;
     * setContentData calls this from inside a bind. The new Handler attaches to the calling
     * thread's Looper, so the caller must run on a Looper thread.
     */
    public void removeFocusData(final int removeIndex) {//删除关注消息
        mDataSource.remove(removeIndex);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyItemRemoved(removeIndex + 1);
            }
        });
    }

    /**
     * 获取房间内自己的角色
     *
     * @param annount     公告
     * @param roomerUser  房主userId
     * @param groupIdRoom 群组id
     * @param curRole     自己的角色
     * @param owner       主持人id
     * @param boolInter   为 true 时保留已有消息且不插入欢迎消息
     */
    public void setAnnount(List<String> annount, String roomerUser, String groupIdRoom, int curRole, String owner, boolean boolInter) {
        // Only stores values and rebuilds nothing. announceInfo reads these fields when
        // setDataSource runs, so this must be called first for the announcement rows and the
        // welcome logic to use the right room.
        this.annountStr = annount;
        this.roomerUserId = roomerUser;
        this.groupId = groupIdRoom;
        this.curSelfRole = curRole;
        this.hostId = owner;
        this.isFloatInter = boolInter;
        // selfUserId is compared with sender ids and with hostId in the vcType 49 branch.
        // isOpenVipCard gates every guest-level badge.
        selfUserId = PreferenceUtil.getString("userId");
        isOpenVipCard = PreferenceUtil.getBoolean("openVipCard");
    }

    /**
     * 设置自己在房间内的身份
     *
     * @param selfRole 自身房间角色
     * @param userId   主持人id
     */
    public void setSelfRole(int selfRole, String userId) {
        // Only later binds pick up the new role and host; rows already on screen keep their tags
        // until they are rebound.
        this.curSelfRole = selfRole;
        this.hostId = userId;
    }

    /**
     * Builds the synthetic rows for the top of a room: one per announcement string, then a welcome
     * row. filSelfName runs first so the welcome row can carry a nickname taken from the existing
     * messages.
     */
    private void announceInfo() {
        filSelfName();
        if (!isFloatInter) {//清空已有消息
            mDataSource.clear();
        }
        // The last string gets type 8217 and every earlier one 8320; setAnnountData gives these
        // two types different prefixes. Example: three strings produce 8320, 8320, 8217 in that
        // order. All of them share the message id "nativeAnnounce" and an empty TIMMessage.
        if (annountStr != null && annountStr.size() > 0) {
            for (int i = 0; i < annountStr.size(); i++) {
                if (i == annountStr.size() - 1) {//最后一条
                    MessageInfo information = new MessageInfo();
                    information.setMsgType(8217);//公告
                    information.setVcAnnounce(annountStr.get(i));
                    information.setTIMMessage(new TIMMessage());
                    information.setMsgId("nativeAnnounce");
                    mDataSource.add(information);

                } else {
                    MessageInfo information = new MessageInfo();
                    information.setMsgType(8320);//公告
                    information.setVcAnnounce(annountStr.get(i));
                    information.setTIMMessage(new TIMMessage());
                    information.setMsgId("nativeAnnounce");
                    mDataSource.add(information);
                }

            }
        }
        // The welcome row keeps selfNickName as its announce text. If that was empty here,
        // setAnnountData looks the nickname up when the row is bound.
        if (!isFloatInter) {//欢迎
            MessageInfo msgInfo = new MessageInfo();
            msgInfo.setMsgType(8227);
            msgInfo.setVcAnnounce(selfNickName);
            msgInfo.setTIMMessage(new TIMMessage());
            msgInfo.setMsgId("nativeSysMsg");
            mDataSource.add(msgInfo);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header has its own layout and view type -99. onBindViewHolder shows or collapses it
        // according to mLoading.
        if (viewType == headerViewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(TUIKit.getAppContext());
            return new HeaderViewHolder(layoutInflater.inflate(R.layout.chat_adapter_load_more, parent, false));
        }
        RecyclerView.ViewHolder holder;
        LayoutInflater layoutInflater = LayoutInflater.from(TUIKit.getAppContext());
        // Default holder for any view type not listed below. This includes types produced by
        // adding one for self messages: for example 8217 sent by self becomes 8218 and lands here.
        holder = new ChatTextHolder(layoutInflater.inflate(R.layout.voice_chat_adapter_text, parent, false));
        // Cases are view types from getItemViewType, which adds one for self messages. Pairs such
        // as 0/1, 144/145 and 8229/8230 cover the same message type from others and from self. The
        // bind helpers cast to the holder class chosen here, so a new type needs matching entries
        // in both places.
        switch (viewType) {
            case 0:
            case 1:
                holder = new ChatTextHolder(layoutInflater.inflate(R.layout.voice_chat_adapter_text, parent, false));
                break;
            case 128://指定
            case 129:
                holder = new ChatInterRoomMsgHolder(layoutInflater.inflate(R.layout.voice_msg_zd_item, parent, false));
                break;
            case 130:
                holder = new ChatInterRoomMsgHolder(layoutInflater.inflate(R.layout.voice_msg_zd_item2, parent, false));
                break;
            case 144:
            case 145:
                holder = new ChatGameHolder(layoutInflater.inflate(R.layout.voice_chat_adapter_game, parent, false));
                break;
            case 149:
            case 150:
            case 8225:
                holder = new ChatGiftMsgHolder(layoutInflater.inflate(R.layout.voice_chat_gift_msg_item, parent, false));
                break;
            case 262:
                holder = new ChatSytmMsgHolder(layoutInflater.inflate(R.layout.voice_chat_stym_msg_item, parent, false));
                break;
            case 8217:
            case 8320:
                holder = new ChatAnnountHolder(layoutInflater.inflate(R.layout.voice_chat_annount_adapter_item, parent, false));
                break;
            case 8224:
            case 8226:
                holder = new ChatContentMsgHolder(layoutInflater.inflate(R.layout.voice_chat_msg_content_item, parent, false));
                break;
            case 8227://房间内自定义消息
            case 8240:
                holder = new ChatInterRoomMsgHolder(layoutInflater.inflate(R.layout.voice_msg_interoom_item, parent, false));
                break;
            case 8228:
                holder = new ChatFocusCardHolder(layoutInflater.inflate(R.layout.voice_chat_focus_item, parent, false));
                break;
            case 8229:
            case 8230:
                holder = new ChatGameHolder(layoutInflater.inflate(R.layout.voice_chat_adapter_game, parent, false));
                break;
            case 8256:
                holder = new ChatOutsPkMsgHolder(layoutInflater.inflate(R.layout.voice_pk_outs_chat_msg_content_item, parent, false));
                break;
            case 8272:
                holder = new ChatGuestJoinMsgHolder(layoutInflater.inflate(R.layout.voice_chat_msg_guest_join, parent, false));
                break;
            case 8288:
                holder = new ChatGuestUpgraeMsgHolder(layoutInflater.inflate(R.layout.voice_chat_msg_guest_upgrade, parent, false));
                break;
            default:
                break;
        }

        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // While mLoading is true the header row is shown at wrap height. Otherwise it is set GONE
        // and sized 0 by 0 so it takes no space.
        if (position == 0) {//加载更多的头部
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (mLoading) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
            }
            holder.itemView.setLayoutParams(layoutParams);
            return;
        }
        MessageInfo msgInfo = getItem(position);
        TIMMessage timMessage = msgInfo.getTIMMessage();
        // The switch below uses the raw message type, although the holder was chosen by view type.
        // setContentData, setMiniGameData and setAnnountData switch on the view type again.
        int msgType = msgInfo.getMsgType();
        //按消息类型(不区分自己发送)分发
        switch (msgType) {
            case 128:
            case 129:
            case 130: {
                // The first custom element holds a JSON notice. Its show template is split on a
                // literal "{}" with limit -1, so empty trailing parts are kept. Example: "A{}B{}C"
                // gives three parts and renders as A, yellow user name, B, yellow gift name, C.
                // With fewer than three parts the method returns and the row keeps its previous
                // content.
                TIMCustomElem customElem = (TIMCustomElem) timMessage.getElement(0);
                ZdnoticeBean noticeBean = (ZdnoticeBean) jsonParm(new String(customElem.getData()), ZdnoticeBean.class);
                String[] showParts = noticeBean.getShow().split("\\{\\}", -1);
                if (showParts.length < 3) {
                    return;
                }
                ImageView noticeBg = holder.itemView.findViewById(R.id.chatbgnn);
                // Notice types 2 and 3 pick a background. Any other type leaves the image the
                // recycled view already had.
                if (noticeBean.getType() == 2) {
                    noticeBg.setImageResource(R.mipmap.chatbgnn1);
                } else if (noticeBean.getType() == 3) {
                    noticeBg.setImageResource(R.mipmap.chatbgnn);
                }
                TextView interRoomTv = holder.itemView.findViewById(R.id.voice_interroom_tv);
                // Both names are HTML-escaped before going into Html.fromHtml, so markup inside a
                // user or gift name is shown as text.
                interRoomTv.setText(Html.fromHtml(showParts[0] + "<font color='#FFFF00'>" + htmlText(noticeBean.getUsername()) + "</font>"
                        + showParts[1] + "<font color='#FFFF00'>" + htmlText(noticeBean.getGiftname()) + "</font>" + showParts[2]));
                break;
            }
            case 144:
            case 145: {
                // Face-animation rows. The JSON gives the sender id and nickname, the clip URL, a
                // type and a lock flag. Level and guest badges for the sender are fetched
                // asynchronously.
                TIMCustomElem customElem = (TIMCustomElem) timMessage.getElement(0);
                FaceBean faceBean = (FaceBean) jsonParm(new String(customElem.getData()), FaceBean.class);
                BaseChatHolder faceHolder = (BaseChatHolder) holder;
                faceHolder.chatTime.setVisibility(View.GONE);
                getLevel(faceHolder, faceBean.getFromUid());
                getGuestLevel(faceHolder, faceBean.getFromUid());
                if (faceHolder.dataView != null) {
                    if (mRecycleView.getOppositeBubble() != null) {
                        faceHolder.dataView.setBackground(mRecycleView.getOppositeBubble());
                    } else {
                        faceHolder.dataView.setBackgroundResource(R.drawable.vc_im_chat_bg);
                    }
                }
                // The sender id is stored on the message so that showsMessageFrom, used by the
                // level callbacks started just above, can match this holder to the sender.
                msgInfo.setFromUser(faceBean.getFromUid());
                TextView userLableTv = holder.itemView.findViewById(R.id.user_lable_tv);
                userLableTv.setVisibility(View.GONE);
                TextView userName = faceHolder.userName;
                userName.setText(faceBean.getFromNick());
                userName.setVisibility(View.VISIBLE);
                //同一位置已绑定过时不再重新播放
                int bindCount;
                // Example: the first bind of position 7 finds no entry, plays the clip and records
                // 1. A later rebind after scrolling finds 1 and only jumps to a still frame.
                if (map.containsKey(position)) {
                    bindCount = map.get(position);
                } else {
                    bindCount = 0;
                }
                SVGAImageView svgaView = holder.itemView.findViewById(R.id.iv_anima_svga);
                LottieAnimationView lottieView = holder.itemView.findViewById(R.id.lottie_user_games);
                ImageView statusView = holder.itemView.findViewById(R.id.message_status);
                svgaView.stopAnimation();
                // On the first bind the clip is loaded with one loop. It plays unless lock equals
                // 1, in which case svgaPlayerUrl shows a still frame. Later binds show the frame
                // at 1% for type 0 and the last frame for any other type.
                if (bindCount <= 0) {
                    svgaPlayerUrl(TUIKit.getAppContext(), faceBean.getUrl(), svgaView, 1, faceBean.getType(),
                            faceBean.getLock() != 1);
                    svgaView.setVisibility(View.VISIBLE);
                } else if (faceBean.getType() == 0) {
                    svgaView.stepToPercentage(0.01d, false);
                } else {
                    svgaView.stepToPercentage(1d, false);
                }
                lottieView.setVisibility(View.GONE);
                statusView.setVisibility(View.GONE);
                map.put(position, bindCount + 1);
                break;
            }
            // All of these parse the same VoiceRoomMsgInfoBean shape; setContentData separates
            // them by view type.
            case 8224:
            case 8225:
            case 8226:
            case 8240:
            case 8256:
            case 8272:
            case 8288: {
                TIMCustomElem customElem = (TIMCustomElem) timMessage.getElement(0);
                setContentData(holder, position, msgInfo,
                        (VoiceRoomMsgInfoBean) jsonParm(new String(customElem.getData()), VoiceRoomMsgInfoBean.class));
                break;
            }
            case 8217:
            case 8227:
            case 8320:
                setAnnountData(holder, position, msgInfo);
                break;
            case 8228:
                setFocusCardData(holder, position, msgInfo);
                break;
            case 8229: {
                TIMCustomElem customElem = (TIMCustomElem) timMessage.getElement(0);
                setMiniGameData(holder, position, msgInfo, timMessage,
                        (VoiceRoomMsgInfoBean) jsonParm(new String(customElem.getData()), VoiceRoomMsgInfoBean.class));
                break;
            }
            // Type 149 carries a different JSON shape, boxNewBean. setContentData detects it by
            // message type before its view-type switch.
            case 149: {
                TIMCustomElem customElem = (TIMCustomElem) timMessage.getElement(0);
                setContentData(holder, position, msgInfo,
                        (boxNewBean) jsonParm(new String(customElem.getData()), boxNewBean.class));
                break;
            }
            // Nothing is bound; the row shows only what its layout contains.
            case 262:
                break;
            default:
                // Plain text and any type without its own case end here. basicSetData casts the
                // holder to BaseChatHolder.
                basicSetData(holder, position, msgInfo, timMessage);
                break;
        }
    }

    /**
     * Fetches the sender's profile. If the holder still shows that sender when the answer arrives,
     * it sets the level icon and the formatted level text for each returned profile. Errors are
     * ignored and leave the previous values.
     */
    private void getLevel(final BaseChatHolder chatHolder, final String userId) {
        List<String> userList = new ArrayList<>();
        userList.add(userId);
        TIMFriendshipManager.getInstance().getUsersProfile(userList, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                // Without this check, a recycled holder that now shows another sender's message
                // would be overwritten with the old sender's level.
                if (!showsMessageFrom(chatHolder, userId)) {
                    return;
                }
                for (TIMUserProfile profile : timUserProfiles) {
                    int level = (int) profile.getLevel();
                    LevelUtils.setLevelImage(level, chatHolder.presonLvIv);
                    chatHolder.presonLvTv.setText(TUIKit.getAppContext().getString(R.string.voice_chat_format_level, level));
                }
            }
        });
    }

    /** False once the holder was reused for another sender's message, so a late answer is dropped. */
    private boolean showsMessageFrom(BaseChatHolder holder, String userId) {
        int pos = holder.getAdapterPosition();
        // NO_POSITION means the holder is not tied to any item at the moment, so the late answer
        // is treated as not matching.
        MessageInfo current = pos == RecyclerView.NO_POSITION ? null : getItem(pos);
        return current != null && TextUtils.equals(userId, current.getFromUser());
    }

    private static String htmlText(Object value) {
        // String.valueOf turns null into the text "null" before escaping. htmlEncode escapes angle
        // brackets, ampersands and quotes; for example "<b>" becomes "&lt;b&gt;".
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    private Object jsonParm(String data, Class<?> clazz) {
        // Returns null for null, empty or unparseable JSON instead of throwing. Callers cast the
        // result to the class they passed in.
        if (data != null && !data.equals("")) {
            try {
                return new Gson().fromJson(data, clazz);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    private void basicSetData(RecyclerView.ViewHolder holder, int position, MessageInfo msgInfo, TIMMessage timMessage) {
        // Binds text rows and any type without its own case. Backgrounds are chosen in this order:
        // the list-wide opposite bubble; then the default drawable when neither bubble name is
        // set; then a nine-patch bubble. The nine-patch is the small one when TUtils.getDispaly
        // returns "small" and the big one otherwise.
        final BaseChatHolder conHolder = (BaseChatHolder) holder;
        conHolder.chatTime.setVisibility(View.GONE);
        if (conHolder.dataView != null) {
            if (mRecycleView.getOppositeBubble() != null) {
                conHolder.dataView.setBackground(mRecycleView.getOppositeBubble());
            } else if (!TStringUtils.isNotEmpty(msgInfo.getAndChaBubble())
                    && !TStringUtils.isNotEmpty(msgInfo.getAndChaBubbleBig())) {
                conHolder.dataView.setBackgroundResource(R.drawable.vc_im_chat_bg);
            } else if (TUtils.getDispaly(TUIKit.getAppContext()).equals("small")) {
                TUtils.setNinePathImage(TUIKit.getAppContext(), conHolder.dataView, msgInfo.getAndChaBubble());
            } else {
                TUtils.setNinePathImage(TUIKit.getAppContext(), conHolder.dataView, msgInfo.getAndChaBubbleBig());
            }
        }
        // Shows the failed icon and the progress spinner from the send status; initStatus lists
        // the codes.
        conHolder.initStatus(msgInfo.getStatus());
        switch (getItemViewType(position)) {
            case 0:
            // View types 0 and 1 render as one spanned line, with role, level, guest badge and
            // nickname inside the line. initMsgContent must run before changeItemMsgText, because
            // changeItemMsgText reads the message stored there.
            case 1: {
                ChatTextHolder textHolder = (ChatTextHolder) conHolder;
                textHolder.initNameLevelGuestRole(msgInfo);
                textHolder.initMsgContent(msgInfo, timMessage);
                textHolder.changeItemMsgText();
                break;
            }
            // Other types show name and level in separate views. For own messages the nickname is
            // fetched from the profile when the message has none, and the level always comes from
            // a profile lookup. For other senders both come from the message itself.
            default:
                if (mRecycleView.getNameColor() != 0) {
                    conHolder.userName.setTextColor(mRecycleView.getNameColor());
                }
                if (mRecycleView.getNameSize() != 0) {
                    conHolder.userName.setTextSize(mRecycleView.getNameSize());
                }
                if (msgInfo.isGroup()) {
                    conHolder.userName.setVisibility(View.VISIBLE);
                    if (msgInfo.isSelf()) {
                        if (TextUtils.isEmpty(msgInfo.getFromNickName())) {
                            getSelfNickName(conHolder.userName, false);
                        } else {
                            conHolder.userName.setText(msgInfo.getFromNickName());
                        }
                        getSelfLevel(conHolder);
                        getGuestLevel(conHolder, msgInfo.getFromUser());
                    } else {
                        conHolder.userName.setText(msgInfo.getFromNickName());
                        int level = (int) msgInfo.getLevel();
                        LevelUtils.setLevelImage(level, conHolder.presonLvIv);
                        conHolder.presonLvTv.setText("LV." + level);
                        getGuestLevel(conHolder, msgInfo.getFromUser());
                    }
                } else {
                    conHolder.userName.setVisibility(View.GONE);
                }
                break;
        }
    }

    class ChatFocusCardHolder extends BaseChatHolder {

        /**
         * Uses only the views found by BaseChatHolder; setFocusCardData attaches the tap handler
         * to contentGroup.
         */
        public ChatFocusCardHolder(View itemView) {
            super(itemView);
        }
    }


    //聊天公告
    class ChatAnnountHolder extends BaseChatHolder {
        /**
         * setAnnountData fills this with the announcement text behind a prefix that depends on
         * type 8217 or 8320.
         */
        private TextView annountMsg;

        public ChatAnnountHolder(View itemView) {
            super(itemView);
            annountMsg = itemView.findViewById(R.id.voice_annount_msg_tv);
        }
    }

    //文本消息
    class ChatContentMsgHolder extends BaseChatHolder {
        private TextView contentMsg;
        /**
         * Made visible again in the vcType 49 branch of setContentData when the current viewer is
         * allowed to see the message.
         */
        private ViewGroup chat_item_root;

        public ChatContentMsgHolder(View itemView) {
            super(itemView);
            contentMsg = itemView.findViewById(R.id.voice_content_msg_tv);
            chat_item_root = itemView.findViewById(R.id.chat_item_root);
        }
    }

    //礼物消息
    class ChatGiftMsgHolder extends BaseChatHolder {
        private TextView giftMsgFromNameTv;
        private TextView giftMsgToNameTv;
        private ImageView giftMsgImageIv;
        private TextView giftMsgCountTv;
        private TextView giftMsgMindleTv;
        /**
         * Holds the icon and count. It is hidden for vcType 23 gift rows, where the middle text
         * carries the message content instead of the fixed word.
         */
        private LinearLayout ll_gift;

        public ChatGiftMsgHolder(View itemView) {
            super(itemView);
            giftMsgFromNameTv = itemView.findViewById(R.id.voice_msg_gift_from_name_tv);
            giftMsgToNameTv = itemView.findViewById(R.id.voice_msg_gift_to_name_tv);
            giftMsgImageIv = itemView.findViewById(R.id.voice_msg_gift_iv);
            giftMsgCountTv = itemView.findViewById(R.id.voice_msg_gift_count_tv);
            giftMsgMindleTv = itemView.findViewById(R.id.voice_msg_gift_mindle_tv);
            ll_gift = itemView.findViewById(R.id.ll_gift);
        }
    }

    //嘉宾加入消息
    class ChatGuestJoinMsgHolder extends BaseChatHolder {
        private TextView guestFromNameTv;
        /**
         * For guest-join rows this shows the vip badge taken from the JSON nested in the message
         * content, not a user name.
         */
        private TextView guestToNameTv;

        public ChatGuestJoinMsgHolder(View itemView) {
            super(itemView);
            guestFromNameTv = itemView.findViewById(R.id.voice_msg_guest_from_name_tv);
            guestToNameTv = itemView.findViewById(R.id.voice_msg_guest_to_name_tv);
        }
    }

    //嘉宾升级消息
    class ChatGuestUpgraeMsgHolder extends BaseChatHolder {
        private TextView guestFromNameTv;
        /**
         * Shows the vip level parsed from the JSON nested in the message content.
         */
        private TextView guestLevelTv;

        public ChatGuestUpgraeMsgHolder(View itemView) {
            super(itemView);
            guestFromNameTv = itemView.findViewById(R.id.voice_msg_guest_from_name_tv);
            guestLevelTv = itemView.findViewById(R.id.voice_msg_guest_level_tv);
        }
    }

    //系统消息
    class ChatSytmMsgHolder extends BaseChatHolder {

        public ChatSytmMsgHolder(View itemView) {
            // Type 262 binds nothing, so only the layout's own content is shown.
            super(itemView);
        }
    }

    //房间内消息
    class ChatInterRoomMsgHolder extends BaseChatHolder {
        private TextView contentMsg;
        private TextView voiInterRoomTv;
        private TextView interRoomLevelTv;
        private ImageView interRoomLevelIv;
        private RelativeLayout interRoomLevelRl;
        /**
         * These guest fields are declared again here and looked up by the same ids as in
         * BaseChatHolder. getInterGuestLevel writes these, while getGuestLevel writes the base
         * holder's copies.
         */
        private RelativeLayout rlGuestLevel;
        private ImageView ivGuestGrade;
        private TextView tvGuestLv;
        private TextView tvGuestName;

        public ChatInterRoomMsgHolder(View itemView) {
            super(itemView);
            contentMsg = itemView.findViewById(R.id.voice_content_msg_tv);
            voiInterRoomTv = itemView.findViewById(R.id.voice_interroom_tv);
            interRoomLevelTv = itemView.findViewById(R.id.inter_room_level_tv);
            interRoomLevelIv = itemView.findViewById(R.id.inter_room_level_iv);
            interRoomLevelRl = itemView.findViewById(R.id.inter_room_level_rl);
            rlGuestLevel = itemView.findViewById(R.id.rl_guest_level);
            ivGuestGrade = itemView.findViewById(R.id.iv_guest_grade);
            tvGuestLv = itemView.findViewById(R.id.tv_guest_lv);
            tvGuestName = itemView.findViewById(R.id.tv_guest_name);
        }
    }

    //房间PK
    class ChatOutsPkMsgHolder extends BaseChatHolder {
        private TextView contentMsg;
        /**
         * Shown only when the PK message names a target. A tap opens the gift dialog for that
         * target.
         */
        private TextView tv_submit;

        public ChatOutsPkMsgHolder(View itemView) {
            super(itemView);
            contentMsg = itemView.findViewById(R.id.voice_content_msg_tv);
            tv_submit = itemView.findViewById(R.id.tv_submit);
        }
    }

    //游戏消息
    class ChatGameHolder extends BaseChatHolder {
        private LottieAnimationView game;
        /**
         * Role tag filled by setMiniGameData, either directly or through setCurrRole.
         */
        private TextView userLableTv;

        public ChatGameHolder(View itemView) {
            super(itemView);
            game = itemView.findViewById(R.id.lottie_user_games);
            userLableTv = itemView.findViewById(R.id.user_lable_tv);
        }
    }

    //文本消息
    class ChatTextHolder extends BaseChatHolder {
        private TextView msg;
        private MessageInfo mMessageInfo;
        private TIMMessage mTimMsg;

        ChatTextHolder(View itemView) {
            super(itemView);
            msg = itemView.findViewById(R.id.tv_voice_chat_user_msg);
            // LinkMovementMethod lets the clickable nickname span receive taps. The transparent
            // highlight avoids a tinted box over the span while it is pressed.
            msg.setMovementMethod(LinkMovementMethod.getInstance());
            msg.setHighlightColor(Color.TRANSPARENT);
        }

        private void initMsgContent(MessageInfo msgInfo, TIMMessage timMessage) {
            // Kept so that changeItemMsgText can rebuild the line again later, when profile or
            // group-member callbacks update the holder's fields.
            mMessageInfo = msgInfo;
            mTimMsg = timMessage;
        }

        private void buildMsgContent(SpanUtils builder, MessageInfo msgInfo, TIMMessage timMessage) {
            // Only a first element that is a text element adds content, with emoji codes converted
            // by FaceManager. Otherwise the line ends after the nickname. The size and colour
            // calls come right after the append they belong to, and each applies only when the
            // list view's value is nonzero.
            TIMElem timElem = timMessage.getElement(0);
            if (timElem instanceof TIMTextElem) {
                TIMTextElem textElem = (TIMTextElem) timElem;
                builder.append(FaceManager.buildEmotionText(textElem.getText()));
                if (mRecycleView.getContextSize() != 0) {
                    builder.setFontSize(mRecycleView.getContextSize());
                }
                if (msgInfo.isSelf()) {
                    if (mRecycleView.getSelfContentColor() != 0) {
                        builder.setForegroundColor(mRecycleView.getSelfContentColor());
                    }
                } else {
                    if (mRecycleView.getOppositeContentColor() != 0) {
                        builder.setForegroundColor(mRecycleView.getOppositeContentColor());
                    }
                }
            }
        }

        @Override
        protected void changeItemMsgText() {
            super.changeItemMsgText();
            SpanUtils builder = new SpanUtils();
            buildRoleIcon(builder, roleName, roleColor);
            buildLevelIcon(builder, personLevel);
            buildGuestLevelIcon(builder, guestLevel, guestName);
            buildNickName(builder, nickName);
            buildMsgContent(builder, mMessageInfo, mTimMsg);
            msg.setText(builder.create());
        }
    }

    class BaseChatHolder extends RecyclerView.ViewHolder {

        /**
         * findViewById returns null for ids a layout lacks. dataView and progress are checked for
         * null before use.
         */
        protected View rootView;
        protected TextView chatTime;
        protected TextView userName;
        protected ViewGroup dataView;
        protected ViewGroup contentGroup;
        protected ImageView status;
        protected ProgressBar progress;
        protected TextView presonLvTv;
        ImageView presonLvIv;
        protected LinearLayout chatItemRootView;
        private RelativeLayout rlGuestLevel;
        private ImageView ivGuestGrade;
        private TextView tvGuestLv;
        private TextView tvGuestName;

        BaseChatHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            userName = itemView.findViewById(R.id.tv_user_name);
            chatTime = itemView.findViewById(R.id.chat_time);
            contentGroup = itemView.findViewById(R.id.ll_content_group);
            dataView = itemView.findViewById(R.id.ll_msg_data_group);
            status = itemView.findViewById(R.id.message_status);
            progress = itemView.findViewById(R.id.message_sending);

            presonLvIv = itemView.findViewById(R.id.preson_level_iv);
            presonLvTv = itemView.findViewById(R.id.preson_level_tv);

            rlGuestLevel = itemView.findViewById(R.id.rl_guest_level);
            ivGuestGrade = itemView.findViewById(R.id.iv_guest_grade);
            tvGuestLv = itemView.findViewById(R.id.tv_guest_lv);
            tvGuestName = itemView.findViewById(R.id.tv_guest_name);
            chatItemRootView = itemView.findViewById(R.id.chat_item_root);
        }

        /**
         * Empty here and overridden only by ChatTextHolder. Callbacks that update span fields on
         * other holder kinds therefore change nothing visible.
         */
        protected void changeItemMsgText() {
        }

        //用户身份
        String roleName = "";
        /**
         * buildUserRoleIcon sets these; an empty roleName means buildRoleIcon adds no tag.
         */
        String roleColor = "";
        void initNameLevelGuestRole(MessageInfo msgInfo) {
            // Prepares the fields changeItemMsgText reads. Own messages take their role from
            // curSelfRole and pass an empty id, while others use the message's sender and role. In
            // group chats it also sets the nickname and the level: own level through an async
            // profile lookup, others' from the message. It then requests the guest badge in span
            // mode.
            if (msgInfo.isSelf()) {
                buildUserRoleIcon("", curSelfRole, this);
            } else {
                buildUserRoleIcon(msgInfo.getFromUser(), msgInfo.getRole(), this);
            }
            if (msgInfo.isGroup()) {
                if (!TextUtils.isEmpty(msgInfo.getFromNickName())) {
                    nickName = msgInfo.getFromNickName();
                }
                if (msgInfo.isSelf()) {
                    getSelfInfo(this);
                } else {
                    personLevel = (int) msgInfo.getLevel();
                }
                getGuestLevel(this, msgInfo.getFromUser(), true);
            }
        }

        /**
         * Tag colours picked by buildUserRoleIcon and passed to RoleImageSpan.
         */
        final String COLOR_HOUSE_OWNER = "#A44CF1";
        final String COLOR_HOUSE_MANAGER = "#4C71F1";
        final String COLOR_HOUSE_HOST = "#F19E4C";


        /**
         * Inputs to changeItemMsgText. The defaults mean no nickname, level 0 and no guest text
         * until bind or a callback fills them.
         */
        String nickName = "";
        int personLevel = 0;
        int guestLevel = 0;
        String guestName = "";
        void buildNickName(SpanUtils builder, String nickNameSimple) {
            // Appends the name and a full-width colon as a clickable span. The adapter position is
            // read at tap time, so rows inserted above later do not misdirect the tap.
            // updateDrawState keeps the span white without underline; a nonzero list-view name
            // colour or size then overrides colour and size.
            builder.append(nickNameSimple + ("："))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            int position = getAdapterPosition();
                            //item点击事件
                            mListEvent.onUserIconClick(view, position, getItem(position));
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(Color.WHITE);
                            ds.setUnderlineText(false);
                        }
                    });
            if (mRecycleView.getNameColor() != 0) {
                builder.setForegroundColor(mRecycleView.getNameColor());
            }
            if (mRecycleView.getNameSize() != 0) {
                builder.setFontSize(mRecycleView.getNameSize());
            }
        }

        void initStatus(int statusCode) {
            // Code 3 shows the failed icon, and codes 1 or 4 show the spinner. Any other code
            // hides both.
            if (statusCode == 3) {//发送失败
                status.setVisibility(View.VISIBLE);
            } else {
                status.setVisibility(View.GONE);
            }
            if (statusCode == 1
                    || statusCode == 4) {//发送中
                if (progress != null) {
                    progress.setVisibility(View.VISIBLE);
                }
            } else {
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }
        }
    }


    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * None of the view types listed in onCreateViewHolder is negative. mLoading stays true,
     * keeping the header visible, until the first delayed notifyDataSetChanged(type, position)
     * runs.
     */
    private static final int headerViewType = -99;
    private boolean mLoading = true;

    /**
     * 获取用户名片信息
     */
    private void getSelfNickName(final TextView name, final boolean isWelcome) {
        // Writes the own nickname into the given view when the profile arrives, without checking
        // whether the view has been recycled since. With isWelcome the name is escaped and wrapped
        // in the yellow font tag.
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {
                String nickName = timUserProfile.getNickName();
                if (isWelcome) {
                    nickName = "<font color='#FFDA43'>" + htmlText(nickName) + "</font>";
                    name.setText(Html.fromHtml(nickName));
                } else {
                    name.setText(nickName);
                }

            }
        });
    }

    /**
     * 获取用户名片信息
     */
    private void getSelfInfo(final BaseChatHolder holder) {
        // Stores the own nickname and level in the holder and rebuilds its span line, so the
        // prefix updates once the profile arrives.
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {
                holder.nickName = timUserProfile.getNickName();
                holder.personLevel = (int) timUserProfile.getLevel();
                holder.changeItemMsgText();
            }
        });
    }

    private void getSelfLevel(final BaseChatHolder chatHolder) {
        // The profile's identifier is matched against the message sender through showsMessageFrom,
        // so a recycled holder is left alone.
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {
                if (!showsMessageFrom(chatHolder, timUserProfile.getIdentifier())) {
                    return;
                }
                int level = (int) timUserProfile.getLevel();
                LevelUtils.setLevelImage(level, chatHolder.presonLvIv);
                chatHolder.presonLvTv.setText(TUIKit.getAppContext().getString(R.string.voice_chat_format_level, level));
            }
        });
    }

    /**
     * 获取用户等级信息
     */
    private void getGuestLevel(final BaseChatHolder conHolder, String userId) {
        // Non-span mode: the badge goes into the holder's separate guest views rather than into
        // the span line.
        getGuestLevel(conHolder, userId, false);
    }

    private void getGuestLevel(final BaseChatHolder conHolder, final String userId, final boolean isInOthers) {
        final List<String> memberList = new ArrayList<String>();
        memberList.add(userId);
        // Queries the member record in the group named "VC" plus groupId and reads its "roomVip"
        // custom field. A badge is used only when getI() returns 1 and isOpenVipCard is true. In
        // span mode (isInOthers) level and name are stored and the line rebuilt; otherwise
        // rlGuestLevel and its children are filled.
        TIMGroupManagerExt.getInstance().getGroupMembersInfo("VC" + groupId,
                memberList, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {

                    @Override
                    public void onError(int i, String s) {
                    }

                    @Override
                    public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                        // Skips stale answers for holders that now show another sender, as
                        // getLevel does.
                        if (!showsMessageFrom(conHolder, userId)) {
                            return;
                        }
                        for (int i = 0; i < timGroupMemberInfos.size(); i++) {
                            Map<String, byte[]> customInfo = timGroupMemberInfos.get(i).getCustomInfo();
                            VoiceDataContentLevelBean contentLevelBean = GsonConvertUtils.getVoiContentBean(new String(
                                    customInfo.get("roomVip")));
                            // Members whose custom field does not convert to a bean are skipped
                            // without touching the views.
                            if (contentLevelBean == null) {
                                continue;
                            }
                            if (1 == contentLevelBean.getI() && isOpenVipCard) {
                                if (isInOthers) {
                                    conHolder.guestLevel = contentLevelBean.getL();
                                    conHolder.guestName = contentLevelBean.getB();
                                    conHolder.changeItemMsgText();
                                } else {
                                    conHolder.rlGuestLevel.setVisibility(View.VISIBLE);
                                    LevelUtils.setGuestLevelImage(contentLevelBean.getL(), conHolder.ivGuestGrade);
                                    conHolder.tvGuestLv.setText(String.valueOf(contentLevelBean.getL()));
                                    conHolder.tvGuestName.setText(String.valueOf(contentLevelBean.getB()));
                                }
                            } else {
                                // In span mode nothing is hidden. The holder's guestName keeps its
                                // earlier value and the next rebuild reuses it.
                                if (!isInOthers) {
                                    conHolder.rlGuestLevel.setVisibility(View.GONE);
                                }
                            }
                        }

                    }
                });
    }

    /**
     * 获取用户等级信息房间内消息
     */
    private void getInterGuestLevel(final ChatInterRoomMsgHolder conHolder, String userId) {
        final List<String> memberList = new ArrayList<String>();
        memberList.add(userId);
        // Same lookup as getGuestLevel, without the span mode or the showsMessageFrom check. It
        // always writes the inter-room holder's own guest views, showing them when eligible and
        // hiding them otherwise.
        TIMGroupManagerExt.getInstance().getGroupMembersInfo("VC" + groupId,
                memberList, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {

                    @Override
                    public void onError(int i, String s) {
                    }

                    @Override
                    public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {

                        for (int i = 0; i < timGroupMemberInfos.size(); i++) {
                            Map<String, byte[]> customInfo = timGroupMemberInfos.get(i).getCustomInfo();
                            VoiceDataContentLevelBean contentLevelBean = GsonConvertUtils.getVoiContentBean(new String(
                                    customInfo.get("roomVip")));
                            if (contentLevelBean == null) {
                                continue;
                            }
                            if (1 == contentLevelBean.getI() && isOpenVipCard) {
                                conHolder.rlGuestLevel.setVisibility(View.VISIBLE);
                                LevelUtils.setGuestLevelImage(contentLevelBean.getL(), conHolder.ivGuestGrade);
                                conHolder.tvGuestLv.setText(String.valueOf(contentLevelBean.getL()));
                                conHolder.tvGuestName.setText(String.valueOf(contentLevelBean.getB()));
                            } else {
                                conHolder.rlGuestLevel.setVisibility(View.GONE);
                            }
                        }

                    }
                });
    }

    private void setCurrRole(int role, TextView tvRole) {
        // Maps role 300 to the manager tag and 400 to the owner tag. Any other role hides the
        // label.
        switch (role) {
            case 300:
                tvRole.setText("房管");
                tvRole.setBackgroundResource(R.drawable.vc_msg_tag_room_manager);
                tvRole.setVisibility(View.VISIBLE);
                break;
            case 400:
                tvRole.setText("房主");
                tvRole.setBackgroundResource(R.drawable.vc_msg_tag_room_owner);
                tvRole.setVisibility(View.VISIBLE);
                break;
            default:
                tvRole.setVisibility(View.GONE); // 非房主、非管理隐藏
                break;
        }
    }

    /**
     * 显示用户角色
     *
     * @param fromUserId 用户id
     * @param role       角色值
     * @param holder     需要设置角色的 holder
     */
    private void buildUserRoleIcon(String fromUserId, int role, BaseChatHolder holder) {
        // Reset first so a recycled holder does not keep the previous sender's tag.
        holder.roleName = "";
        holder.roleColor = "";
        Context context = TUIKit.getAppContext();
        // The owner id wins over the host id, which wins over the role code. Example: a sender
        // equal to hostId whose role is 300 gets the host tag and colour, not the manager ones.
        if (fromUserId.equals(roomerUserId)) {
            holder.roleName = context.getString(R.string.voice_chat_house_owner);
            holder.roleColor = holder.COLOR_HOUSE_OWNER;
        } else if (fromUserId.equals(hostId)) {
            holder.roleName = context.getString(R.string.voice_chat_house_host);
            holder.roleColor = holder.COLOR_HOUSE_HOST;
        } else {
            switch (role) {
                case 400: // 房主
                    holder.roleName = context.getString(R.string.voice_chat_house_owner);
                    holder.roleColor = holder.COLOR_HOUSE_OWNER;
                    break;
                case 300: // 管理
                    holder.roleName = context.getString(R.string.voice_chat_house_manager);
                    holder.roleColor = holder.COLOR_HOUSE_MANAGER;
                    break;
            }
        }
    }

    private void buildRoleIcon(SpanUtils builder, String roleName, String roleColor) {
        // With no role name, no role span is added.
        if (TextUtils.isEmpty(roleName)) {
            return;
        }
        builder.append(roleName)
                .setSpans(new RoleImageSpan(roleColor));
    }

    private void buildLevelIcon(SpanUtils builder, int level) {
        // The level span is appended on every rebuild, including level 0.
        builder.append(TUIKit.getAppContext().getString(R.string.voice_chat_format_level, level))
                .setSpans(new LevelImageSpan(level));
    }

    private void buildGuestLevelIcon(SpanUtils builder, int level, String levelText) {
        // Appended on every rebuild, even when levelText is still empty.
        builder.append(levelText).setSpans(new GuestImageSpan(level));
    }

    @SuppressLint("SetTextI18n")
    private void setContentData(final RecyclerView.ViewHolder holder, final int position, final MessageInfo msgInfo, Object object) {

        // Fills the JSON-backed rows. The background is the list-wide opposite bubble when set and
        // the default drawable otherwise. Type 149 is handled first because of its different bean;
        // every other row switches on view type, which includes the +1 for self messages.
        final BaseChatHolder conHolder = (BaseChatHolder) holder;
        if (conHolder.dataView != null) {
            if (mRecycleView.getOppositeBubble() != null) {
                conHolder.dataView.setBackground(mRecycleView.getOppositeBubble());
            } else {
                conHolder.dataView.setBackgroundResource(R.drawable.vc_im_chat_bg);
            }
        }
        if (msgInfo.getMsgType() == 149) {//通用礼物广播的json解析方式不同
            // Fills sender, target, the fixed middle word, count and icon. Glide loads the icon
            // with the same placeholder and error image. Each name opens its own user's details.
            final boxNewBean curVcInfos = (boxNewBean) object;
            ChatGiftMsgHolder chatHolder = (ChatGiftMsgHolder) holder;
            chatHolder.giftMsgFromNameTv.setText(curVcInfos.getFromNick());
            chatHolder.giftMsgToNameTv.setText(curVcInfos.getTargetNick());
            chatHolder.giftMsgMindleTv.setText("送给");
            chatHolder.ll_gift.setVisibility(View.VISIBLE);
            chatHolder.giftMsgCountTv.setText(String.valueOf(curVcInfos.getCount()));
            Glide.with(TUIKit.getAppContext()).asBitmap()
                    .load(curVcInfos.getIconUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.img_head_mindle)
                            .error(R.mipmap.img_head_mindle))
                    .into(chatHolder.giftMsgImageIv);
            if (mListEvent != null) {
                chatHolder.giftMsgFromNameTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListEvent.onMsgDetailsClick(v, position, String.valueOf(curVcInfos.getFromUid()));
                    }
                }));
                chatHolder.giftMsgToNameTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListEvent.onMsgDetailsClick(v, position, String.valueOf(curVcInfos.getTargetUid()));
                    }
                }));
            }
            return;
        }
        final VoiceRoomMsgInfoBean curVcInfos = (VoiceRoomMsgInfoBean) object;
        switch (getItemViewType(position)) {
            case 8272: {
                // The join details are JSON nested inside the content string. If that does not
                // parse, the second text keeps its previous value.
                VoiceRoomMsgInfoBean guestJoinBean = GsonConvertUtils.getMsgInfo(curVcInfos.getContent());
                ChatGuestJoinMsgHolder guestJoinHolder = (ChatGuestJoinMsgHolder) holder;
                guestJoinHolder.guestFromNameTv.setText(curVcInfos.getFromNick());

                if (guestJoinBean != null) {
                    guestJoinHolder.guestToNameTv.setText(String.valueOf(guestJoinBean.getVipBadge()));
                }
                if (mListEvent != null) {
                    guestJoinHolder.guestFromNameTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListEvent.onMsgDetailsClick(v, position, String.valueOf(curVcInfos.getFromUid()));
                        }
                    }));
                }
                break;
            }
            case 8288: {
                VoiceRoomMsgInfoBean guestUpgradeBean = GsonConvertUtils.getMsgInfo(curVcInfos.getContent());
                ChatGuestUpgraeMsgHolder guestUpgrahHolder = (ChatGuestUpgraeMsgHolder) holder;
                guestUpgrahHolder.guestFromNameTv.setText(curVcInfos.getFromNick());
                if (guestUpgradeBean != null) {
                    guestUpgrahHolder.guestLevelTv.setText(String.valueOf(guestUpgradeBean.getVipLevel()));
                }
                if (mListEvent != null) {
                    guestUpgrahHolder.guestFromNameTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListEvent.onMsgDetailsClick(v, position, String.valueOf(curVcInfos.getFromUid()));
                        }
                    }));
                }
                break;
            }
            case 8224: {
                ChatContentMsgHolder contentHolder = (ChatContentMsgHolder) holder;
                // Branches by vcType. 7 shows the sender's name in yellow. 13 shows the content.
                // 43 reads the "content" field of the data JSON, and a parse failure only prints
                // the trace. 16 shows a share line. 26 shows the PK template description and
                // disables the text view. Other vcTypes leave the recycled text as it was.
                if (curVcInfos.getVcType() == 7) {
                    contentHolder.contentMsg.setTextColor(TUIKit.getAppContext().getResources().getColor(R.color.white_color));
                    String newString = "<font color='#FFDA43'>" + htmlText(curVcInfos.getFromNick()) + "</font>";
                    contentHolder.contentMsg.setText(Html.fromHtml(newString));
                    getVoiContentBean(curVcInfos.getDataContent());
                    if (mListEvent != null) {
                        contentHolder.contentMsg.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mListEvent.onMsgDetailsClick(v, position, String.valueOf(curVcInfos.getFromUid()));
                            }
                        }));
                    }
                } else if (curVcInfos.getVcType() == 13) {
                    contentHolder.contentMsg.setTextColor(TUIKit.getAppContext().getResources().getColor(R.color.color_50E2C2));
                    contentHolder.contentMsg.setText(curVcInfos.getContent());
                } else if (curVcInfos.getVcType() == 43) {
                    String strContent = new String(curVcInfos.getDataContent());
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(strContent);
                        String texts = jsonObject.getString("content");
                        contentHolder.contentMsg.setTextColor(TUIKit.getAppContext().getResources().getColor(R.color.color_50E2C2));
                        contentHolder.contentMsg.setText(texts);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (curVcInfos.getVcType() == 16) {
                    contentHolder.contentMsg.setTextColor(Color.WHITE);
                    String shareName = "<font color='#FFDA43'>" + htmlText(curVcInfos.getFromNick()) + "</font> 分享了房间";
                    contentHolder.contentMsg.setText(Html.fromHtml(shareName));
                    if (mListEvent != null) {
                        //跳转
                        contentHolder.contentMsg.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mListEvent.onMsgDetailsClick(v, position, String.valueOf(curVcInfos.getFromUid()));
                            }
                        }));
                    }
                } else if (curVcInfos.getVcType() == 26) {
                    String pkuidString = getpkResultInfo(curVcInfos.getDataContent()).getTemplateDesc();
                    String abcd = "<font color='#50e2ce'>" + pkuidString;
                    contentHolder.contentMsg.setText(Html.fromHtml(abcd));
                    contentHolder.contentMsg.setEnabled(false);
                }
                break;
            }
            case 8225: {
                ChatGiftMsgHolder chatHolder = (ChatGiftMsgHolder) holder;
                // For vcType 23 the names are placed the other way round: the "to" view gets the
                // sender and the "from" view the target. The click handlers follow the same swap,
                // so each tapped name still opens the user shown in it.
                if (curVcInfos.getVcType() == 23) {
                    giftParm(curVcInfos.getDataContent());
                    chatHolder.giftMsgToNameTv.setText(curVcInfos.getFromNick());
                    chatHolder.giftMsgFromNameTv.setText(curVcInfos.getTargetNick());
                    chatHolder.giftMsgMindleTv.setText(curVcInfos.getContent());
                    chatHolder.ll_gift.setVisibility(View.GONE);
                    if (mListEvent != null) {
                        chatHolder.giftMsgFromNameTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mListEvent.onMsgDetailsClick(v, position, String.valueOf(curVcInfos.getTargetUid()));
                            }
                        }));
                        chatHolder.giftMsgToNameTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mListEvent.onMsgDetailsClick(v, position, String.valueOf(curVcInfos.getFromUid()));
                            }
                        }));
                    }
                } else {
                    VcGiftCusBean curGiftInfos = giftParm(curVcInfos.getDataContent());
                    // Missing gift JSON returns early and leaves the recycled views unchanged.
                    if (curGiftInfos == null || curVcInfos == null) {
                        return;
                    }
                    chatHolder.giftMsgFromNameTv.setText(curVcInfos.getFromNick());
                    chatHolder.giftMsgToNameTv.setText(curVcInfos.getTargetNick());
                    chatHolder.giftMsgMindleTv.setText("送给");
                    chatHolder.ll_gift.setVisibility(View.VISIBLE);
                    chatHolder.giftMsgCountTv.setText(String.valueOf(curGiftInfos.getCount()));
                    Glide
                            .with(TUIKit.getAppContext()).asBitmap()
                            .load(curGiftInfos.getIconUrl())
                            .apply(new RequestOptions().placeholder(R.mipmap.img_head_mindle)
                                    .error(R.mipmap.img_head_mindle))
                            .into(chatHolder.giftMsgImageIv);

                    if (mListEvent != null) {
                        chatHolder.giftMsgFromNameTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mListEvent.onMsgDetailsClick(v, position, String.valueOf(curVcInfos.getFromUid()));
                            }
                        }));
                        chatHolder.giftMsgToNameTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mListEvent.onMsgDetailsClick(v, position, String.valueOf(curVcInfos.getTargetUid()));
                            }
                        }));
                    }
                }
                break;
            }
            case 8226: {

                ChatContentMsgHolder contentMsgHolder = (ChatContentMsgHolder) holder;
                // The root is shown again because a vcType 49 bind may have hidden this recycled
                // holder earlier.
                conHolder.rootView.setVisibility(View.VISIBLE);
                contentMsgHolder.contentMsg.setTextColor(TUIKit.getAppContext().getResources().getColor(R.color.white_color));//只针对文本颜色
                String newString = "";
                if (curVcInfos.getVcType() == 19) {
                    VcSwitchLoveBean swithLovePar = switchLoveParm(curVcInfos.getDataContent());
                    newString = "<font color='#FFDA43'>" + htmlText(curVcInfos.getTargetNick()) + "</font>" + swithLovePar.getContent();
                } else if (curVcInfos.getVcType() == 49) {
                    //房管、房主、主持人和发送者本人可见
                    if (curSelfRole == 300 || curSelfRole == 400 ||
                            String.valueOf(curVcInfos.getFromUid()).equals(selfUserId) || selfUserId.equals(hostId)) {
                        newString = "<font color='#FFFFFF'>" + htmlText(curVcInfos.getText());
                        contentMsgHolder.chat_item_root.setVisibility(View.VISIBLE);
                    } else {
                        // Viewers outside the allowed set get the root hidden and the message
                        // removed from the data list at index position - 1. Example: at adapter
                        // position 6 this removes data index 5 and then posts the removal of
                        // adapter position 6.
                        conHolder.rootView.setVisibility(View.GONE);
                        removeFocusData(position - 1);
                    }

                } else if (curVcInfos.getVcType() == 32) {
                    newString = "<font color='#FFDA43'>" + htmlText(curVcInfos.getFromNick()) + "</font> 清空了座位";
                } else if (curVcInfos.getVcType() == 33) {
                    String temPlateNum = curVcInfos.getMicrNumber();
                    String temPlate = "将房间模板切换至";
                    // Template numbers "1", "2" and "9" get a named template. Any other value
                    // keeps only the sentence prefix.
                    switch (temPlateNum) {
                        case "1":
                            temPlate = "将房间模板切换至" + "1麦房";
                            break;
                        case "2":
                            temPlate = "将房间模板切换至" + "团战PK";
                            break;
                        case "9":
                            temPlate = "将房间模板切换至" + "9麦房";
                            break;
                        default:
                            break;
                    }
                    newString = "<font color='#FFDA43'>" + htmlText(curVcInfos.getFromNick()) + " </font>" + temPlate;
                } else if (curVcInfos.getVcType() == 52) {
                    String status = curVcInfos.getContent();
                    // Null or empty content becomes "", which is not "0", so it reads as switched
                    // on.
                    if (TextUtils.isEmpty(status)) {
                        status = "";
                    }
                    if (status.equals("0")) {
                        newString = "<font color='#FFDA43'>自动上麦已关闭</font>";
                    } else {
                        newString = "<font color='#FFDA43'>自动上麦已开启</font>";
                    }
                    //自动上麦消息,关闭,开启
                } else if (curVcInfos.getVcType() == 50) {
                    newString = "<font color='#FFDA43'>砸蛋暴走模式已触发，赶快去参与吧！</font>";
                } else {
                    newString = "<font color='#FFDA43'>" + htmlText(curVcInfos.getTargetNick()) + "</font>" + curVcInfos.getContent();
                }
                contentMsgHolder.contentMsg.setText(Html.fromHtml(newString));
                if (mListEvent != null) {
                    contentMsgHolder.contentMsg.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // vcType 32 and 33 open the sender, since those lines name the sender.
                            // Every other vcType opens the target.
                            if (curVcInfos.getVcType() == 32 || curVcInfos.getVcType() == 33) {
                                mListEvent.onMsgDetailsClick(v, position, String.valueOf(curVcInfos.getFromUid()));
                            } else {
                                mListEvent.onMsgDetailsClick(v, position, String.valueOf(curVcInfos.getTargetUid()));
                            }
                        }
                    }));
                }
                break;
            }
            case 8240: {
                ChatInterRoomMsgHolder conRoomMsgHolder = (ChatInterRoomMsgHolder) holder;
                // Only vcType 7 is filled; for other vcTypes the recycled text stays.
                // showInterLevel takes the level from the message data and fetches the guest
                // badge.
                if (curVcInfos.getVcType() == 7) {
                    conRoomMsgHolder.contentMsg.setTextColor(TUIKit.getAppContext().getResources().getColor(R.color.white_color));
                    String newString = "<font color='#FFDA43'>" + htmlText(curVcInfos.getFromNick()) + "</font>";
                    conRoomMsgHolder.contentMsg.setText(Html.fromHtml(newString));
                    showInterLevel(conRoomMsgHolder, false, curVcInfos);
                    if (mListEvent != null) {
                        conRoomMsgHolder.contentMsg.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mListEvent.onMsgDetailsClick(v, position, String.valueOf(curVcInfos.getFromUid()));
                            }
                        }));
                    }
                }
                break;
            }
            case 8256: {
                ChatOutsPkMsgHolder roomPkMsgHolder = (ChatOutsPkMsgHolder) holder;
                PKOutsBean pkOutsBean = PkoutsParm(curVcInfos.getDataContent());
                roomPkMsgHolder.contentMsg.setTextColor(TUIKit.getAppContext().getResources().getColor(R.color.white_color));
                String aa = "";
                // A null or zero target shows the description plus seconds, for example "X" and 10
                // give "X10s", and hides the submit button. A real target adds their escaped name
                // in yellow and shows the button.
                if (curVcInfos.getTargetUid() == null || curVcInfos.getTargetUid() == 0) {
                    aa = "<font color='#50e2ce'>" + pkOutsBean.getTemplateDesc() + pkOutsBean.getSeconds() + "s";
                    roomPkMsgHolder.tv_submit.setVisibility(View.GONE);
                } else {
                    aa = "<font color='#FFDA43'>" + htmlText(curVcInfos.getTargetNick()) + "</font>" + pkOutsBean.getTemplateDesc() + "</font>" + pkOutsBean.getSeconds() + "s";
                    roomPkMsgHolder.tv_submit.setVisibility(View.VISIBLE);
                }
                roomPkMsgHolder.contentMsg.setText(Html.fromHtml(aa));
                if (mListEvent != null) {
                    // The submit tap passes the target id and the sender's nickname to
                    // openGiftDialog, then records a "click_protect_weed" count.
                    roomPkMsgHolder.tv_submit.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListEvent.openGiftDialog(v, position, String.valueOf(curVcInfos.getTargetUid()), curVcInfos.getFromNick());
                            MTACountUtils.count(TUIKit.getAppContext(), "click_protect_weed");
                        }
                    }));

                    roomPkMsgHolder.contentMsg.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListEvent.onMsgDetailsClick(v, position, String.valueOf(curVcInfos.getTargetUid()));
                        }
                    }));
                }
                break;
            }
            default:
                break;
        }
    }

    private VcGiftBoxCusBean giftBoxParm(String data) {
        // Returns null for null or empty input, for JSON that parses to nothing, or after printing
        // the trace of a parse failure.
        if (data != null && !data.equals("")) {
            try {
                final Gson gs = new Gson();
                VcGiftBoxCusBean info = gs.fromJson(data, VcGiftBoxCusBean.class);
                if (info != null) {
                    return info;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private VcGiftCusBean giftParm(String data) {
        // Returns null for null, empty or unparseable data. The vcType 23 branch calls it and
        // ignores the result.
        if (data != null && !data.equals("")) {
            try {
                final Gson gs = new Gson();
                VcGiftCusBean info = gs.fromJson(data, VcGiftCusBean.class);
                if (info != null) {
                    return info;
                }
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    private PKOutsBean PkoutsParm(String data) {
        // Returns null for null, empty or unparseable data. The PK branch dereferences the result
        // directly.
        if (data != null && !data.equals("")) {
            try {
                final Gson gs = new Gson();
                PKOutsBean info = gs.fromJson(data, PKOutsBean.class);
                if (info != null) {
                    return info;
                }
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    private VcSwitchLoveBean switchLoveParm(String data) {
        // Returns null for null, empty or unparseable data. The vcType 19 branch reads getContent
        // from the result.
        if (data != null && !data.equals("")) {
            try {
                final Gson gs = new Gson();
                VcSwitchLoveBean info = gs.fromJson(data, VcSwitchLoveBean.class);
                if (info != null) {
                    return info;
                }
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    //游戏消息
    private void setMiniGameData(final RecyclerView.ViewHolder holder, int position, MessageInfo msgInfo, final TIMMessage timMsg, VoiceRoomMsgInfoBean curVcInfos) {
        // Binds dice and morra game rows, then name, level and send status the same way
        // basicSetData does for non-text rows.
        final BaseChatHolder conHolder = (BaseChatHolder) holder;
        conHolder.chatTime.setVisibility(View.GONE);
        if (conHolder.dataView != null) {
            if (mRecycleView.getOppositeBubble() != null) {
                conHolder.dataView.setBackground(mRecycleView.getOppositeBubble());
            } else {
                conHolder.dataView.setBackgroundResource(R.drawable.vc_im_chat_bg);
            }
        }

        switch (getItemViewType(position)) {
            case 8229:
            case 8230:
                final ChatGameHolder chatHolderGame = (ChatGameHolder) holder;
                // Own rows use curSelfRole. Others get the owner tag when the sender is the owner,
                // the host tag when the sender is the host, and otherwise the tag for their role
                // code.
                if (msgInfo.isSelf()) {
                    setCurrRole(curSelfRole, chatHolderGame.userLableTv);
                } else {
                    if (msgInfo.getFromUser().equals(roomerUserId)) {
                        chatHolderGame.userLableTv.setText("房主");
                        chatHolderGame.userLableTv.setBackgroundResource(R.drawable.vc_msg_tag_room_owner);
                        chatHolderGame.userLableTv.setVisibility(View.VISIBLE);
                    } else if (msgInfo.getFromUser().equals(hostId)) {
                        chatHolderGame.userLableTv.setText("主持");
                        chatHolderGame.userLableTv.setBackgroundResource(R.drawable.vc_msg_tag_room_compere);
                        chatHolderGame.userLableTv.setVisibility(View.VISIBLE);
                    } else {
                        setCurrRole(msgInfo.getRole(), chatHolderGame.userLableTv);
                    }
                }

                // The isAminPlayed flag on the message means each game animation plays once. The
                // first bind sets the result and starts playback, and later binds set the same
                // result but cancel playback. setDataSource marks existing history as played so
                // old rolls do not replay.
                if (curVcInfos.getVcType() == 29) {
                    if (!mDataSource.get(position - 1).isAminPlayed()) {
                        MiniGameUtils.setImDiceAnim(curVcInfos.getContent(), chatHolderGame.game);
                        mDataSource.get(position - 1).setAminPlayed(true);
                        // playAnimation is posted to the view so it runs after the composition set
                        // just above is applied, instead of inside the bind.
                        chatHolderGame.game.post(new Runnable() {
                            @Override
                            public void run() {
                                chatHolderGame.game.playAnimation();
                            }
                        });
                    } else {
                        MiniGameUtils.setImDiceAnim(curVcInfos.getContent(), chatHolderGame.game);
                        mDataSource.get(position - 1).setAminPlayed(true);
                        chatHolderGame.game.pauseAnimation();
                        chatHolderGame.game.cancelAnimation();
                    }
                } else if (curVcInfos.getVcType() == 30) {
                    if (!mDataSource.get(position - 1).isAminPlayed()) {
                        MiniGameUtils.setImMorraAnim(curVcInfos.getContent(), chatHolderGame.game);
                        mDataSource.get(position - 1).setAminPlayed(true);
                        chatHolderGame.game.post(new Runnable() {
                            @Override
                            public void run() {
                                chatHolderGame.game.playAnimation();
                            }
                        });
                    } else {
                        MiniGameUtils.setImMorraAnim(curVcInfos.getContent(), chatHolderGame.game);
                        mDataSource.get(position - 1).setAminPlayed(true);
                        chatHolderGame.game.pauseAnimation();
                        chatHolderGame.game.cancelAnimation();
                    }
                }
                break;
            default:
                break;
        }
        // Nonzero list-view name colour and size override the layout's defaults.
        if (mRecycleView.getNameColor() != 0) {
            conHolder.userName.setTextColor(mRecycleView.getNameColor());
        }
        if (mRecycleView.getNameSize() != 0) {
            conHolder.userName.setTextSize(mRecycleView.getNameSize());
        }
        if (msgInfo.isGroup()) {
            conHolder.userName.setVisibility(View.VISIBLE);
            if (msgInfo.isSelf()) {
                if (TextUtils.isEmpty(msgInfo.getFromNickName())) {
                    getSelfNickName(conHolder.userName, false);
                } else {
                    conHolder.userName.setText(msgInfo.getFromNickName());  // 如果需要添加角色标签请注意这里
                }
                getSelfLevel(conHolder);
                getGuestLevel(conHolder, msgInfo.getFromUser());
            } else {
                conHolder.userName.setText(msgInfo.getFromNickName());  // 如果需要添加角色标签请注意这里
                int level = (int) msgInfo.getLevel();
                LevelUtils.setLevelImage(level, conHolder.presonLvIv);
                conHolder.presonLvTv.setText("LV." + level);
                getGuestLevel(conHolder, msgInfo.getFromUser());
            }

        } else {
            conHolder.userName.setVisibility(View.GONE);
        }
        // Same status rules as initStatus: 3 shows the failed icon, 1 or 4 the spinner.
        if (msgInfo.getStatus() == 3) {//发送失败
            conHolder.status.setVisibility(View.VISIBLE);
        } else {
            conHolder.status.setVisibility(View.GONE);
        }

        if (msgInfo.getStatus() == 1
                || msgInfo.getStatus() == 4) {//发送中
            if (conHolder.progress != null) {
                conHolder.progress.setVisibility(View.VISIBLE);
            }
        } else {
            if (conHolder.progress != null) {
                conHolder.progress.setVisibility(View.GONE);
            }
        }


    }

    /**
     * 关注卡片
     *
     * @param holder
     * @param position
     * @param msgInfo
     */
    private void setFocusCardData(final RecyclerView.ViewHolder holder, final int position, final MessageInfo msgInfo) {
        // The card has a transparent bubble. A tap reports the position and message to
        // onVcMsgItemClick with a null last argument.
        final BaseChatHolder focusCardHolder = (BaseChatHolder) holder;
        if (focusCardHolder.dataView != null) {
            focusCardHolder.dataView.setBackgroundColor(TUIKit.getAppContext().getResources().getColor(R.color.colorTransparent));
        }
        ChatFocusCardHolder mChatFocusCardHolder = (ChatFocusCardHolder) holder;
        if (mListEvent != null) {
            focusCardHolder.contentGroup.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mListEvent.onVcMsgItemClick(v, position, msgInfo, null);
                }
            }));
        }
    }

    //公告
    private void setAnnountData(final RecyclerView.ViewHolder holder, final int position, MessageInfo curInfos) {
        final BaseChatHolder conHolder = (BaseChatHolder) holder;
        // Sets a base background that each case below replaces with the default drawable when
        // dataView exists.
        if (conHolder.dataView != null) {
            if (mRecycleView.getOppositeBubble() != null) {
                conHolder.dataView.setBackground(mRecycleView.getOppositeBubble());
            } else {
                conHolder.dataView.setBackgroundColor(0);
            }
        }
        switch (getItemViewType(position)) {
            case 8217:
                ChatAnnountHolder annountHolderGonggao = (ChatAnnountHolder) holder;
                if (conHolder.dataView != null) {
                    conHolder.dataView.setBackgroundResource(R.drawable.vc_im_chat_bg);
                }
                // 8217 rows are the last announcement string and 8320 rows the earlier ones; only
                // the prefix differs.
                String curGG = "【房间公告】" + curInfos.getVcAnnounce();
                annountHolderGonggao.annountMsg.setText(curGG);
                break;
            case 8320:
                ChatAnnountHolder annountHolder = (ChatAnnountHolder) holder;
                if (conHolder.dataView != null) {
                    conHolder.dataView.setBackgroundResource(R.drawable.vc_im_chat_bg);
                }
                String menuStr = "【官方提示】" + curInfos.getVcAnnounce();
                annountHolder.annountMsg.setText(menuStr);
                break;
            case 8227:
                if (conHolder.dataView != null) {
                    conHolder.dataView.setBackgroundResource(R.drawable.vc_im_chat_bg);
                }
                final ChatInterRoomMsgHolder conContentHolder = (ChatInterRoomMsgHolder) holder;
                conContentHolder.contentMsg.setTextColor(TUIKit.getAppContext().getResources().getColor(R.color.white_color));
                // While no nickname was found, the own profile is fetched and shown in yellow.
                // Otherwise the nickname stored in the row is escaped and shown.
                if (TextUtils.isEmpty(selfNickName)) {//第一次可能取不到，再次聚焦获取最新的昵称
                    getSelfNickName(conContentHolder.contentMsg, true);
                } else {
                    String touTu = "<font color='#FFDA43'>" + htmlText(curInfos.getVcAnnounce()) + "</font>";
                    conContentHolder.contentMsg.setText(Html.fromHtml(touTu));
                }
                // Fills the level views from the own profile and then asks getInterGuestLevel for
                // the badge.
                showInterLevel(conContentHolder, true, null);
                if (mListEvent != null) {
                    conContentHolder.contentMsg.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The welcome row always opens the viewer's own details.
                            mListEvent.onMsgDetailsClick(v, position, String.valueOf(selfUserId));
                        }
                    }));
                }
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Every bind helper reads the list-wide bubble, colours and sizes from mRecycleView, and
        // the cast requires the list to be a ChatListView.
        mRecycleView = (ChatListView) recyclerView;
    }

    //滚动问题设置和刷新问题
    @Override
    public void notifyDataSetChanged(final int type, final int position) {

        // Runs after 100 ms through BackgroundTasks and first clears mLoading, so the header
        // collapses on its next bind. Type 0 redraws everything and scrolls to the end. Types 3
        // and -1 notify rows added at the end; only 3 scrolls. Type 4 refreshes one item with
        // payload "abcd". Types 1 and 2 handle older messages loaded at the top. Type 5 removes
        // one item.
        BackgroundTasks.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoading = false;
                if (type == 0) {
                    notifyDataSetChanged();
                    mRecycleView.scrollToEnd();
                } else if (type == 3) {
                    notifyInsertedOfLast(position);
                    mRecycleView.scrollToEnd();
                } else if (type == -1) {
                    notifyInsertedOfLast(position);
                } else if (type == 4) {
                    // position is a data index here, so one is added for the header.
                    notifyItemChanged(Integer.valueOf(position) + 1, "abcd");//状态改变
                } else if (type == 1 || type == 2) {
                    // Position 0 means nothing was loaded and only the header is refreshed.
                    // Otherwise position items are reported inserted directly below the header;
                    // both inner branches do the same.
                    if (position == 0) {
                        notifyItemChanged(0, "abcd");
                    } else {
                        if (getItemCount() > position) {
                            notifyItemRangeInserted(1, position);
                        } else {
                            notifyItemRangeInserted(1, position);
                        }
                    }

                } else if (type == 5) {
                    notifyItemRemoved(position + 1);//注意要加1，第0项是头部
                }
            }
        }, 100);
    }

    private void notifyInsertedOfLast(int size) {
        // Reports size new rows, then trims the oldest size entries once the list holds at least
        // MESSAGE_MAX_NUMBER, and reports their removal at adapter position 1 and after. Example:
        // 301 messages with 1 new gives 300 after the trim.
        notifyItemRangeInserted(mDataSource.size() + 1, size);
        if (mDataSource.size() >= MESSAGE_MAX_NUMBER && size > 0) {
            //将之前的元素去掉，避免内存占用过大
            mDataSource.subList(0, size).clear();
            notifyItemRangeRemoved(1, size);
        }
    }


    private void registerVideoPlayClickListener(View parent, final MessageInfo videoMsg) {
        // The activity is started from the application context, which is why
        // FLAG_ACTIVITY_NEW_TASK is added. The image and video paths are passed as extras.
        parent.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TUIKit.getAppContext(), VideoViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("camera_image_path", videoMsg.getDataPath());
                intent.putExtra("camera_video_path", videoMsg.getDataUri());
                TUIKit.getAppContext().startActivity(intent);
            }
        }));
    }


    @Override
    public int getItemCount() {
        // One extra row for the load-more header at position 0.
        return mDataSource.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return headerViewType;
        }
        MessageInfo msg = getItem(position);//Position 0 for loading info
        // Self messages get their message type plus one. Example: a text message of type 0 from
        // self has view type 1, and both map to ChatTextHolder.
        if (msg.isSelf()) {
            return msg.getMsgType() + 1;
        }
        return msg.getMsgType();
    }

    @Override
    public void setDataSource(IChatProvider provider) {
        // Marks every message already in the provider's list as played, adds the announcement and
        // welcome rows, attaches the adapter to the provider and schedules a full redraw with
        // scroll to the end.
        mDataSource = provider.getDataSource();
        for (int i = 0; i < mDataSource.size(); i++) {
            mDataSource.get(i).setAminPlayed(true);
        }
        announceInfo();
        provider.attachAdapter(this);
        notifyDataSetChanged(0, getItemCount());
    }

    private void filSelfName() {
        // Stops at the first own message with a nickname. With none, selfNickName keeps its
        // earlier value.
        for (MessageInfo ms : mDataSource) {
            if (ms.isSelf() && !TextUtils.isEmpty(ms.getFromNickName())) {
                selfNickName = ms.getFromNickName();
                break;
            }
        }
    }

    private void showInterLevel(final ChatInterRoomMsgHolder conRoomMsgHolder, boolean isSelf, final VoiceRoomMsgInfoBean curInfos) {

        // With isSelf the level comes from the own profile and the badge is fetched for the
        // returned identifier. Otherwise the level comes from the message data JSON and the badge
        // for the sender id.
        if (isSelf) {
            TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess(TIMUserProfile timUserProfile) {
                    int level = (int) timUserProfile.getLevel();
                    String identifier = timUserProfile.getIdentifier();
                    LevelUtils.setLevelImage(level, conRoomMsgHolder.interRoomLevelIv);
                    conRoomMsgHolder.interRoomLevelTv.setText("LV." + level);
                    getInterGuestLevel(conRoomMsgHolder, identifier);
                }
            });
        } else {
            int level = getVoiContentBean(curInfos.getDataContent()).getLevel();
            LevelUtils.setLevelImage(level, conRoomMsgHolder.interRoomLevelIv);
            conRoomMsgHolder.interRoomLevelTv.setText("LV." + level);
            getInterGuestLevel(conRoomMsgHolder, "" + curInfos.getFromUid());
        }

    }

    private VoicePkResultResponse getpkResultInfo(String contentLevel) {
        // Returns null for null, empty or unparseable data; the vcType 26 branch calls
        // getTemplateDesc on it directly.
        if (contentLevel != null && !contentLevel.equals("")) {
            try {
                final Gson gs = new Gson();
                VoicePkResultResponse info = gs.fromJson(contentLevel, VoicePkResultResponse.class);
                if (info != null) {
                    return info;
                }
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    private VoiceDataContentLevelBean getVoiContentBean(String contentLevel) {
        // Returns null for null, empty or unparseable data. showInterLevel reads getLevel from the
        // result directly.
        if (contentLevel != null && !contentLevel.equals("")) {
            try {
                final Gson gs = new Gson();
                VoiceDataContentLevelBean info = gs.fromJson(contentLevel, VoiceDataContentLevelBean.class);
                if (info != null) {
                    return info;
                }
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }


    @Override
    public MessageInfo getItem(int position) {
        // Position 0 and an empty list both give null. Any other position reads data index
        // position - 1.
        if (position == 0 || mDataSource == null || mDataSource.size() == 0) {//Position 0 for loading info
            return null;
        }
        final MessageInfo info = mDataSource.get(position - 1);
        // The interceptor, when set, sees the message on every access, including the repeated
        // getItem calls made by getItemViewType and binding.
        if (mInterceptor != null) {
            mInterceptor.intercept(info);
        }

        return info;
    }

    private MessageInterceptor mInterceptor;

    /**
     * Loads an SVGA clip from a URL into the view with the given loop count. With isShow it plays,
     * and the finish callback parks it on the first frame (1%) for type 0 or the last frame
     * otherwise. Without isShow it shows that same still frame directly.
     */
    private void svgaPlayerUrl(Context context, String url, final SVGAImageView intoView, final int loops, final int type, final boolean isShow) {

        final SVGAParser parser = new SVGAParser(context);
        intoView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                if (type == 0) {
                    intoView.stepToPercentage(0.01d, false);
                } else {
                    intoView.stepToPercentage(1d, false);
                }
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });


        try {
            // Parsing completes through the callback, and the drawable, loops and start happen
            // only there. A failed parse only logs and leaves the view's earlier image.
            parser.parse(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    intoView.setImageDrawable(drawable);
                    intoView.setLoops(loops);
                    if (isShow) {
                        intoView.startAnimation();
                    } else {
                        if (type == 0) {
                            intoView.stepToPercentage(0.01d, false);
                        } else {
                            intoView.stepToPercentage(1d, false);
                        }
                    }
                }

                @Override
                public void onError() {
                    Log.d("", "SVGA_ERROR");
                }
            });
        } catch (MalformedURLException e) {
            // A malformed URL prints the trace and leaves the view unchanged.
            e.printStackTrace();
        }
    }
}
