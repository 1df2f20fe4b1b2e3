/*
 * Reads the player's playback speed through a stateless one-argument function object, returning it
 * as a Float.
 */
package app.player.facade.service;

import app.player.service.IMusicPlayer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SpeedQuery extends Lambda<Float> implements Function1<IMusicPlayer, Float> {
    /**
     * Shared single instance; nothing is captured.
     */
    public static final SpeedQuery INSTANCE = new SpeedQuery();

    public SpeedQuery() {
        super(1);
    }

    @Override
    public final Float invoke(IMusicPlayer player) {
        return player.getSpeed();
    }
}
