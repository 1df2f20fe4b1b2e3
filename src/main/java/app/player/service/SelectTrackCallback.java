/*
 * Passes the stored int to selectTrack on whichever IMusicPlayer invoke receives, and returns the
 * player's Boolean result.
 */
package app.player.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectTrackCallback extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public final int baseUrl;

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.selectTrack(this.baseUrl);
    }

    public SelectTrackCallback(int i) {
        super(1);
        this.baseUrl = i;
    }
}
