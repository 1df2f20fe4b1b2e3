/*
 * Queries the playlist size from the IMusicPlayer passed to invoke and returns it boxed as an
 * Integer.
 */
package app.player.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaylistSizeCallback extends Lambda<Integer> implements Function1<IMusicPlayer, Integer> {
    /**
     * The lambda holds no state, so one shared instance is enough.
     */
    public static final PlaylistSizeCallback baseUrl = new PlaylistSizeCallback();

    @Override
    public final Integer invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.getPlaylistSize();
    }

    public PlaylistSizeCallback() {
        super(1);
    }
}
