/*
 * Binds MusicBean rows of a background-music list: the track and singer names, a Lottie indicator
 * on the row being played, and a download icon or progress bar chosen from the item's download
 * state. MusicManager decides whether a row is the current track, keyed by roomId and the row's
 * adapter position. The indicator animation follows the player's isPlaying state.
 */
package com.example.module_voicerooms.voiceadapter;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.bean.response.MusicBean;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.voiceService.MusicManager;

import java.util.List;

/**
 * 背景音乐适配器
 */
public class BackgroundMusicAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {
    private List<MusicBean> musicList;
    /**
     * Combined with each row's adapter position to form the index that MusicManager checks for the
     * playing track.
     */
    private String roomId;

    public BackgroundMusicAdapter(List<MusicBean> musicBeanList, String roomId) {
        super(R.layout.voice_module_bg_music_item, musicBeanList);
        this.musicList = musicBeanList;
        this.roomId = roomId;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicBean item) {
        bindMusicItem(helper, item);
    }

    protected void bindMusicItem(BaseViewHolder helper, MusicBean item) {
        helper.setText(R.id.tv_music_name, ClipboardUtils.emptyIfNull(item.getMusicName()));
        helper.setText(R.id.tv_author_name, ClipboardUtils.emptyIfNull(item.getSingerName()));
        // The indicator shows only when MusicManager reports this room-and-position index as
        // playing and the track has a non-empty local URL. Every other case hides it, so recycled
        // rows never keep an old indicator.
        if (MusicManager.isIndexNowPlaying(MusicManager.gameListPosIndex(roomId, helper.getAdapterPosition()))) {
            if (StringUtils.isNotNullOrEmpty(item.getMusicLocUrl())) {
                // BaseViewHolder.setGone(id, true) makes the view visible, and false makes it
                // gone.
                helper.setGone(R.id.lot_music_playing, true);
                LottieAnimationView animationView = helper.getView(R.id.lot_music_playing);
                if (MusicManager.getInstance().isPlaying()) {
                    animationView.playAnimation();
                } else {
                    animationView.cancelAnimation();
                }
            } else {
                helper.setGone(R.id.lot_music_playing, false);
            }
        } else {
            helper.setGone(R.id.lot_music_playing, false);
        }
        if (item.getDownloadState() == 0) {
            helper.setGone(R.id.imv_music_download, true);
        } else {
            helper.setGone(R.id.imv_music_download, false);
        }
        // The child-click listener is attached on every bind, whether or not the icon ends up
        // visible.
        helper.addOnClickListener(R.id.imv_music_download);
        // Download states map as follows: 2 and 3 hide the icon and show the progress bar; 1 hides
        // both; 4, 0 and any other value show the icon and hide the bar.
        if (item.getDownloadState() == 2) {
            helper.setGone(R.id.imv_music_download, false);
            helper.setGone(R.id.prgb_music_downloading, true);
        } else if (item.getDownloadState() == 4) {
            helper.setGone(R.id.imv_music_download, true);
            helper.setGone(R.id.prgb_music_downloading, false);
        } else if (item.getDownloadState() == 1) {
            helper.setGone(R.id.imv_music_download, false);
            helper.setGone(R.id.prgb_music_downloading, false);
        } else if (item.getDownloadState() == 3) {
            helper.setGone(R.id.imv_music_download, false);
            helper.setGone(R.id.prgb_music_downloading, true);
        } else {
            helper.setGone(R.id.imv_music_download, true);
            helper.setGone(R.id.prgb_music_downloading, false);
        }
    }
}
