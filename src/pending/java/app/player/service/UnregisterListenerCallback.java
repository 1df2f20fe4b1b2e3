package app.player.service;

import app.player.service.dialog.IntentHelpers;

import KeyStrings.runtime.CoroutineIntrinsics.Callback2;
import KeyStrings.runtime.Continuation.LambdaBase;

/**
 * Counterpart of TaggedLogCoroutine: removes the captured listener from the player when invoked
 * and returns the player's result.
 */
public final class UnregisterListenerCallback extends LambdaBase<Boolean> implements Callback2<IMusicPlayer, Boolean> {
    public final IntentHelpers baseUrl;

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.unregisterListener(this.baseUrl);
    }

    public UnregisterListenerCallback(IntentHelpers intentHelpers) {
        super(1);
        this.baseUrl = intentHelpers;
    }
}
