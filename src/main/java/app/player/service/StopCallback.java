/*
 * Calls stop on the IMusicPlayer passed to invoke and returns its Boolean result, using one shared
 * stateless instance.
 */
package app.player.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StopCallback extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public static final StopCallback baseUrl = new StopCallback();

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.stop();
    }

    public StopCallback() {
        super(1);
    }
}
