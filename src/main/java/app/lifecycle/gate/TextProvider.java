/*
 * Declares a provider of a primary and a secondary string for a given context, plus a holder that
 * finds the registered implementation. getProvider reads ServiceRegistry's service map under the
 * registry's lock, keyed by TextProvider.class. It throws DialogFactoryException naming the
 * interface when nothing of that type is registered.
 */
package app.lifecycle.gate;

import android.content.Context;

import androidx.annotation.AnyThread;

import java.util.concurrent.locks.Lock;

import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.Intrinsics;
import service.registry.core.api.ServiceRegistry;
import service.registry.core.api.DialogFactoryException;

public interface TextProvider {
   TextProviderHolder HOLDER = TextProviderHolder.instance;

   String getPrimaryText(Context context);

   String getSecondaryText(Context context);

   public static final class TextProviderHolder {
      public static final TextProvider.TextProviderHolder instance = new TextProvider.TextProviderHolder();

      @AnyThread
      public final TextProvider getProvider() {
         Lock lock = ServiceRegistry.INSTANCE.getLock();
         // The lock is held only around the map read; the finally block releases it on both normal
         // and exceptional exit.
         lock.lock();

         TextProvider provider;
         try {
            Object service = ServiceRegistry.INSTANCE.getServices().get(TextProvider.class);
            // An entry of the wrong type is treated exactly like a missing one.
            if (!(service instanceof TextProvider)) {
               service = null;
            }

            provider = (TextProvider)service;
         } finally {
            lock.unlock();
         }

         // This runs outside the lock, so callers never receive the exception while the registry
         // lock is held.
         if (provider == null) {
            String name = TextProvider.class.getName();
            Intrinsics.checkNotNullExpressionValue(name, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw new DialogFactoryException(name);
         } else {
            return provider;
         }
      }
   }
}
