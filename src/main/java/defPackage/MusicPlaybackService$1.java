/*
 * Stateless one-argument function that casts its argument to IPlayerControl, calls setState(0) on
 * it and returns Unit.
 */
package defPackage;

import app.remote.binder.IPlayerControl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MusicPlaybackService$1 extends Lambda implements Function1 {
    /**
     * One shared instance is enough because the function captures no values.
     */
    public static final MusicPlaybackService$1 INSTANCE = new MusicPlaybackService$1();

    public MusicPlaybackService$1() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        writeOpcode((IPlayerControl) p1);
        return Unit.INSTANCE;
    }

    public final void writeOpcode(IPlayerControl $this$runOnPlayer) {
        $this$runOnPlayer.setState(0);
    }
}
