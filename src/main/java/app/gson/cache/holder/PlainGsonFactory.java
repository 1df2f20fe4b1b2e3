/*
 * A zero-argument function that returns a Gson with default settings: compact output with HTML
 * escaping on. AnnotationDao selects it when plain is true or omitted.
 */
package app.gson.cache.holder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlainGsonFactory extends Lambda<Gson> implements Function0<Gson> {
   public static final PlainGsonFactory baseUrl = new PlainGsonFactory();

   public PlainGsonFactory() {
      super(0);
   }

   @Override
   public final Gson invoke() {
      return (new GsonBuilder()).create();
   }
}
