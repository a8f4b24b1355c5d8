/*
 * Builds a three-page invite sheet for one room. newInstance stores the room id in the fragment
 * arguments, and createPages reads it back to make one VoiceInviteInterRoomFragment per invite
 * type. pageTitles gives the tab labels in the same order as the pages.
 */
package com.example.module_voicerooms.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.example.module_voicerooms.voicefragment.voiceRoom.VoiceInviteInterRoomFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Sheet for inviting people into the room, one page per invite type (friends, follows, fans).
 */
public class VoiceInviteInterRoomDialog extends TabPagerDialog {

    /**
     * The room id goes into the arguments so it survives when the system recreates the dialog.
     */
    public static VoiceInviteInterRoomDialog newInstance(String roomId) {
        VoiceInviteInterRoomDialog dialog = new VoiceInviteInterRoomDialog();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected List<Fragment> createPages() {
        String roomId = getArguments().getString("roomId");
        List<Fragment> pages = new ArrayList<>();
        // Types 1, 2 and 3 line up with title indexes 0, 1 and 2; reordering one list without the
        // other mislabels the tabs.
        pages.add(VoiceInviteInterRoomFragment.newInstance(1, roomId));
        pages.add(VoiceInviteInterRoomFragment.newInstance(2, roomId));
        pages.add(VoiceInviteInterRoomFragment.newInstance(3, roomId));
        return pages;
    }

    @Override
    protected String[] pageTitles() {
        return new String[]{"好友", "关注", "粉丝"};
    }
}
