/*
 * Adapts a list of SessionInfo to swipeable rows, each drawn from the session_adapter layout.
 * bindItem fills a row's avatar, name, gender icon, last message, time, unread count, pin state
 * and skill badge. When the row is the last one and marked as the end, it shows only the footer
 * view. The backing list is replaced wholesale through setSessions and read by position through
 * getSessionAt. Swipes pass through an optional SwipeFilter before the base swipe handling, which
 * lets the panel keep certain rows from being swiped away.
 */
package com.example.module_main.cores.im.session;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.common.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IMCustomSessionAdapter extends BaseItemDraggableAdapter<SessionInfo, IMCustomSessionAdapter.SessionViewHolder> {

    private BaseQuickAdapter.OnItemClickListener itemClickListener = null;

    public IMCustomSessionAdapter() {
        // Starts with an empty mutable list, so setSessions can clear and refill it in place.
        super(R.layout.session_adapter , new ArrayList<SessionInfo>());

    }

    @Override
    protected void convert(SessionViewHolder helper, SessionInfo item) {
        SessionInfo sessionInfo = (SessionInfo) item;
        bindItem((SessionViewHolder)helper,sessionInfo);
    }

    protected void bindItem(SessionViewHolder holder, SessionInfo sessionInfo) {
        MessageInfo message = sessionInfo.getLastMessage();
        // A pinned session gets a highlighted background and the unpin action label; others get
        // white and the pin label, which resets a recycled holder that last showed a pinned row.
        if (sessionInfo.isTop()) {
            holder.rightText2.setText("取消置顶");
            holder.itemLeft.setBackgroundColor(holder.itemView.getResources().getColor(R.color.top_session_color));
        }else {
            holder.itemLeft.setBackgroundColor(Color.WHITE);
            holder.rightText2.setText("置顶聊天");
        }
        // Pinned rows also hide their divider line.
        if(sessionInfo.isTop()){
            holder.dividerLine.setVisibility(View.GONE);
        }else {
            holder.dividerLine.setVisibility(View.VISIBLE);
        }
        // The footer case needs both conditions: with five sessions only layout position 4 can
        // show it, and only if that session reports isEnd; any other row shows normal content.
        if ((holder.getLayoutPosition() == (mData.size()-1))&&sessionInfo.isEnd()) {//最后一条且为底部数据
            holder.bottomView.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
        } else {
            holder.bottomView.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            // A fixed default icon is used unless the session supplies a non-empty face URL.
            String url = "https://cdn.app.example/app/android/images/iconzhijiao.png";
            if(!TextUtils.isEmpty(sessionInfo.getFaceUrl())){
                url = sessionInfo.getFaceUrl();
            }
            ImageLoadHelper.loadCropped(TUIKit.getAppContext().getApplicationContext(), url, R.mipmap.img_head_mindle,holder.iconImage);
            holder.titleText.setText(sessionInfo.getNickName());
            setGenderIcon(sessionInfo.getGender(),holder.genderIcon);
            // The peer "111000" gets the official label; it is the same peer the panel refuses to
            // delete.
            if("111000".equals(sessionInfo.getPeer())){
                holder.officialLabel.setVisibility(View.VISIBLE);
            }else {
                holder.officialLabel.setVisibility(View.GONE);
            }
            // Cleared first because holders are reused; a session with no last message would
            // otherwise show the previous row's text and time.
            holder.lastMsgText.setText("");
            holder.timeText.setText("");
            if (message != null) {
                // A revoked message takes precedence over any extra text, and own revokes, group
                // revokes naming the sender, and one-to-one revokes each get their own wording.
                if (message.getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
                    // 已撤回的消息
                    if(message.isSelf()){
                        holder.lastMsgText.setText("您撤回了一条消息");
                    }else {
                        if(message.isGroup()){
                            holder.lastMsgText.setText(message.getFromUser() + "撤回了一条消息");
                        }else {
                            holder.lastMsgText.setText("对方撤回了一条消息");
                        }

                    }

                } else if (message.getExtra() != null) {
                    // For other messages the preview is the extra's toString; with no extra the
                    // preview stays empty, but the time is still set.
                    holder.lastMsgText.setText(message.getExtra().toString());
                }
                // The message time is handed to Date, which reads it as milliseconds since the
                // epoch.
                holder.timeText.setText(DateTimeUtil.getTimeFormatText(new Date(message.getMsgTime())));
            }
            // A positive unread count, for example 3, shows "3" and hides the read marker; at
            // zero, the read marker appears only when the session has a read receipt.
            if (sessionInfo.getUnRead() > 0) {
                holder.unreadText.setVisibility(View.VISIBLE);
                holder.unreadText.setText(sessionInfo.getUnRead() + "");
                holder.readText.setVisibility(View.GONE);
            } else {
                holder.unreadText.setVisibility(View.GONE);
                if (sessionInfo.isReadReceipt()) {
                    holder.readText.setVisibility(View.VISIBLE);
                } else {
                    holder.readText.setVisibility(View.GONE);
                }
            }

            holder.itemRight.setVisibility(View.VISIBLE);
            holder.itemRight3.setVisibility(View.VISIBLE);
            // Registers the delete button for child clicks, which reach the panel's
            // onItemChildClick with this row's position.
            holder.addOnClickListener(R.id.item_right3);
            // The skill badge loads its subscript image when the session has current skills and is
            // hidden otherwise, so a reused holder does not keep an old badge.
            if (sessionInfo.getCurrentSkills() != null) {
                Glide.with(GApplication.getAppContext()).load(sessionInfo.getCurrentSkills().getSubScriptUrl())
                        .into((ImageView)holder.getView(R.id.session_img_skill));
                holder.setVisible(R.id.session_img_skill,true);
            }else {
                holder.setVisible(R.id.session_img_skill,false);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts only the sessions in mData, with no extra rows.
        return mData.size();
    }

    /**
     * Looks up every child view once when the holder is created, so bindItem only has to set
     * values.
     */
    class SessionViewHolder extends BaseViewHolder {
        View itemView;
        LinearLayout llItem;
        ImageView iconImage;
        TextView titleText;
        ImageView genderIcon;
        TextView lastMsgText;
        TextView timeText;
        TextView unreadText;
        TextView rightText;
        TextView rightText2;
        TextView readText;
        LinearLayout itemRight;//右滑
        RelativeLayout itemRight2;
        RelativeLayout itemLeft;
        RelativeLayout itemRight3;
        ImageView officialLabel;
        View partingLine;
        View dividerLine;
        View redPoint;
        View bottomView, contentLayout;

        public SessionViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
            this.itemView = itemView;
        }

        private void bindViews(View itemView) {
            llItem = itemView.findViewById(R.id.ll_item);
            itemLeft = itemView.findViewById(R.id.item_left);
            itemRight = itemView.findViewById(R.id.item_right);
            itemRight2 = itemView.findViewById(R.id.item_right2);
            itemRight3 = itemView.findViewById(R.id.item_right3);
            iconImage = itemView.findViewById(R.id.session_icon);
            titleText = itemView.findViewById(R.id.session_title);
            genderIcon = itemView.findViewById(R.id.session_img_gender);
            officialLabel = itemView.findViewById(R.id.iv_official_lable);
            lastMsgText = itemView.findViewById(R.id.session_last_msg);
            timeText = itemView.findViewById(R.id.session_time);
            unreadText = itemView.findViewById(R.id.session_unRead);
            rightText = itemView.findViewById(R.id.item_right_txt);
            rightText2 = itemView.findViewById(R.id.item_right_txt2);
            partingLine = itemView.findViewById(R.id.parting_ling);
            dividerLine = itemView.findViewById(R.id.line);
            redPoint = itemView.findViewById(R.id.session_red_point);
            bottomView = itemView.findViewById(R.id.bottonview);
            contentLayout = itemView.findViewById(R.id.contentlayout);
            readText = itemView.findViewById(R.id.session_read);

        }
    }


    public SessionInfo getSessionAt(int position) {
        // A negative position, such as the -1 RecyclerView uses for a holder without a position,
        // yields null; a position at or past the end goes to the list's get unchecked.
        return position >= 0 ? (SessionInfo) mData.get(position) : null;
    }


    @Override
    public SessionInfo getItem(int position) {
        return getSessionAt(position);
    }

    public List<SessionInfo> getSessions() {
        // Returns the live backing list rather than a copy.
        return mData;
    }

    public void setSessions(List<SessionInfo> sessions) {
        // Replaces the contents in place rather than swapping the list, copying the given
        // elements. When ListUtils reports the input empty, the list stays empty, and the whole
        // list is redrawn either way.
        mData.clear();
        if(!ListUtils.isEmpty(sessions)){
            mData.addAll(sessions);
        }
        notifyDataSetChanged();
    }

    private void setGenderIcon(String gender,ImageView genderIcon){
        // Gender is a string code: "1" selects icon_man and "0" selects icon_women, while any
        // other value, null included, hides the icon.
        if("1".equals(gender)){
            genderIcon.setVisibility(View.VISIBLE);
            genderIcon.setImageResource(R.mipmap.icon_man);
        }else if ("0".equals(gender)){
            genderIcon.setVisibility(View.VISIBLE);
            genderIcon.setImageResource(R.mipmap.icon_women);
        }else {
            genderIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Returning false keeps the row: the swipe is ignored and the row is redrawn.
     */
    public interface SwipeFilter {
        boolean allowSwipe(RecyclerView.ViewHolder viewHolder);
    }

    private SwipeFilter swipeFilter;

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        // With no filter set, every swipe goes straight to the base handling.
        if (swipeFilter != null) {
            // A vetoed swipe returns before the base handling, so the row is not deleted; the
            // row, left swiped off, is bound again in its place.
            if (!swipeFilter.allowSwipe(viewHolder)) {
                notifyItemChanged(viewHolder.getAdapterPosition());
                return;
            }
        }
        super.onItemSwiped(viewHolder);
    }

    public void setSwipeFilter(SwipeFilter swipeFilter) {
        this.swipeFilter = swipeFilter;
    }
}
