/*
 * Declares a factory that builds an AttributionCallback from a context, plus a holder that finds
 * the registered factory. Unlike the ServiceRegistry-based holders, this lookup goes through
 * AppEnv. Its lock is held while the map returned by baseUrl() is read with ServiceFactory.class
 * as key. A missing or wrongly typed entry leads to MissingServiceException.
 */
package app.lifecycle.gate;

import android.content.Context;

import androidx.annotation.AnyThread;

import java.util.concurrent.locks.Lock;

import app.lifecycle.modules.AttributionCallback;
import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.Intrinsics;
import platform.service.core.registry.AppEnv;
import platform.service.core.registry.MissingServiceException;

public interface ServiceFactory {
   ServiceFactoryHolder HOLDER = ServiceFactoryHolder.instance;

   AttributionCallback createService(Context context);

   public static final class ServiceFactoryHolder {
      public static final ServiceFactory.ServiceFactoryHolder instance = new ServiceFactory.ServiceFactoryHolder();

      @AnyThread
      public final ServiceFactory getFactory() {
         // AppEnv's lock is held only for the map read and is released in finally even if the read
         // throws.
         Lock lock = AppEnv.INSTANCE.getLock();
         lock.lock();

         ServiceFactory factory;
         try {
            Object service = AppEnv.INSTANCE.baseUrl().get(ServiceFactory.class);
            // A wrongly typed entry is treated as missing, so the cast below cannot fail.
            if (!(service instanceof ServiceFactory)) {
               service = null;
            }

            factory = (ServiceFactory)service;
         } finally {
            lock.unlock();
         }

         // This check runs after unlocking; the exception carries ServiceFactory's fully qualified
         // name.
         if (factory == null) {
            String name = ServiceFactory.class.getName();
            Intrinsics.checkNotNullExpressionValue(name, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw new MissingServiceException(name);
         } else {
            return factory;
         }
      }
   }
}
