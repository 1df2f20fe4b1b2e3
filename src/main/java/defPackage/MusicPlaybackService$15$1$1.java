/*
 * Captures newState and, run against an IPlayerControl, calls setRange(101, newState - 1); for
 * example newState 5 gives setRange(101, 4).
 */
package defPackage;

import app.remote.binder.IPlayerControl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MusicPlaybackService$15$1$1 extends Lambda implements Function1 {
    public final int val$newState;

    public MusicPlaybackService$15$1$1(int newState) {
        super(1);
        this.val$newState = newState;
    }

    @Override
    public Object invoke(Object p1) {
        writeOpcode((IPlayerControl) p1);
        return Unit.INSTANCE;
    }

    public final void writeOpcode(IPlayerControl $this$runOnPlayer) {
        // The start is fixed at 101 and only the end depends on the captured value.
        $this$runOnPlayer.setRange(101, this.val$newState - 1);
    }
}
