/*
 * Keeps a shared weak map from keys to codec tags. register adds or replaces an entry and returns
 * the singleton, so calls can be chained.
 */
package app.codec.zip.cache;

import java.util.WeakHashMap;

public final class CodecRegistry {
   public static final WeakHashMap<Object, CodecTag<?>> entries = new WeakHashMap<>();
   public static final CodecRegistry INSTANCE = new CodecRegistry();

   public final CodecRegistry register(Object key, CodecTag<?> codec) {
      entries.put(key, codec);
      return this;
   }
}
