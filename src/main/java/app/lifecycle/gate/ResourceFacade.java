/*
 * Returns the ResourceProvider registered with ServiceRegistry by delegating to the interface's
 * shared holder.
 */
package app.lifecycle.gate;

import androidx.annotation.AnyThread;

public final class ResourceFacade {
   @AnyThread
   public static ResourceProvider getResourceProvider() {
      return ResourceProvider.HOLDER.getProvider();
   }
}
