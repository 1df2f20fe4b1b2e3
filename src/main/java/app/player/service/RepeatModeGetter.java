/*
 * Converts the IMusicPlayer's integer repeat mode into a RepeatMode by comparing it with each
 * constant's baseUrl() value.
 */
package app.player.service;

import app.player.service.RepeatMode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RepeatModeGetter extends Lambda<RepeatMode> implements Function1<IMusicPlayer, RepeatMode> {
    public static final RepeatModeGetter baseUrl = new RepeatModeGetter();

    @Override
    public final RepeatMode invoke(IMusicPlayer iMusicPlayer) {
        // Maps the player's raw repeat mode value to a RepeatMode, falling back to cacheDir
        int repeatMode = iMusicPlayer.getRepeatMode();
        // rawResId is tested before repeatOne, so it wins if both report the same value; any other
        // integer, including an unrecognised one, yields cacheDir.
        return repeatMode == RepeatMode.rawResId.baseUrl() ? RepeatMode.rawResId : repeatMode == RepeatMode.repeatOne.baseUrl() ? RepeatMode.repeatOne : RepeatMode.cacheDir;
    }

    public RepeatModeGetter() {
        super(1);
    }
}
