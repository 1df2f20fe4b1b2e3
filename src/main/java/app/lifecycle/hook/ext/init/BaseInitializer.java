package app.lifecycle.hook.ext.init;

import app.util.KotlinResults;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;

import app.ui.dialog.ByteTextHelper;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Base initializer. Subclasses implement their initialization logic in {@link #onInit}.
 *
 * <p>The initialization is performed only once. Subsequent calls to {@link #init} will be ignored.</p>
 *
 * <p>Any exceptions thrown during initialization will be caught, so they will not
 * crash the host application.</p>
 */
public abstract class BaseInitializer {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final Object lock = new Object();

    static {
        ByteTextHelper.toText(new byte[]{},
                new byte[]{});
    }

    public final void init(final Application application) {
        Intrinsics.checkNotNullParameter(application,
                ByteTextHelper.toText(new byte[]{},
                new byte[]{}));
        synchronized (lock) {
            if (initialized.get()) {
                return;
            }
            initialized.compareAndSet(false, true);
        }

        Object result;

        try {

            onInit(application);
            result = KotlinResults.constructor_impl(Unit.INSTANCE);

        } catch (final Throwable t) {

            result = KotlinResults.constructor_impl(ResultKt.createFailure(t));

        }

        KotlinResults.exceptionOrNull_impl(result);
        if (KotlinResults.isSuccess_impl(result)) {

            final Unit unit = (Unit) result;

        }

    }

    public abstract void onInit(final Application p0);
}
