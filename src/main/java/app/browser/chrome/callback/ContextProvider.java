/*
 * Interface whose single method supplies an Android Context to its caller.
 */
package app.browser.chrome.callback;

import android.content.Context;

public interface ContextProvider {

    Context getContext();
}
