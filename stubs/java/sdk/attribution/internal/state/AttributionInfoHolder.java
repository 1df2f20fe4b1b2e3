/*
 * Stand-in for the attribution SDK's status holder (not served; no attribution SDK answers in this app, see
 * App.getAttribution): the attribution is never ready.
 */
package sdk.attribution.internal.state;

import android.content.Context;

public final class AttributionInfoHolder {
    public static final Companion Companion = new Companion();
    private static final AttributionInfoHolder instance = new AttributionInfoHolder();

    public int getStatus(Context context) {
        return 0;
    }

    public static final class Companion {
        public AttributionInfoHolder get() {
            return instance;
        }
    }
}
