package app.player.service;

import KeyStrings.runtime.CoroutineIntrinsics.Callback2;
import KeyStrings.runtime.Continuation.LambdaBase;

public final class PlaylistSizeCallback extends LambdaBase<Integer> implements Callback2<IMusicPlayer, Integer> {
    /**
     * Stateless, so one shared instance is reused for every playlist size query.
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
