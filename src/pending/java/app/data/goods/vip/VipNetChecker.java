/*
 * Submits VIP orders asynchronously through a VipOrderApi store configured with the default
 * endpoint's base URL and API key. execute logs the order id and launches VipNetChecker$1. That
 * lambda runs the store's submitOrder on the IO dispatcher and reports the outcome through the
 * callback.
 */
package app.data.goods.vip;

import com.brilaria.lazyprofit.bean.VipOrder;

import com.brilaria.lazyprofit.report.VipOrderApi;
import app.data.goods.callback.Callback;
import app.data.goods.config.Endpoint;
import app.core.log.state.Logger;
import app.ui.dialog.ByteTextHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class VipNetChecker extends OrderPageLoader implements Callback {

    public VipNetChecker() {
        // The store is set here because VipNetChecker$1$1 reads it through getStore() on every
        // execute.
        this.setStore(new VipOrderApi(Endpoint.DEFAULT.getBaseUrl(), Endpoint.DEFAULT.getApiKey()));
    }

    @Override
    public void execute(VipOrder order, String userId, String userName, String sign, int pageNo, String source, Function2<? super Boolean, ? super String, Unit> callback) {
        Logger.debug(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + order.getOrderId() + " ", ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // The lambda is built with a null completion and handed to launch, which starts it as a
        // coroutine.
        this.launch(new VipNetChecker$1(callback, this, order, userId, userName, sign, pageNo, source, null));
    }

}
