/*
 * Binds voice room cards for a room list and keeps each card's live-status SVGA playing only while
 * the card is on screen. bindItem fills the cover, tag and corner images, the room and user names
 * and the live state. It also stores the card's SVGA and offline icon on the custom
 * RoomViewHolder. The attach, detach and recycle hooks then start or stop that stored SVGA, so
 * these holder fields tie binding to the view lifecycle.
 */
package com.example.module_voicerooms.voiceadapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.bean.response.VoiceRoomInfoBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_voicerooms.R;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Uses RoomViewHolder as its holder type so the live-status views can be kept between binding and
 * the lifecycle callbacks.
 */
public class VoiceRoomInfoAdapter extends BaseQuickAdapter<VoiceRoomInfoBean.ResultBean, VoiceRoomInfoAdapter.RoomViewHolder> {

    public VoiceRoomInfoAdapter() {
        super(R.layout.voice_module_room_item);
    }

    @Override
    protected void convert(RoomViewHolder holder, VoiceRoomInfoBean.ResultBean item) {
        bindItem(holder, item);
    }

    @Override
    public void onViewAttachedToWindow(@NotNull RoomViewHolder holder) {
        onHolderAttached(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RoomViewHolder holder) {
        onHolderDetached(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RoomViewHolder holder) {
        onHolderRecycled(holder);
    }

    /**
     * 绑定房间view信息
     */
    protected void bindItem(RoomViewHolder helper, VoiceRoomInfoBean.ResultBean item){

        ImageLoadHelper.loadFitXy(mContext, item.getCoverUrl(), R.mipmap.head_img_normal, (ImageView) helper.getView(R.id.iv_voice_room_pic));

        // Each optional image is hidden when its URL is empty and loaded only when present, so a
        // recycled card never keeps a stale tag.
        helper.setVisible(R.id.tv_voice_room_item_lable2, !TextUtils.isEmpty(item.getTagImg()));
        if (!TextUtils.isEmpty(item.getTagImg())) {
            ImageLoadHelper.loadFitXy(mContext, item.getTagImg(), R.mipmap.head_img_normal, (ImageView) helper.getView(R.id.tv_voice_room_item_lable2));
        }

        helper.setVisible(R.id.titletag, !TextUtils.isEmpty(item.getSuperScripUrl()));
        if (!TextUtils.isEmpty(item.getSuperScripUrl())) {
            ImageLoadHelper.loadFitXy(mContext, item.getSuperScripUrl(), R.mipmap.head_img_normal, (ImageView) helper.getView(R.id.titletag));
        }

        helper.setText(R.id.tv_voice_room_name, ClipboardUtils.emptyIfNull(item.getRoomName()));
        helper.setText(R.id.tv_voice_room_notice, ClipboardUtils.emptyIfNull(item.getUserName()));

        // The type indicator appears only when micrNumber is 2 and the room is live (status 2).
        helper.setVisible(R.id.voice_type_ll, item.getMicrNumber() == 2 && item.getLiveStatus() == 2);

        // Stored on the holder so the lifecycle hooks below can reach these views after binding.
        helper.liveSvga = helper.getView(R.id.iv_voice_room_item_live_status_on);
        helper.liveOffIcon = helper.getView(R.id.iv_voice_room_item_live_status_off);

        //绑定状态
        helper.bindLiveStatus(item);

        // Only the last card shows the bottom spacer: with 10 items, position 9 shows it and
        // positions 0 to 8 hide it.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.getView(R.id.bottonview).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.bottonview).setVisibility(View.GONE);
        }
    }

    /**
     * Runs the base attach first, then restarts the live SVGA. The null check covers holders that
     * have not been bound yet, because the fields are only set in bindItem.
     */
    public void onHolderAttached(@NotNull RoomViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.liveSvga != null) {
            holder.liveSvga.startAnimation();
        }
    }


    /**
     * Stops the SVGA before the base handling so a card that has left the screen does not keep
     * animating.
     */
    public void onHolderDetached(@NonNull RoomViewHolder holder) {

        if (holder.liveSvga != null) {
            holder.liveSvga.stopAnimation();
        }

        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Recycling also stops the SVGA, since the holder may next be bound to a room that is not
     * live.
     */
    public void onHolderRecycled(@NonNull RoomViewHolder holder) {

        if (holder.liveSvga != null) {
            holder.liveSvga.stopAnimation();
        }

        super.onViewRecycled(holder);
    }



    class RoomViewHolder extends BaseViewHolder {
        SVGAImageView liveSvga;
        ImageView liveOffIcon;
        public RoomViewHolder(View view) {
            super(view);
        }

        /**
         * Parses the named SVGA asset asynchronously with the adapter's context. On success it
         * replaces the image, sets loops to -1 and starts playing. On a parse error the view is
         * left unchanged.
         */
        void loadOnlineSvga(final SVGAImageView svgaImageView) {
            SVGAParser parser = new SVGAParser(mContext);
            parser.parse("newonline.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.setLoops(-1);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {

                }
            });

        }

        void bindLiveStatus(VoiceRoomInfoBean.ResultBean item) {
            // Live status 2 shows the SVGA and the online count. Any other value shows the offline
            // icon and the time info text instead.
            if (item.getLiveStatus() == 2) {
                liveSvga.setVisibility(View.VISIBLE);
                liveOffIcon.setVisibility(View.INVISIBLE);
                //直播中
                liveSvga.startAnimation();
                // The asset is parsed again on each bind of a live card, and the callback restarts
                // the animation once parsing finishes.
                loadOnlineSvga(liveSvga);
                //在线人数
                setText(R.id.tv_voice_room_online_text, String.format("%s人", ClipboardUtils.emptyIfNull(item.getOnlineNumber())));
            } else {
                liveOffIcon.setVisibility(View.VISIBLE);
                liveSvga.setVisibility(View.INVISIBLE);
                liveSvga.stopAnimation();
                //直播未启动
                setText(R.id.tv_voice_room_online_text, ClipboardUtils.emptyIfNull(item.getTimeInfo()));

            }
        }
    }
}
