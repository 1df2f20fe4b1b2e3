/*
 * Declares a provider of a title for a given context and a holder that finds its registered
 * implementation. getProvider takes ServiceRegistry's lock, reads the service map with
 * TitleProvider.class as key, and releases the lock before acting on the result. A missing or
 * wrongly typed entry ends in DialogFactoryException with the interface name.
 */
package app.lifecycle.gate;

import android.content.Context;

import androidx.annotation.AnyThread;

import java.util.concurrent.locks.Lock;

import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.Intrinsics;
import service.registry.core.api.ServiceRegistry;
import service.registry.core.api.DialogFactoryException;

public interface TitleProvider {
   TitleProviderHolder HOLDER = TitleProviderHolder.instance;

   String getTitle(Context context);

   public static final class TitleProviderHolder {
      public static final TitleProvider.TitleProviderHolder instance = new TitleProvider.TitleProviderHolder();

      @AnyThread
      public final TitleProvider getProvider() {
         Lock lock = ServiceRegistry.INSTANCE.getLock();
         // The lock guards only the map read, and it is released in finally even if the read
         // throws.
         lock.lock();

         TitleProvider provider;
         try {
            Object service = ServiceRegistry.INSTANCE.getServices().get(TitleProvider.class);
            // Anything not implementing TitleProvider is discarded, which keeps the cast below
            // from failing.
            if (!(service instanceof TitleProvider)) {
               service = null;
            }

            provider = (TitleProvider)service;
         } finally {
            lock.unlock();
         }

         // A null result means no usable implementation is registered, so the lookup fails instead
         // of returning null.
         if (provider == null) {
            String name = TitleProvider.class.getName();
            Intrinsics.checkNotNullExpressionValue(name, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw new DialogFactoryException(name);
         } else {
            return provider;
         }
      }
   }
}
