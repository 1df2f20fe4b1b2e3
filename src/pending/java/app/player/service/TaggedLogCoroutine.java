package app.player.service;

import app.player.service.dialog.IntentHelpers;

import KeyStrings.runtime.CoroutineIntrinsics.Callback2;
import KeyStrings.runtime.Continuation.LambdaBase;

/**
 * Registers the captured listener on the player when invoked; UnregisterListenerCallback with the
 * same listener undoes it.
 */
public final class TaggedLogCoroutine extends LambdaBase<Boolean> implements Callback2<IMusicPlayer, Boolean> {
    public final IntentHelpers baseUrl;

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.registerListener(this.baseUrl);
    }

    public TaggedLogCoroutine(IntentHelpers intentHelpers) {
        super(1);
        this.baseUrl = intentHelpers;
    }
}
