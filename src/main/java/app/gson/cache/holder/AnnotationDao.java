/*
 * Holds three lazily built Gson instances and routes JSON serialization through them: a default
 * one, a pretty-printing one, and one with HTML escaping disabled. Each Lazy runs its factory on
 * the first getValue call and then reuses that instance.
 */
package app.gson.cache.holder;

import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AnnotationDao {
   public static final Lazy INSTANCE;
   public static final Lazy baseUrl;
   public static final Lazy refreshObservable;

   public static final Gson INSTANCE() {
      return (Gson)INSTANCE.getValue();
   }

   public static final Gson baseUrl() {
      return (Gson)baseUrl.getValue();
   }

   public static final Gson refreshObservable() {
      return (Gson)refreshObservable.getValue();
   }

   /**
    * True picks the default-configured Gson, false the pretty-printing one.
    */
   public static final Gson select(boolean plain) {
      return plain ? INSTANCE() : baseUrl();
   }

   public static final String toJson(Object value, boolean plain) {
      return select(plain).toJson(value);
   }

   /**
    * With no flag, serialization uses the instance that writes characters such as < and & without
    * escaping them.
    */
   public static final String toJson(Object value) {
      return refreshObservable().toJson(value);
   }

   // Default-argument bridge: bit 0 of the mask means "plain" was omitted and defaults to true.
   public static String toJson$default(Object value, boolean plain, int mask, Object marker) {
      if ((mask & 1) != 0) {
         plain = true;
      }

      return toJson(value, plain);
   }

   static {
      INSTANCE = LazyKt.lazy(PlainGsonFactory.baseUrl);
      baseUrl = LazyKt.lazy(NestedGsonFactory.baseUrl);
      refreshObservable = LazyKt.lazy(ConfiguredGsonFactory.baseUrl);
   }
}
