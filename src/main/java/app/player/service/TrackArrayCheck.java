/*
 * Applies a captured MusicInfo array to a player via replaceTracks and returns that Boolean
 * result.
 */
package app.player.service;

import com.teltavik.reader.player.bean.MusicInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TrackArrayCheck extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public final MusicInfo[] $playlist;

    public TrackArrayCheck(MusicInfo[] playlist) {
        super(1);
        // The array itself is held, not copied, so later edits to it reach the player.
        $playlist = playlist;
    }

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.replaceTracks($playlist);
    }
}
