/*
 * Stateless function that pauses the given player and returns its Boolean result; the shared
 * INSTANCE can be reused because it captures nothing.
 */
package app.player.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PauseAction extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public static final PauseAction INSTANCE = new PauseAction();

    public PauseAction() {
        super(1);
    }

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.pause();
    }
}
