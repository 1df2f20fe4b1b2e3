/*
 * Runs addTrackList with a stored MusicInfo list against the IMusicPlayer given to invoke,
 * returning the player's Boolean result.
 */
package app.player.service;

import com.teltavik.reader.player.bean.MusicInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CountedLogCoroutine extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public final List<MusicInfo> baseUrl;

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.addTrackList(this.baseUrl);
    }

    public CountedLogCoroutine(List<MusicInfo> list) {
        super(1);
        // The list reference is stored, not a copy, so edits made before invoke runs reach the
        // player.
        this.baseUrl = list;
    }
}
