/*
 * Defers a loop-range update: start and end are captured now and handed, in that order, to
 * setLoopRange when the function is applied to a player.
 */
package app.player.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntRangeCheck extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public final int $end;
    public final int $start;

    public IntRangeCheck(int start, int end) {
        super(1);
        $start = start;
        $end = end;
    }

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.setLoopRange($start, $end);
    }
}
