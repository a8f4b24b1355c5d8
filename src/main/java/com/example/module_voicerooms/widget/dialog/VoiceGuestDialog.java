package com.example.module_voicerooms.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.example.module_voicerooms.voicefragment.voiceRoom.VoiceGuestFragment;
import com.example.module_voicerooms.voicefragment.voiceRoom.VoiceRankListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's guest (VIP) sheet: the guests now in the room and the guest rank (rank type 3,
 * which has no daily/weekly split).
 */
public class VoiceGuestDialog extends TabPagerDialog {

    /**
     * @param vipCount how many guests the room has, shown in the first tab's title
     * @param isOwner  "1" when the viewer owns the room (the owner is offered no guest seat)
     */
    public static VoiceGuestDialog newInstance(String roomId, int vipCount, String isOwner) {
        VoiceGuestDialog dialog = new VoiceGuestDialog();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putInt("vipCount", vipCount);
        bundle.putBoolean("isowner", "1".equals(isOwner));
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected List<Fragment> createPages() {
        String roomId = getArguments().getString("roomId");
        boolean isOwner = getArguments().getBoolean("isowner");
        List<Fragment> pages = new ArrayList<>();
        pages.add(VoiceGuestFragment.newInstance(roomId, isOwner));
        pages.add(VoiceRankListFragment.newInstance(3, 0, roomId, isOwner));
        return pages;
    }

    @Override
    protected String[] pageTitles() {
        int vipCount = getArguments().getInt("vipCount");
        return new String[]{vipCount == 0 ? "贵宾席" : "贵宾席(" + vipCount + ")", "贵宾榜"};
    }
}
