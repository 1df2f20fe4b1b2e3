/*
 * Looks up a track on the player by the captured index through getTrack and returns that MusicInfo
 * rather than a Boolean.
 */
package app.player.service;

import com.teltavik.reader.player.bean.MusicInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TrackByIndex extends Lambda<MusicInfo> implements Function1<IMusicPlayer, MusicInfo> {
    public final int $index;

    public TrackByIndex(int index) {
        super(1);
        $index = index;
    }

    @Override
    public final MusicInfo invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.getTrack($index);
    }
}
