/*
 * Packages the player's isPrepared check as a one-argument function that a caller applies to an
 * IMusicPlayer it supplies.
 */
package app.player.facade.service;

import app.player.service.IMusicPlayer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsPreparedQuery extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final IsPreparedQuery INSTANCE = new IsPreparedQuery();

    public IsPreparedQuery() {
        super(1);
    }

    @Override
    public final Boolean invoke(IMusicPlayer player) {
        return player.isPrepared();
    }
}
