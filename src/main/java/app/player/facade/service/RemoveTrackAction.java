/*
 * Captures a track index and, when applied to an IMusicPlayer, asks it to remove that track,
 * returning removeTrack's Boolean result.
 */
package app.player.facade.service;

import app.player.service.IMusicPlayer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveTrackAction extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public final int $index;

    public RemoveTrackAction(int i) {
        super(1);
        this.$index = i;
    }

    @Override
    public final Boolean invoke(IMusicPlayer player) {
        return player.removeTrack(this.$index);
    }
}
