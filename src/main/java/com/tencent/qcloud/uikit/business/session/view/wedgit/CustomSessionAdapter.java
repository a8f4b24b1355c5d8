/*
 * List adapter for the conversation screen that turns a provider's sessions into rows.
 * setDataProvider runs filterSourceData, which drops sessions whose peer is in the stored blackIds
 * list, adds placeholder sessions for the peers "-999", "0" and "-2" when absent, moves them to
 * the top and starts an asynchronous profile lookup whose result replaces userProfiles. getView
 * then dispatches each row by peer: "-999" to the announcement row, "0" and "-2" to the
 * system-notice row, and any other peer to the ordinary row, which reads avatar, nickname and
 * gender from the profile at the same position. Taps on a row's right-hand area go to the listener
 * set with setOnRightItemClickListener.
 */
package com.tencent.qcloud.uikit.business.session.view.wedgit;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.R;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.api.session.ISessionAdapter;
import com.tencent.qcloud.uikit.api.session.ISessionProvider;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.model.SessionProvider;
import com.tencent.qcloud.uikit.business.session.view.SessionPanel;
import com.tencent.qcloud.uikit.common.BackgroundTasks;
import com.tencent.qcloud.uikit.common.utils.DateTimeUtil;
import com.tencent.qcloud.uikit.common.utils.UIUtils;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CustomSessionAdapter extends ISessionAdapter {

    /**
     * Caches a row's child views on the row through setTag, so a recycled row skips findViewById.
     */
    static class ViewHolder {
        RelativeLayout item_left;
        TextView item_right_txt;
        TextView tv_time;
        TextView tv_unRead;
        ImageView iv_icon;
        TextView tv_title;
        ImageView img_gender;
        TextView tv_msg;
        RelativeLayout item_right;
        View parting_ling;
        View line;
        View session_red_point;
    }

    /**
     * Sessions currently shown; setDataProvider replaces the whole list, and every other method
     * indexes it by list position.
     */
    private List<SessionInfo> dataSource = new ArrayList<>();
    /**
     * Drives only the red dot on the "-999" announcement row; it is set from outside through
     * setAnnRead.
     */
    private int annRead;
    private int mRightWidth = UIUtils.getPxByDp(60);

    private SessionPanel mSessionPanel;
    /**
     * Profiles from the latest lookup, written by its callback; setOriginalData uses entry i for
     * row i only when this list and dataSource have equal size and the identifiers match.
     */
    private List<TIMUserProfile> userProfiles =  new ArrayList<>();

    private onRightItemClickListener mListener = null;

    public CustomSessionAdapter(SessionPanel sessionPanel) {
        this.mSessionPanel = sessionPanel;
    }

    public void setAnnRead(int annRead) {
        this.annRead = annRead;
    }

    /**
     * 关联Adapter和数据
     * @param provider
     */
    @Override
    public void setDataProvider(ISessionProvider provider) {
        // Filters and reorders before storing, so getCount and getItem reflect the filtered list,
        // not the provider's.
        List<SessionInfo> sourceData = provider.getDataSource();
        List<SessionInfo> filterSourceData = filterSourceData(sourceData);//  过滤黑名单
        this.dataSource = filterSourceData;

        // Only a SessionProvider is handed a reference back to this adapter.
        if (provider instanceof SessionProvider) {
            ((SessionProvider) provider).attachAdapter(this);
        }
        // Goes through the override below, so the refresh is posted to the UI thread.
        notifyDataSetChanged();
    }

    public List<SessionInfo> getDataProvider() {
        return dataSource;
    }


    //  过滤黑名单
    private List<SessionInfo> filterSourceData(List<SessionInfo> data){
        // Every session must have a non-null peer, because the loops below call getPeer().equals.
        // When blackIds is null or empty, all sessions are kept.
        List<String> blackIds = PreferenceUtil.getList("blackIds",String.class);
        List<SessionInfo> tmpdataSource = new ArrayList<>();

        if(blackIds != null && blackIds.size() != 0){
            for (SessionInfo  sessionInfo : data){
                String peerId = sessionInfo.getPeer();
                if(!blackIds.contains(peerId)){
                    tmpdataSource.add(sessionInfo);
                }
            }
        }else {
            tmpdataSource.addAll(data);
        }



        //有无系统通知会话
        boolean isContains = false;
        // Each of the three checks below inserts an empty SessionInfo, with only its peer set, at
        // index 0 when no session has that peer; if all three are missing, the list starts "-2",
        // "-999", "0".
        for (SessionInfo sessionInfo : tmpdataSource) {
            if ("0".equals(sessionInfo.getPeer())) {
                isContains = true;
            }
        }
        if (!isContains) {
            SessionInfo sessionInfo = new SessionInfo();
            sessionInfo.setPeer("0");
            tmpdataSource.add(0, sessionInfo);
        }
        //有无官方公告会话
        boolean isContainsSystem = false;
        for (SessionInfo sessionInfo : tmpdataSource) {
            if ("-999".equals(sessionInfo.getPeer())) {
                isContainsSystem = true;
            }
        }
        if (!isContainsSystem) {
            SessionInfo sessionInfo = new SessionInfo();
            sessionInfo.setPeer("-999");
            tmpdataSource.add(0, sessionInfo);
        }
        //有无"-2"系统通知会话
        boolean isContainsCommon = false;
        for (SessionInfo sessionInfo : tmpdataSource) {
            if ("-2".equals(sessionInfo.getPeer())) {
                isContainsCommon = true;
            }
        }
        if (!isContainsCommon) {
            SessionInfo sessionInfo2 = new SessionInfo();
            sessionInfo2.setPeer("-2");
            tmpdataSource.add(0, sessionInfo2);
        }

        List<SessionInfo> finalData = new ArrayList<>();

        List<String> peerIds = new ArrayList<>();

        // 固定会话排在前面；插入位置不超过当前长度
        int fixedCount = 0;
        // Fixed peers go to index 0 ("-999"), min(1, fixedCount) ("0") and min(2, fixedCount)
        // ("-2"), and other sessions are appended in order. From ["-2","-999","0",A]: "-2" goes to
        // 0 giving ["-2"], "-999" to 0 giving ["-999","-2"], "0" to min(1,2)=1 giving
        // ["-999","0","-2"], and A is appended.
        for (SessionInfo sessionInfo : tmpdataSource){
            if(sessionInfo.getPeer().equals("-999")){
                finalData.add(0,sessionInfo);
                // peerIds gets an entry at the same index as each finalData insert, so the ids
                // sent to the profile lookup follow the row order.
                peerIds.add(0,"0");
                fixedCount++;
            }else if(sessionInfo.getPeer().equals("0")){
                finalData.add(Math.min(1, fixedCount),sessionInfo);
                peerIds.add(Math.min(1, fixedCount),"0");
                fixedCount++;
            }else if(sessionInfo.getPeer().equals("-2")){
                finalData.add(Math.min(2, fixedCount),sessionInfo);
                peerIds.add(Math.min(2, fixedCount),"-2");
                fixedCount++;

            }else {
                finalData.add(sessionInfo);
                peerIds.add(sessionInfo.getPeer());

            }
        }

        // The lookup is asynchronous: finalData is returned before the callback runs, and
        // onSuccess only swaps userProfiles without refreshing the list, so rows bound earlier
        // keep the default avatar until they are bound again.
        TIMFriendshipManager.getInstance().getUsersProfile(peerIds, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
                // On failure userProfiles keeps its previous contents.
                Log.d("TIMFriendshipManager ","onError"); //个人资料信息
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                Log.d("TIMFriendshipManager ","onSuccess"); //个人资料信息
                userProfiles = timUserProfiles;
            }
        });

        return finalData;
    }


    /**
     * Returns whatever userProfiles holds at the moment of the call; the lookup started here
     * replaces the field only later, in its callback.
     */
    private List<TIMUserProfile> getTIMUserProfile(List<SessionInfo> data){
        List<String> peerIds = new ArrayList<>();
        for (SessionInfo sessionInfo : data){
            peerIds.add(sessionInfo.getPeer());
        }
        TIMFriendshipManager.getInstance().getUsersProfile(peerIds, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
                Log.d("TIMFriendshipManager ","onError"); //个人资料信息
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                Log.d("TIMFriendshipManager ","onSuccess"); //个人资料信息
                userProfiles = timUserProfiles;
            }
        });

        return userProfiles;

    }

    private List<SessionInfo> getNewIMInfoData(List<SessionInfo> SessionInfo,List<TIMUserProfile> tIMUserProfile){
        if(SessionInfo.size() ==  tIMUserProfile.size()){
            ArrayList<SessionInfo> newSessionInfos = new ArrayList<>();
            for(int i = 0;i < SessionInfo.size();i++){


            }
            return newSessionInfos;
        }else {
            Log.d("setIMInfoData**","TIMUserProfile.size != SessionInfo.size");
        }


        return SessionInfo;
    }

    /**
     * Decodes the "icon" custom-profile bytes as UTF-8 and returns the empty string when the map
     * or the key is absent. Every Java platform must support UTF-8, so the catch does not fire in
     * practice.
     */
    private String getIMFaceUrl(TIMUserProfile tIMUserProfile){
        Map<String,byte[]> mMap = tIMUserProfile.getCustomInfo();
        String faceUrl = "";
        if(mMap!= null){
            try{
                byte[]  iconInfo = mMap.get("icon");
                if(iconInfo != null){
                    faceUrl = new String(iconInfo,"UTF-8");
                }
            }catch (UnsupportedEncodingException e){
                e.printStackTrace();
            }
        }
        return faceUrl;
    }

    //性别 头像
    private void setSexImgBg(String className, ImageView sex_iv){
        // "1" shows the man icon, "0" the woman icon, and any other value, including null or the
        // empty string, hides the view. Both visible branches set visibility again because a
        // recycled row may have been hidden.
        if ("1".equals(className)) {
            sex_iv.setVisibility(View.VISIBLE);
            sex_iv.setImageResource(R.drawable.icon_man);
        } else if ("0".equals(className)) {
            sex_iv.setVisibility(View.VISIBLE);
            sex_iv.setImageResource(R.drawable.icon_women);
        } else {
            sex_iv.setVisibility(View.GONE);
        }
    }

    /**
     * Same decoding as getIMFaceUrl but for the "sex" key; setSexImgBg interprets the result.
     */
    private String getIMSex(TIMUserProfile tIMUserProfile){
        Map<String,byte[]> mMap = tIMUserProfile.getCustomInfo();
        String sex = "";
        if(mMap!= null){
            try{
                byte[]  iconInfo = mMap.get("sex");
                if(iconInfo != null){
                    sex = new String(iconInfo,"UTF-8");
                }
            }catch (UnsupportedEncodingException e){
                e.printStackTrace();
            }
        }
        return sex;
    }

    /**
     * Posts the base refresh to the UI thread through BackgroundTasks, so this can be called from
     * any thread.
     */
    @Override
    public void notifyDataSetChanged() {
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomSessionAdapter.super.notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getCount() {
        return dataSource.size();
    }


    @Override
    public SessionInfo getItem(int position) {
        return dataSource.get(position);
    }


    /**
     * Row ids are just positions, so they change whenever the filtered list is rebuilt.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views cached in the tag; a recycled row reuses the cached
        // holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.session_adapter, parent, false);
            holder = new ViewHolder();
            holder.item_left = (RelativeLayout) convertView.findViewById(R.id.item_left);
            holder.item_right = (RelativeLayout) convertView.findViewById(R.id.item_right);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.session_icon);
            holder.tv_title = (TextView) convertView.findViewById(R.id.session_title);
            holder.img_gender = (ImageView) convertView.findViewById(R.id.session_img_gender);
            holder.tv_msg = (TextView) convertView.findViewById(R.id.session_last_msg);
            holder.tv_time = (TextView) convertView.findViewById(R.id.session_time);
            holder.tv_unRead = (TextView) convertView.findViewById(R.id.session_unRead);
            holder.item_right_txt = (TextView) convertView.findViewById(R.id.item_right_txt);
            holder.parting_ling = convertView.findViewById(R.id.parting_ling);
            holder.line = convertView.findViewById(R.id.line);
            holder.session_red_point = convertView.findViewById(R.id.session_red_point);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the row at position 1 shows parting_ling and hides line, and every other row sets
        // the opposite. Both branches are needed because recycled rows keep their last visibility.
        if (position == 1) {
            holder.parting_ling.setVisibility(View.VISIBLE);
        } else {
            holder.parting_ling.setVisibility(View.GONE);
        }

        if (position == 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }


        SessionInfo info = dataSource.get(position);
        final String peer = info.getPeer();
        // A null peer would throw here, since a switch on a String calls hashCode.
        switch (peer) {
            case "-999":
                setCallBoardItemData(position, convertView, holder, info);
                break;
            case "0":
                setCustomItemData(position, convertView, holder, info);
                break;
            case "-2":
                setCustomItemData(position, convertView, holder, info);
                break;
            default:
                setOriginalData(position, convertView, holder, info);
                break;
        }
        return convertView;
    }


    /**
     * Binds an ordinary conversation row, setting background, avatar, title, gender, message,
     * time, badges and click listener on each call.
     */
    private void setOriginalData(final int position, final View convertView, ViewHolder holder, SessionInfo info) {
        MessageInfo message = info.getLastMessage();

        if(info.isTop()){
            holder.item_left.setBackgroundColor(convertView.getResources().getColor(R.color.top_session_color));
        }else{
            holder.item_left.setBackgroundColor(Color.WHITE);
        }

        // The profile at the same position is used only when the list is non-empty, has the same
        // size as dataSource, and its identifier equals this row's peer. Otherwise the row falls
        // back to the session's own nickname (or the peer id when that is null) and its gender.
        if(userProfiles == null || userProfiles.size() == 0 || dataSource.size() != userProfiles.size()
                || !info.getPeer().equals(userProfiles.get(position).getIdentifier())){
            //没有用户资料时使用默认头像
            Glide.with(TUIKit.getAppContext().getApplicationContext()).clear(holder.iv_icon);
            // The clear call above stops a pending avatar load for the recycled view from
            // replacing this default image.
            holder.iv_icon.setImageResource(R.mipmap.img_head_mindle);
            holder.tv_title.setText(info.getNickName() == null ? info.getPeer() : info.getNickName());
            setSexImgBg(info.getGender(), holder.img_gender);
        }else {
            String icon_url = getIMFaceUrl(userProfiles.get(position));

            setChatIcon(holder.iv_icon,icon_url);
            holder.tv_title.setText(userProfiles.get(position).getNickName());
            // Writing nickname and gender back into the SessionInfo lets the fallback branch show
            // them if the profile list later stops matching.
            info.setNickName(userProfiles.get(position).getNickName() );

            String  imGender = getIMSex(userProfiles.get(position));
            info.setGender(imGender);
            setSexImgBg(imGender, holder.img_gender);
        }


        // Cleared first, so a row with no last message, or one neither revoked nor carrying extra,
        // shows empty text instead of a recycled value.
        holder.tv_msg.setText("");
        holder.tv_time.setText("");
        if (message != null) {
            // 275：消息已撤回
            if (message.getStatus() == 275){
                // For a revoked message the text depends on who revoked it: the user, a named
                // group member, or the other side of a one-to-one chat.
                if (message.isSelf()){
                    holder.tv_msg.setText("您撤回了一条消息");
                } else {
                    if (message.isGroup()){
                        holder.tv_msg.setText(message.getFromUser() + "撤回了一条消息");
                    } else {
                        holder.tv_msg.setText("对方撤回了一条消息");
                    }
                }
            }else if (message.getExtra() != null) {
                holder.tv_msg.setText(message.getExtra().toString());
            }

            holder.tv_time.setText(DateTimeUtil.getTimeFormatText(new Date(message.getMsgTime())));
        }
        // Count badge for ordinary rows; the red dot is always hidden on them.
        if (info.getUnRead() > 0) {
            holder.tv_unRead.setVisibility(View.VISIBLE);
            holder.tv_unRead.setText("" + info.getUnRead());
        } else {
            holder.tv_unRead.setVisibility(View.GONE);
        }
        holder.session_red_point.setVisibility(View.GONE);
        // position is captured when the row is bound, so the listener reports the row's index at
        // that time.
        holder.item_right.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightItemClick(v, position);
                }
            }
        }));
    }

    /**
     * Announcement row with a fixed icon, title and text and no gender or count badge; its red dot
     * follows annRead rather than the session's unread count.
     */
    private void setCallBoardItemData(final int position, final View convertView, ViewHolder holder, SessionInfo info) {
        MessageInfo message = info.getLastMessage();

        holder.iv_icon.setImageResource(R.drawable.icon_xitongxiaoxi);
        holder.img_gender.setVisibility(View.GONE);
        holder.tv_title.setText("官方公告");
        holder.tv_msg.setText("最新通知");
        holder.tv_time.setText("");
        if (message != null) {
            holder.tv_time.setText(DateTimeUtil.getTimeFormatText(new Date(message.getMsgTime())));
        }
        holder.tv_unRead.setVisibility(View.GONE);
        if (annRead > 0) {
            holder.session_red_point.setVisibility(View.VISIBLE);
        } else {
            holder.session_red_point.setVisibility(View.GONE);
        }
        if(info.isTop()){
            holder.item_left.setBackgroundColor(convertView.getResources().getColor(R.color.top_session_color));
        }else{
            holder.item_left.setBackgroundColor(Color.WHITE);
        }
        holder.item_right.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightItemClick(v, position);
                }
            }
        }));

    }


    /**
     * Shared by the "0" and "-2" peers, so both show the same system-notice title and icon. Unread
     * messages show only as a red dot, never as a count.
     */
    private void setCustomItemData(final int position, final View convertView, ViewHolder holder, SessionInfo info) {
        MessageInfo message = info.getLastMessage();

        if(info.isTop()){
            holder.item_left.setBackgroundColor(convertView.getResources().getColor(R.color.top_session_color));
        }else{
            holder.item_left.setBackgroundColor(Color.WHITE);
        }


        holder.iv_icon.setImageResource(R.drawable.ic_system_msg_icon);
        holder.img_gender.setVisibility(View.GONE);
        holder.tv_title.setText("系统通知");
        holder.tv_msg.setText("查看系统通知");
        holder.tv_time.setText("");
        if (message != null) {
            holder.tv_time.setText(DateTimeUtil.getTimeFormatText(new Date(message.getMsgTime())));
        }
        holder.tv_unRead.setVisibility(View.GONE);

        if (info.getUnRead() > 0) {
            holder.session_red_point.setVisibility(View.VISIBLE);
        } else {
            holder.session_red_point.setVisibility(View.GONE);

        }
        holder.item_right.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightItemClick(v, position);
                }
            }
        }));


    }

    /**
     * Centre-crops, then crops to a circle, using the default head image both while loading and on
     * error. The application context ties the request to the app rather than to an activity.
     */
    private void setChatIcon(ImageView view, String iconUrl) {
        RequestOptions options = ((RequestOptions) new RequestOptions()
                .centerCrop())
                .transform(new CircleCrop())
                .placeholder(R.mipmap.img_head_mindle)
                .error(R.mipmap.img_head_mindle);

        Glide.with(TUIKit.getAppContext().getApplicationContext())
                .asBitmap()
                .load(iconUrl)
                .apply(options)
                .into(view);

    }

    public void setOnRightItemClickListener(onRightItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives taps on a row's right-hand area, with the position captured at bind time.
     */
    public interface onRightItemClickListener {
        void onRightItemClick(View v, int position);
    }
}
