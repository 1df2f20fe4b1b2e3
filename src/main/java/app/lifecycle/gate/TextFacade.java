/*
 * Returns the registered TextProvider by delegating to the interface's holder lookup.
 */
package app.lifecycle.gate;

import androidx.annotation.AnyThread;

public final class TextFacade {
   @AnyThread
   public static TextProvider getTextProvider() {
      return TextProvider.HOLDER.getProvider();
   }
}
