package com.example.module_voicerooms.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.example.module_voicerooms.voicefragment.voiceRoom.VoiceRankTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's rank sheet: the contribution rank (type 1) and the charm rank (type 2), each with
 * its daily and weekly page.
 */
public class VoiceRankingDialog extends TabPagerDialog {

    /**
     * @param isOwner   "1" when the viewer owns the room (the owner gets no own-rank row)
     * @param autoUpMic the room's free-mic switch (autoUpMic == 1); the rank pages do not depend on it
     */
    public static VoiceRankingDialog newInstance(String roomId, String isOwner, boolean autoUpMic) {
        VoiceRankingDialog dialog = new VoiceRankingDialog();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putBoolean("isowner", "1".equals(isOwner));
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected List<Fragment> createPages() {
        String roomId = getArguments().getString("roomId");
        boolean isOwner = getArguments().getBoolean("isowner");
        List<Fragment> pages = new ArrayList<>();
        pages.add(VoiceRankTabFragment.newInstance(1, roomId, isOwner));
        pages.add(VoiceRankTabFragment.newInstance(2, roomId, isOwner));
        return pages;
    }

    @Override
    protected String[] pageTitles() {
        return new String[]{"贡献榜", "魅力榜"};
    }
}
