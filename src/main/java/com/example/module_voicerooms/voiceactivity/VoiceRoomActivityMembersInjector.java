/*
 * Dagger members injector for VoiceRoomActivityMembers. injectMembers asks the provider for a
 * presenter and writes it into the protected presenter field, which overwrites whatever the
 * constructor stored.
 */
package com.example.module_voicerooms.voiceactivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceRoomActivityMembersInjector<T extends VoiceRoomPresenter> implements MembersInjector<VoiceRoomActivityMembers<T>> {
    private final Provider<T> presenterProvider;

    public VoiceRoomActivityMembersInjector(Provider<T> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <T extends VoiceRoomPresenter> MembersInjector<VoiceRoomActivityMembers<T>> create(Provider<T> provider) {
        return new VoiceRoomActivityMembersInjector<>(provider);
    }

    @Override
    public void injectMembers(VoiceRoomActivityMembers<T> instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(VoiceRoomActivityMembers<T> instance) {
        setPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so a presenter can be assigned without any provider. It can write the field directly
     * because the injector is in the same package.
     */
    public static <T extends VoiceRoomPresenter> void setPresenter(VoiceRoomActivityMembers<T> instance, T presenter) {
        instance.presenter = presenter;
    }
}
