/*
 * Unregisters the stored AppEnv from the IMusicPlayer given to invoke, mirroring
 * TaggedLogCoroutine, which registers an AppEnv the same way.
 */
package app.player.service;

import app.remote.binder.AppEnv;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnregisterListenerCallback extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public final AppEnv baseUrl;

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.unregisterListener(this.baseUrl);
    }

    public UnregisterListenerCallback(AppEnv intentHelpers) {
        super(1);
        this.baseUrl = intentHelpers;
    }
}
