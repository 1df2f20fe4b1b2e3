/*
 * Callback interface whose single method receives a WebPageHost as its result.
 */
package app.browser.chrome.callback;

import app.browser.chrome.WebPageHost;

public interface ResultListener {

    void onResult(WebPageHost host);
}
