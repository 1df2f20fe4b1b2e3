/*
 * Declares lifecycle callbacks for a component attached to a Codec, and a nested factory that
 * builds such hooks from a Setup and a callback taking AttributionInfo. The factory is not created
 * here but found at run time in ServiceRegistry's listener map. AppEnvHelper's static methods have
 * empty bodies.
 */
package app.lifecycle.gate.impl;

import android.os.Bundle;

import java.util.concurrent.locks.Lock;

import app.lifecycle.modules.AttributionInfo;
import app.lifecycle.modules.Setup;
import host.ui.screens.feature.gate.impl.Codec;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import services.core.runtime.registry.ProviderException;
import services.core.runtime.registry.ServiceRegistry;

public interface LifecycleHooks {

    final class AppEnvHelper {

        public static void onAttach(LifecycleHooks callback) {
        }

        public static void onRestore(LifecycleHooks callback, Bundle savedInstanceState) {
        }

        public static void onDetach(LifecycleHooks callback) {
        }

        public static void onStop(LifecycleHooks callback) {
        }

        public static void onSave(LifecycleHooks callback) {
        }
    }

    void onStop();

    void onResume();

    void onPause();

    void onRestore(Bundle savedInstanceState);

    void onDestroy();

    void onAttach(Codec app, Bundle options);

    void onStart();

    interface ProviderFactory {

        final class ProviderHolder {
            public static final ProviderHolder INSTANCE = new ProviderHolder();

            public final ProviderFactory getProvider() {
                final ProviderFactory factory;
                // Only the map lookup runs under the registry's lock, and the finally block
                // releases it even if get throws.
                Lock lock = ServiceRegistry.INSTANCE.getLock();
                lock.lock();

                try {
                    Object registered = ServiceRegistry.INSTANCE.getListeners().get(ProviderFactory.class);
                    // A missing entry and an entry of another type both end up as null.
                    factory = registered instanceof ProviderFactory ? (ProviderFactory) registered : null;
                } finally {
                    lock.unlock();
                }

                // Null becomes a ProviderException carrying the factory's class name, so this
                // method never returns null.
                if (factory == null) {
                    final String provider = ProviderFactory.class.getName();
                    throw new ProviderException(provider);
                } else {
                    return factory;
                }
            }
        }


        /**
         * Lets callers write ProviderFactory.INSTANCE.getProvider().
         */
        ProviderHolder INSTANCE = ProviderHolder.INSTANCE;

        LifecycleHooks attach(Setup application, Function1<? super AttributionInfo, Unit> nextPage);
    }
}
