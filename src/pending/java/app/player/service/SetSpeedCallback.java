package app.player.service;

import KeyStrings.runtime.CoroutineIntrinsics.Callback2;
import KeyStrings.runtime.Continuation.LambdaBase;

public final class SetSpeedCallback extends LambdaBase<Boolean> implements Callback2<IMusicPlayer, Boolean> {
    /**
     * Speed fixed at construction and passed to setSpeed as is, with no range or zero check here.
     */
    public final float baseUrl;

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.setSpeed(this.baseUrl);
    }

    public SetSpeedCallback(float f) {
        super(1);
        this.baseUrl = f;
    }
}
