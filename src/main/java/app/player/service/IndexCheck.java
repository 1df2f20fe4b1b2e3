/*
 * Holds one ISeekService and, when applied to a player, asks it to remove that service as next
 * player, returning the player's Boolean answer.
 */
package app.player.service;

import app.remote.binder.ISeekService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexCheck extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public final ISeekService $track;

    public IndexCheck(ISeekService seekService) {
        super(1);
        $track = seekService;
    }

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.removeNextPlayer($track);
    }
}
