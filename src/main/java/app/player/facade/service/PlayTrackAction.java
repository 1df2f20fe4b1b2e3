/*
 * Holds a track index and an autoplay flag, then hands both to playTrack on whatever IMusicPlayer
 * it is applied to.
 */
package app.player.facade.service;

import app.player.service.IMusicPlayer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayTrackAction extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public final boolean $autoPlay;
    public final int $index;

    public PlayTrackAction(int i, boolean z) {
        super(1);
        // Both values are final, so each index and flag pair needs its own instance.
        this.$index = i;
        this.$autoPlay = z;
    }

    @Override
    public final Boolean invoke(IMusicPlayer player) {
        return player.playTrack(this.$index, this.$autoPlay);
    }
}
