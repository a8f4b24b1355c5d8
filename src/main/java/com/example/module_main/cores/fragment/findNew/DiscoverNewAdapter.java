/*
 * Binds each discover-list item into one of two sections of the same row view. An item whose page
 * room list is non-empty becomes a strip of up to three hot-room tiles. Any other item becomes a
 * user card with avatar, description, gender, online state and an accost button. Taps on a room
 * tile or on the enter-room icon go through joinVoiceRoom, which sends guests or users without a
 * token to the guidance screen, checks room permission and then routes to the voice room. A tap on
 * the card opens the user's profile, while the accost button is only registered as a child click,
 * so its action is decided by the adapter's owner.
 */
package com.example.module_main.cores.fragment.findNew;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.push.GuidanceRouter;
import com.example.module_commonlib.bean.response.GameInfoBean;
import com.example.module_commonlib.bean.response.UserInfoResponse;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.widget.CustomClickListener;
import com.example.module_main.R;
import com.example.module_main.cores.mine.personinfo.PersonnalInfoActivity;
import com.tencent.qcloud.uikit.common.utils.TDisplayUtil;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发现页列表适配器，展示热门房间行和用户卡片
 */
public class DiscoverNewAdapter extends BaseQuickAdapter<UserInfoResponse.DataBean.Userbean, BaseViewHolder> {


    /**
     * Every item inflates the same layout; bindUser switches between its hotlayout and
     * peoplelayout sections by toggling their visibility.
     */
    public DiscoverNewAdapter() {
        super(R.layout.module_tuijian_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoResponse.DataBean.Userbean item) {
        bindUser(helper, item);
    }

    protected void bindUser(BaseViewHolder holder, final UserInfoResponse.DataBean.Userbean user) {
        // A null item returns before touching the view, so the recycled row keeps whatever its
        // previous binding set.
        if (user == null) return;

        List<GameInfoBean.DataBean.RoomBean> pagroo=user.getPageRoomResults();
        if(!ListUtils.isEmpty(pagroo)){
            holder.getView(R.id.hotlayout).setVisibility(View.VISIBLE);
            holder.getView(R.id.peoplelayout).setVisibility(View.GONE);
            // Stored in a field that the tile click handlers read at tap time, so a tapped slot
            // indexes into the room list of the most recently bound hot row.
            rooms=pagroo;
            // The tile list is rebuilt on each bind because the holder, and so the tile views, can
            // differ between binds.
            hotRoomLayouts.clear();

            hotRoomLayouts.add((LinearLayout)holder.getView(R.id.hotroom0));
            hotRoomLayouts.add((LinearLayout)holder.getView(R.id.hotroom1));
            hotRoomLayouts.add((LinearLayout)holder.getView(R.id.hotroom2));

            // Each tile gets an equal share of the screen width minus the spacer view's width
            // times the number of gaps. For example, a 1080 px screen with a 15 px spacer gives
            // 1080/3 - 15*2 = 330 px per tile.
            int width = (TDisplayUtil.getScreenWidth(mContext) / hotRoomLayouts.size())-(holder.itemView.findViewById(R.id.viewlayout).getLayoutParams().width* (hotRoomLayouts.size()-1));
            for(int i=0;i<hotRoomLayouts.size();i++){
                hotRoomLayouts.get(i).getLayoutParams().width=width;
                // The tag carries the tile's slot index so the shared listener shape can find its
                // room when tapped.
                hotRoomLayouts.get(i).setTag(i);
                hotRoomLayouts.get(i).setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        int index = (int) view.getTag();
                        // A tap is ignored when the slot has no room in the current list or the
                        // room id is not positive.
                        if (rooms.size() > index && rooms.get(index).getRoomId() > 0) {
                            joinVoiceRoom(String.valueOf(rooms.get(index).getRoomId()));
                        }
                    }

                    @Override
                    protected void onFastClick(View view) {

                    }
                }));
            }

            // Slots beyond the room count are hidden. With two rooms, slots 0 and 1 are bound and
            // shown and slot 2 is gone.
            for(int i=0;i<hotRoomLayouts.size();i++){
                if(pagroo.size()>i){
                    bindRoomView(hotRoomLayouts.get(i),pagroo.get(i));
                    hotRoomLayouts.get(i).setVisibility(View.VISIBLE);
                }else{
                    hotRoomLayouts.get(i).setVisibility(View.GONE);
                }
            }



        }else {
            holder.getView(R.id.hotlayout).setVisibility(View.GONE);
            holder.getView(R.id.peoplelayout).setVisibility(View.VISIBLE);

            String url = user.getAvatarUrl();
            // An empty avatar URL falls back to a fixed default image, and the placeholder
            // resource covers the time while it loads.
            if (TextUtils.isEmpty(url)) {
                url = "https://cdn.example/app/android/images/iconzhijiao.png";
            }
            ImageLoadHelper.loadRoundCorners(mContext, url, R.mipmap.head_img_normal,
                    (ImageView) holder.getView(R.id.gamecard_item_cover_iv), 10);
            holder.setText(R.id.gamecard_item_username_tv, user.getUserName());

            if (!TextUtils.isEmpty(user.getDesc())) {
                holder.setText(R.id.gamecard_item_skilldesc_tv, user.getDesc());
            } else {
                holder.setText(R.id.gamecard_item_skilldesc_tv, "更美的风景是你站在我的肩膀上才看到的");
            }
            // The online animation view may be absent from the layout, so it is only set up when
            // found; once started it loops without end.
            if (holder.getView(R.id.lottie_item_online_status) != null) {
                ((LottieAnimationView) holder.getView(R.id.lottie_item_online_status)).setAnimation(R.raw.homepage_voice);
                ((LottieAnimationView) holder.getView(R.id.lottie_item_online_status)).setRepeatCount(LottieDrawable.INFINITE);
                ((LottieAnimationView) holder.getView(R.id.lottie_item_online_status)).playAnimation();
            }
            // Gender "1" shows the male icon; any other value, null included, shows the female
            // icon.
            if ("1".equals(user.getGender())) {
                holder.setBackgroundRes(R.id.img_gender, R.mipmap.icon_man);
            } else {
                holder.setBackgroundRes(R.id.img_gender, R.mipmap.icon_women);
            }


            // Online state 1 picks the online text and a red tint, and any other value shows
            // offline in grey. The enter-room icon is shown only for an online user with a
            // positive room id.
            holder.setText(R.id.tvline, user.getOnLine() == 1 ? mContext.getString(R.string.online) : mContext.getString(R.string.noonline));
            holder.setTextColor(R.id.tvline, Color.parseColor(user.getOnLine() == 1 ? "#ffff6b62" : "#ff9c9c9c"));
            holder.getView(R.id.img_enterroom).setVisibility(user.getOnLine() == 1 && !TextUtils.isEmpty(String.valueOf(user.getRoomId())) && user.getRoomId() > 0 ? View.VISIBLE : View.GONE);

            // The accost icon also shows state: the selected image with clicks enabled while
            // accosting is offered, and the normal image with clicks disabled otherwise.
            if (user.isShowAccostedBtn()) {
                holder.setImageResource(R.id.iv_find_item_accosted, R.mipmap.find_ic_accosted_sel);
                holder.getView(R.id.iv_find_item_accosted).setClickable(true);
            } else {
                holder.setImageResource(R.id.iv_find_item_accosted, R.mipmap.find_ic_accosted_nor);
                holder.getView(R.id.iv_find_item_accosted).setClickable(false);
            }


        }


        // Registering the child click routes taps to the owner's item-child listener and makes the
        // view clickable. The disabled state for card rows without an accost option is therefore
        // applied again right after.
        holder.addOnClickListener(R.id.iv_find_item_accosted);
        if (ListUtils.isEmpty(pagroo) && !user.isShowAccostedBtn()) {
            holder.getView(R.id.iv_find_item_accosted).setClickable(false);
        }

        // Reads the room id at tap time and only joins when it is positive.
        holder.getView(R.id.img_enterroom).setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View view) {
                int roomId = user.getRoomId();
                if (roomId > 0) {
                    joinVoiceRoom(String.valueOf(roomId));
                }
            }

            @Override
            protected void onFastClick(View view) {

            }
        }));


        holder.getView(R.id.peoplelayout).setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Opens the tapped user's profile, passing a fixed source label.
                mContext.startActivity(PersonnalInfoActivity.newIntent(mContext, user.getUserId(), "聊天室页面"));
            }

            @Override
            protected void onFastClick(View view) {

            }
        }));


    }

    /**
     * Stops at the guidance screen when the guest flag is "0" or the token is empty, and also
     * stops when the permission check returns true. Otherwise it passes the room id, an entry type
     * and a referrer label to the voice room route.
     */
    private void joinVoiceRoom(String roomId) {

        if (PreferenceUtil.getString("isyouke").equals("0") || TextUtils.isEmpty(PreferenceUtil.getString("token"))) {
            GuidanceRouter.navigateToGuidance();
            return;
        }

        if (CommonUtils.checkEnterRoomPermission(mContext, "", roomId)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("voiceRoomId", String.valueOf(roomId));
        params.put("voiceRoomIdtype", "main_activity");
        params.put("last_referrer", "游戏列表页面");
        ActToActManager.toActivity("/voice/VoiceRoomActivity", params);

    }

    /**
     * Holds the three tile views of the row being bound; it is cleared and refilled on each
     * hot-row bind.
     */
    private List<LinearLayout> hotRoomLayouts=new ArrayList<>();
    /**
     * Fills one tile with the cover image (app logo as placeholder), the tag and superscript
     * images, and the room name, shown as empty text when null.
     */
    private void bindRoomView(ViewGroup parent, GameInfoBean.DataBean.RoomBean room) {

        ImageView ivtag=parent.findViewById(R.id.titletag);

        ImageLoadHelper.loadRoundCorners(mContext, room.getCoverUrl(), R.mipmap.ic_app_logo, (ImageView) parent
                .findViewById(R.id.iv_voice_room_pic), 10);
        // The tag image view and, below, the superscript view are hidden when their URL is empty
        // and only loaded when it is present.
        parent.findViewById(R.id.tv_voice_room_item_lable2).setVisibility(TextUtils.isEmpty(room.getTagImg()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(room.getTagImg())) {
            ImageLoadHelper.loadFitXy(mContext, room.getTagImg(), R.mipmap.head_img_normal, (ImageView) parent
                    .findViewById(R.id.tv_voice_room_item_lable2));
        }
        parent.findViewById(R.id.titletag1).setVisibility(TextUtils.isEmpty(room.getSuperScripUrl()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(room.getSuperScripUrl())) {
            ImageLoadHelper.loadFitXy(mContext, room.getSuperScripUrl(), R.mipmap.head_img_normal, (ImageView) parent
                    .findViewById(R.id.titletag1));
        }
        ((TextView) parent.findViewById(R.id.tv_voice_room_name)).setText(ClipboardUtils.emptyIfNull(room.getRoomName()));

    }

    /**
     * Room list from the latest hot-row bind, read by the tile click handlers.
     */
    private List<GameInfoBean.DataBean.RoomBean> rooms;
    int index;
}
