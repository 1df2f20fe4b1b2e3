/*
 * A shared one-argument Kotlin function: invoke casts its argument to ServiceRegistry, hands it to
 * an empty handler and returns Unit.
 */
package com.teltavik.reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import service.registry.core.api.ServiceRegistry;

public final class AppVariantsImpl$1 extends Lambda
        implements Function1 {
    public static final AppVariantsImpl$1 INSTANCE = new AppVariantsImpl$1();

    @Override
    public Object invoke(Object o) {
        // A non-registry argument fails this cast with ClassCastException.
        handle((ServiceRegistry) o);
        return Unit.INSTANCE;
    }

    public AppVariantsImpl$1() {
        super(1);
    }

    public final void handle(ServiceRegistry it) {
    }
}
