/*
 * Provides the zero-argument factory that WebViewPool's lazy holder runs once, on first access, to
 * build the single shared pool.
 */
package app.browser.chrome.client;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TagLoadCallback extends Lambda<WebViewPool> implements Function0<WebViewPool> {
    public static final TagLoadCallback instance = new TagLoadCallback();

    public TagLoadCallback() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final WebViewPool invoke() {
        return new WebViewPool(null);
    }
}
