/*
 * Stateless function that asks a player whether it is looping; one shared INSTANCE serves all
 * callers since nothing is captured.
 */
package app.player.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoArgQuery extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public static final NoArgQuery INSTANCE = new NoArgQuery();

    public NoArgQuery() {
        super(1);
    }

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.isLooping();
    }
}
