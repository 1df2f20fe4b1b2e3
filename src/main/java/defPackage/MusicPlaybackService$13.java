/*
 * Stateless one-argument function that casts its argument to IPlayerControl and calls setState(3),
 * returning Unit.
 */
package defPackage;

import app.remote.binder.IPlayerControl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MusicPlaybackService$13 extends Lambda implements Function1 {
    /**
     * Shared instance; unlike the sibling callbacks that pass 0, this one passes 3 to setState.
     */
    public static final MusicPlaybackService$13 INSTANCE = new MusicPlaybackService$13();

    public MusicPlaybackService$13() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        writeOpcode((IPlayerControl) p1);
        return Unit.INSTANCE;
    }

    public final void writeOpcode(IPlayerControl $this$runOnPlayer) {
        $this$runOnPlayer.setState(3);
    }
}
