/*
 * Extends the order-page fetching contract with a request call that passes an order, exchange
 * credentials, leverage and a name, answering through a two-argument callback.
 */
package app.order.service.callback;

import com.brilaria.lazyprofit.bean.VipOrder;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public interface AppEnv extends OrderFetcher {
    void request(VipOrder order,
                 String exchange,
                 String apiKey,
                 String apiSecret,
                 int leverage,
                 String koreanName,
                 Function2<? super Boolean, ? super String, Unit> callback);
}
