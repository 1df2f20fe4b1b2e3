/*
 * Stand-in for the Huawei ads identifier SDK (not served by a registry): the device reports no
 * advertising id, so getAdvertisingIdInfo answers null.
 */
package com.huawei.hms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) {
        return null;
    }

    public static final class Info {
        public String getId() {
            return null;
        }
    }
}
