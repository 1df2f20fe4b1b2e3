/*
 * Shared helpers for building PendingIntents: a lazily computed flags value and a synchronized
 * counter that hands out request codes.
 */
package app.notification.service;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RequestCodes {
   public static final Lazy flagsProvider;
   public static volatile int requestCounter;

   static {
      flagsProvider = LazyKt.lazy(NoOpListener.INSTANCE);
      LazyKt.lazy(BookStoreLoader.INSTANCE);
   }

   public static final int getFlags() {
      return ((Number)flagsProvider.getValue()).intValue();
   }

   /**
    * Synchronized so concurrent callers never get the same code; the counter starts at 0, so the
    * first call returns 1.
    */
   public static final synchronized int nextRequestCode() {
      requestCounter = requestCounter + 1;
      return requestCounter;
   }
}
