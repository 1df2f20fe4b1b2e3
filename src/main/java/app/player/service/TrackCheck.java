/*
 * Holds one ISeekService and, when applied to a player, sets it as that player's next player
 * through setNextPlayer, returning the Boolean result.
 */
package app.player.service;

import app.remote.binder.ISeekService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TrackCheck extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public final ISeekService $track;

    public TrackCheck(ISeekService seekService) {
        super(1);
        $track = seekService;
    }

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.setNextPlayer($track);
    }
}
