/*
 * Declares a popup dialog that can be shown, watched for display and queried, together with a
 * factory that is fetched from the shared service registry rather than built here. Callers reach
 * it through DialogFactory.holder.getFactory() and then call create() with an activity plus accept
 * and reject callbacks. The registry must already hold a DialogFactory under that interface's
 * class key, or the lookup throws.
 */
package app.ui.privacy;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import service.registry.core.api.DialogFactoryException;
import service.registry.core.api.ServiceRegistry;

/**
 * Popup dialog abstraction.
 */
public interface PopupDialog {

    /**
     * Creates popup dialogs; the implementation is looked up in the service registry.
     */
    interface DialogFactory {
        /**
         * Interface fields are implicitly public static final, so every caller gets this one
         * holder instance.
         */
        DialogFactoryHolder holder = DialogFactoryHolder.INSTANCE;

        PopupDialog create(ComponentActivity activity, Function0<Unit> onAccept, Function0<Unit> onReject);

        final class DialogFactoryHolder {

            public static final DialogFactoryHolder INSTANCE = new DialogFactoryHolder();

            /**
             * Returns the registered factory; throws if none is registered.
             */
            public final DialogFactory getFactory() {
                // The registry's lock is held only for the map read and is released in finally, so
                // the exception below is never thrown while the lock is held.
                Lock lock = ServiceRegistry.INSTANCE.getLock();
                lock.lock();
                DialogFactory factory;
                try {
                    Object store = ServiceRegistry.INSTANCE.getServices().get(DialogFactory.class);
                    // A missing entry and an entry of another type both become null and end in the
                    // same exception.
                    factory = store instanceof DialogFactory ? (DialogFactory) store : null;
                } finally {
                    lock.unlock();
                }
                if (factory == null) {
                    String key = DialogFactory.class.getName();
                    // The fully qualified interface name is passed so the error names the key that
                    // was looked up.
                    throw new DialogFactoryException(key);
                }
                return factory;
            }
        }
    }

    void show();

    void setShowListener(DialogInterface.OnShowListener listener);

    boolean isShowing();
}
