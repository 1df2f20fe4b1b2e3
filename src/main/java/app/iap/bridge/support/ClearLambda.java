/*
 * A zero-argument Kotlin function that calls prepare on the VipGoodsStore singleton, then runs the
 * wrapped action and returns Unit.
 */
package app.iap.bridge.support;

import app.vip.store.lazy.VipGoodsStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearLambda extends Lambda implements Function0 {
    public final Function0<Unit> $block;

    public ClearLambda(Function0<Unit> action) {
        super(0);
        this.$block = action;
    }

    @Override
    public Object invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        // Order matters: prepare always runs before the wrapped action is invoked.
        VipGoodsStore.INSTANCE.prepare();
        this.$block.invoke();
    }
}
