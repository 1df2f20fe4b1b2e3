/*
 * Packages an addTracks call holding a MusicInfo array, to run later against whichever
 * IMusicPlayer is passed to invoke.
 */
package app.player.service;

import com.teltavik.reader.player.bean.MusicInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddTracksCallback extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public final MusicInfo[] baseUrl;

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.addTracks(this.baseUrl);
    }

    public AddTracksCallback(MusicInfo[] musicInfoArr) {
        // Arity 1 for Kotlin's Lambda base, matching Function1's single IMusicPlayer argument.
        super(1);
        this.baseUrl = musicInfoArr;
    }
}
