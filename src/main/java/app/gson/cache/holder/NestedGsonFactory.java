/*
 * A zero-argument function that creates a Gson which pretty-prints output with line breaks and
 * indentation. AnnotationDao uses it lazily when plain is false.
 */
package app.gson.cache.holder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NestedGsonFactory extends Lambda<Gson> implements Function0<Gson> {
   public static final NestedGsonFactory baseUrl = new NestedGsonFactory();

   public NestedGsonFactory() {
      super(0);
   }

   @Override
   public final Gson invoke() {
      GsonBuilder builder = new GsonBuilder();
      builder.setPrettyPrinting();
      return builder.create();
   }
}
