package app.player.service;

import KeyStrings.runtime.CoroutineIntrinsics.Callback2;
import KeyStrings.runtime.Continuation.LambdaBase;

public final class StopCallback extends LambdaBase<Boolean> implements Callback2<IMusicPlayer, Boolean> {
    /**
     * Stateless, so the single shared instance is reused for every stop request.
     */
    public static final StopCallback baseUrl = new StopCallback();

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        // Passes through the player's stop result.
        return iMusicPlayer.stop();
    }

    public StopCallback() {
        super(1);
    }
}
