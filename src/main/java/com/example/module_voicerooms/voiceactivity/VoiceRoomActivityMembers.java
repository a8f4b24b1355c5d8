/*
 * Holds a VoiceRoomPresenter, set by the constructor or by field injection, and forwards
 * loadZdInfo to it.
 */
package com.example.module_voicerooms.voiceactivity;

import javax.inject.Inject;

public class VoiceRoomActivityMembers<T extends VoiceRoomPresenter> {
    @Inject
    protected T presenter;

    public VoiceRoomActivityMembers(T presenter) {
        this.presenter = presenter;
    }

    public void loadZdInfo() {
        presenter.loadZdInfo();
    }
}
