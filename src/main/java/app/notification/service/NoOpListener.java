/*
 * Kotlin Function0 singleton that supplies the PendingIntent flags integer, chosen by SDK level.
 * RequestCodes computes it once through a lazy delegate.
 */
package app.notification.service;

import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpListener extends Lambda<Integer> implements Function0<Integer> {
   public static final NoOpListener INSTANCE;

   static {
      NoOpListener instance = new NoOpListener();
      INSTANCE = instance;
   }

   // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT on API 23+, FLAG_UPDATE_CURRENT before
   @Override
   public final Integer invoke() {
      // API 23 is the first level where FLAG_IMMUTABLE exists.
      if(Build.VERSION.SDK_INT >= 23) {
         return 201326592;
      } else {
         return 134217728;
      }
   }

   public NoOpListener() {
      super(0);
   }
}
