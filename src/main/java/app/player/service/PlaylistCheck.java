/*
 * Applies a captured track list to a player via replaceTrackList and returns the player's Boolean
 * result.
 */
package app.player.service;

import com.teltavik.reader.player.bean.MusicInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaylistCheck extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public final List<MusicInfo> $playlist;

    public PlaylistCheck(List<MusicInfo> list) {
        super(1);
        // Only the reference is kept, so later edits to the list reach the player.
        $playlist = list;
    }

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.replaceTrackList($playlist);
    }
}
