/*
 * Declares callback-based loading of one page of VIP orders in two variants, each delivering
 * either the page data or an error message string.
 */
package app.order.service.callback;

import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface OrderFetcher {
    void fetchOrderPage(Function1<? super ReturnPageData<VipOrder>, Unit> onSuccess, Function1<? super String, Unit> onError);

    void fetchOrderPageRetry(Function1<? super ReturnPageData<VipOrder>, Unit> onSuccess, Function1<? super String, Unit> onError);
}
