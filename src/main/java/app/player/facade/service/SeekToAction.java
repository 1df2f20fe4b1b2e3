/*
 * Captures an int position and forwards it to seekTo on the IMusicPlayer passed to invoke,
 * returning that call's result.
 */
package app.player.facade.service;

import app.player.service.IMusicPlayer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SeekToAction extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public final int $position;

    public SeekToAction(int i) {
        super(1);
        this.$position = i;
    }

    @Override
    public final Boolean invoke(IMusicPlayer player) {
        return player.seekTo(this.$position);
    }
}
