/*
 * Registers the stored AppEnv as a listener on the IMusicPlayer passed to invoke, returning the
 * player's Boolean result.
 */
package app.player.service;

import app.remote.binder.AppEnv;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TaggedLogCoroutine extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public final AppEnv baseUrl;

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.registerListener(this.baseUrl);
    }

    public TaggedLogCoroutine(AppEnv intentHelpers) {
        super(1);
        this.baseUrl = intentHelpers;
    }
}
