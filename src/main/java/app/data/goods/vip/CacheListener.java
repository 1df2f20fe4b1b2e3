/*
 * Callback contract signalled when an entry is added or removed, with a release hook.
 */
package app.data.goods.vip;

import app.browser.chrome.callback.ContextProvider;

public interface CacheListener {
   void onEntryAdded(ContextProvider context);

   void onEntryRemoved(ContextProvider context);

   void release();
}
