/*
 * Reads the player's current position through a stateless function object, with invoke returning
 * it as a Long.
 */
package app.player.facade.service;

import app.player.service.IMusicPlayer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PositionQuery extends Lambda<Long> implements Function1<IMusicPlayer, Long> {
    /**
     * One instance suffices because nothing is captured.
     */
    public static final PositionQuery INSTANCE = new PositionQuery();

    public PositionQuery() {
        super(1);
    }

    @Override
    public final Long invoke(IMusicPlayer player) {
        return player.getCurrentPosition();
    }
}
