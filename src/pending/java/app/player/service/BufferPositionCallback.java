package app.player.service;

import KeyStrings.runtime.CoroutineIntrinsics.Callback2;
import KeyStrings.runtime.Continuation.LambdaBase;

public final class BufferPositionCallback extends LambdaBase<Long> implements Callback2<IMusicPlayer, Long> {
    /**
     * Holds no state, so this one shared instance serves every call.
     */
    public static final BufferPositionCallback baseUrl = new BufferPositionCallback();

    @Override
    public final Long invoke(IMusicPlayer iMusicPlayer) {
        // Returns the player's buffer position unchanged, boxed as Long.
        return iMusicPlayer.getBufferPosition();
    }

    public BufferPositionCallback() {
        super(1);
    }
}
