/*
 * Stand-in for the JS engine SDK's IAP plugin (com.chaos, not served by a registry): the page's code
 * registers its payment APIs here, and the engine's page calls reach them by type. Under Robolectric no
 * JavaScript runs, so nothing but the project's own code (and a test acting as the page) calls getApi.
 */
package com.chaos.plugin.iap;

import com.chaos.plugin.iap.api.IAPCommonApi;

import java.util.ArrayList;
import java.util.List;

public class IAPPlugin {
    private static final List<IAPCommonApi> APIS = new ArrayList<>();

    public static synchronized void registerApi(IAPCommonApi api) {
        APIS.remove(getApi(api.getClass().getSuperclass()));
        APIS.add(api);
    }

    public static synchronized <T> T getApi(Class<T> type) {
        for (int i = APIS.size() - 1; i >= 0; i--) {
            if (type.isInstance(APIS.get(i))) {
                return type.cast(APIS.get(i));
            }
        }
        return null;
    }
}
