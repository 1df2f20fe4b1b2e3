package app.player.service;

import KeyStrings.runtime.CoroutineIntrinsics.Callback2;
import KeyStrings.runtime.Continuation.LambdaBase;

public final class SelectTrackCallback extends LambdaBase<Boolean> implements Callback2<IMusicPlayer, Boolean> {
    /**
     * Track index fixed at construction and forwarded to selectTrack with no range check here.
     */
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
