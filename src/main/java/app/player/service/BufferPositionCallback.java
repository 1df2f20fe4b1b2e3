/*
 * Reads the buffer position from the IMusicPlayer passed to invoke and returns it boxed as a Long.
 */
package app.player.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BufferPositionCallback extends Lambda<Long> implements Function1<IMusicPlayer, Long> {
    /**
     * The lambda holds no state, so one shared instance serves every caller.
     */
    public static final BufferPositionCallback baseUrl = new BufferPositionCallback();

    @Override
    public final Long invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.getBufferPosition();
    }

    public BufferPositionCallback() {
        super(1);
    }
}
