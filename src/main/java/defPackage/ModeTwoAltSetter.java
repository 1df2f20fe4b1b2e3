/*
 * A one-argument Kotlin function object that casts its argument to IPlayerControl and sets that
 * controller's state to 2.
 */
package defPackage;

import app.remote.binder.IPlayerControl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ModeTwoAltSetter extends Lambda implements Function1 {
    /**
     * One stateless instance is shared, so callers need not allocate a new one for each use.
     */
    public static final ModeTwoAltSetter INSTANCE = new ModeTwoAltSetter();

    public ModeTwoAltSetter() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        applyMode((IPlayerControl) arg);
        return Unit.INSTANCE;
    }

    public final void applyMode(IPlayerControl controller) {
        controller.setState(2);
    }
}
