/*
 * Keeps a time value and, on invoke, forwards it to the player's seekToTime, returning its Boolean
 * result.
 */
package app.player.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LongValueCheck extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public final long $timeSec;

    public LongValueCheck(long timeSec) {
        super(1);
        $timeSec = timeSec;
    }

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        // The value is passed as is, with no unit conversion here.
        return iMusicPlayer.seekToTime($timeSec);
    }
}
