/*
 * Declares the app-level resource lookups: icon and label resource ids, app name, version name and
 * code, a color, channel, app id, process name and several texts. Some registered implementation
 * supplies them. HOLDER points at one ResourceProviderHolder, whose getProvider looks up that
 * implementation in ServiceRegistry's service map, keyed by this interface's class, while holding
 * the registry's lock. An implementation must be present in that map before any lookup, or the
 * lookup throws. PrivacyGate and IntentHelpers are static helpers that take a provider and a
 * context.
 */
package app.lifecycle.gate;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.concurrent.locks.Lock;

import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.Intrinsics;
import service.registry.core.api.ServiceRegistry;
import service.registry.core.api.DialogFactoryException;

public interface ResourceProvider {
   /**
    * Every access through HOLDER reaches the same holder object, so all callers share one lookup
    * path.
    */
   ResourceProviderHolder HOLDER = ResourceProviderHolder.instance;

   @DrawableRes
   int getIconResId(Context context);

   @StringRes
   int getLabelResId(Context context);

   String getAppName(Context context);

   String getVersionName(Context context);

   int getVersionCode(Context context);

   @ColorInt
   int getColor(Context context);

   String getChannel(Context context);

   String getAppId(Context context);

   String getProcessName(Context context);

   String getLabel(Context context);

   /**
    * This is the only lookup here that takes no Context.
    */
   String getSummary();

   String getDescription(Context context);

   String getSubtitle(Context context);

   public static final class ResourceProviderHolder {
      public static final ResourceProvider.ResourceProviderHolder instance = new ResourceProvider.ResourceProviderHolder();

      @AnyThread
      public final ResourceProvider getProvider() {
         // The map is read only while holding the registry's lock, and the finally block releases
         // it even if the read throws.
         Lock lock = ServiceRegistry.INSTANCE.getLock();
         lock.lock();

         ResourceProvider provider;
         try {
            Object service = ServiceRegistry.INSTANCE.getServices().get(ResourceProvider.class);
            // A missing entry and an object of some other type both become null, so the cast below
            // cannot fail.
            if (!(service instanceof ResourceProvider)) {
               service = null;
            }

            provider = (ResourceProvider)service;
         } finally {
            lock.unlock();
         }

         // This check runs after the lock is released, so the exception is thrown without the lock
         // held. The exception carries the interface's fully qualified name.
         if (provider == null) {
            String name = ResourceProvider.class.getName();
            Intrinsics.checkNotNullExpressionValue(name, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw new DialogFactoryException(name);
         } else {
            return provider;
         }
      }
   }

   public static final class PrivacyGate {
      /**
       * Both arguments are null-checked first and throw if null. The result is whatever the
       * provider's getSubtitle returns for that context, null included.
       */
      public static String getSubtitle(ResourceProvider provider, Context context) {
         Intrinsics.checkNotNullParameter(provider, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
         Intrinsics.checkNotNullParameter(context, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
         String subtitle = provider.getSubtitle(context);
         return subtitle;
      }
   }

   public static final class IntentHelpers {
      // The channel the app was shipped through: the application meta-data "channel", none when unset
      public static String resolveConfig(ResourceProvider provider, Context context) {
         return app.device.info.ContextProvider.getString("channel", "");
      }
   }
}
