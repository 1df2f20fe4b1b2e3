package app.lifecycle.hook.ext.init;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;

import app2.Keys.IntentHelpers.ByteTextHelper;

import u8494u930cu8b64u8e5du5022u9315u7eef.u58e2u7e18u5734u8008u956du8218u9e62u6030_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u9513u8852u7a08u6e38u9333_2;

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
        u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.絝雺叄唤諩遃梻藍姶懆(application,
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
            result = Result.constructor_impl(u9513u8852u7a08u6e38u9333_2.寻铊);

        } catch (final Throwable t) {

            result = Result.constructor_impl(u58e2u7e18u5734u8008u956du8218u9e62u6030_2.寻铊(t));

        }

        Result.exceptionOrNull_impl(result);
        if (Result.isSuccess_impl(result)) {

            final u9513u8852u7a08u6e38u9333_2 unit = (u9513u8852u7a08u6e38u9333_2) result;

        }

    }

    public abstract void onInit(final Application p0);
}
