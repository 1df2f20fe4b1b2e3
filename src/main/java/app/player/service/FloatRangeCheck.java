/*
 * Captures left and right volume so a later call can apply them to any player through setVolume,
 * returning that call's Boolean result.
 */
package app.player.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FloatRangeCheck extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public final float $leftVolume;
    public final float $rightVolume;

    public FloatRangeCheck(float leftVolume, float rightVolume) {
        // Arity one matches the single player argument.
        super(1);
        $leftVolume = leftVolume;
        $rightVolume = rightVolume;
    }

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.setVolume($leftVolume, $rightVolume);
    }
}
