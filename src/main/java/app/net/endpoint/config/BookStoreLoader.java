/*
 * A zero-argument Kotlin function object whose invoke builds a fresh EquityResolver on every call.
 * The shared baseUrl instance is handed to lazy initialisation.
 */
package app.net.endpoint.config;

import app.order.service.impl.EquityResolver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookStoreLoader extends Lambda<EquityResolver> implements Function0<EquityResolver> {
    public static final BookStoreLoader baseUrl = new BookStoreLoader();

    public BookStoreLoader() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final EquityResolver invoke() {
        return new EquityResolver();
    }
}
