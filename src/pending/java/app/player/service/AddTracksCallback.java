package app.player.service;

import com.teltavik.reader.player.bean.MusicInfo;

import KeyStrings.runtime.CoroutineIntrinsics.Callback2;
import KeyStrings.runtime.Continuation.LambdaBase;

public final class AddTracksCallback extends LambdaBase<Boolean> implements Callback2<IMusicPlayer, Boolean> {
    /**
     * The array is stored as passed, not copied, so element changes before invoke reach addTracks.
     */
    public final MusicInfo[] baseUrl;

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.addTracks(this.baseUrl);
    }

    public AddTracksCallback(MusicInfo[] musicInfoArr) {
        super(1);
        this.baseUrl = musicInfoArr;
    }
}
