/*
 * Stand-in for the attribution SDK's endpoint lookup (not served; no attribution SDK answers in this app, see
 * App.getAttribution): it knows no endpoint.
 */
package sdk.attribution.internal.dispatch;

import android.content.Context;

public final class SortKeyExtractor {

    public static final class LifecycleDispatcher {
        public static String resolve(Context context) {
            return null;
        }
    }
}
