/* Stand-in for the HTTP SDK's cookie cache (net.storage), which no registry serves: it hands the
 * cookies it keeps for a domain to web pages. The stand-in keeps none, so it has none to hand. */
package net.storage.core.cookie.util;

import android.content.Context;

public final class CookieCache {
    private CookieCache() {
    }

    public static String getCookies(Context context, String domain) {
        return null;
    }
}
