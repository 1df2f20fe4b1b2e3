/*
 * Stand-in for the JS engine SDK's IAP plugin (com.chaos, not served by a registry): the page's code
 * registers its payment APIs here (one of each kind: goods, WeChat, Alipay; a newer one replaces the older),
 * and the engine's page calls reach them by type. Under Robolectric no JavaScript runs, so only the
 * project's own code (and a test acting as the page) calls getApi.
 */
package com.chaos.plugin.iap;

import com.chaos.plugin.iap.api.AlipayApi;
import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.api.WechatApi;

import java.util.ArrayList;
import java.util.List;

public class IAPPlugin {
    private static final List<IAPCommonApi> APIS = new ArrayList<>();

    public static synchronized void registerApi(IAPCommonApi api) {
        for (Class<?> kind : new Class<?>[]{GoodsApi.class, WechatApi.class, AlipayApi.class}) {
            if (kind.isInstance(api)) {
                APIS.removeIf(kind::isInstance);
            }
        }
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
