/*
 * Handles a purchase result that arrives as an integer code and a result string. The result and
 * product id are put into a map and sent to the wrapped IAP callback as a success result, whatever
 * the code. It then joins the ids and prices of the goods in VipGoodsStore into two strings and
 * logs them. It gives those strings, an elapsed time and the product id to PurchaseTracker.
 * Finally it invokes the completion function with true.
 */
package app.browser.chrome.iap;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.brilaria.lazyprofit.bean.VipGoods;

import java.util.HashMap;

import app.vip.store.lazy.VipGoodsStore;
import app.core.log.state.Logger;
import app.browser.chrome.util.PurchaseTracker;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.ui.dialog.ByteTextHelper;

public final class IapResultCallback extends Lambda implements Function2 {
    public final IAPCommonApi.IAPCallback val$callback;
    public final Function1<Boolean, Unit> val$onDone;
    public final String val$productId;
    public final long val$startTime;

    public IapResultCallback(String productId, IAPCommonApi.IAPCallback callback, long startTime, Function1<? super Boolean, Unit> onDone) {
        this.val$productId = productId;
        this.val$callback = callback;
        this.val$startTime = startTime;
        this.val$onDone = (Function1<Boolean, Unit>) onDone;
        super(2);
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // The first argument is read as any Number and narrowed to int; a null in either position,
        // or a non-String second argument, throws before any work is done.
        handleResult(((Number) arg1).intValue(), (String) arg2);
        return Unit.INSTANCE;
    }

    public final void handleResult(int code, String result) {
        HashMap<String, Object> hashMap = new HashMap<>();
        Logger.debug(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + result, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        Logger.debug(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.val$productId, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        hashMap.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), result);
        hashMap.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.val$productId);
        // The wrapped callback is notified before the goods summary is built, so it does not wait
        // on the store lookup or tracking calls.
        this.val$callback.onResult(IAPResult.success(hashMap));
        StringBuilder goodsIds = new StringBuilder();
        StringBuilder prices = new StringBuilder();
        // A null goods list leaves both builders empty, so empty strings are logged, reported and
        // recorded.
        Iterable<VipGoods> goodsList = VipGoodsStore.INSTANCE.getGoodsList();
        // Join the ids and prices of all goods, separated after the first entry
        if (goodsList != null) {
            int index = 0;
            for (Object next : goodsList) {
                int nextIndex = index + 1;
                // The index can only become negative after passing Integer.MAX_VALUE; Kotlin's
                // throwIndexOverflow then throws instead of continuing with a wrapped index.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                VipGoods vipGoods = (VipGoods) next;
                // For three goods with ids a, b, c the result is a, separator, b, separator, c;
                // the price string is built in step, so positions match.
                if (index != 0) {
                    goodsIds.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    prices.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                goodsIds.append(vipGoods.getGoodsId());
                prices.append(vipGoods.getPrice());
                index = nextIndex;
            }
        }
        Logger.debug(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + goodsIds, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        Logger.debug(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + prices, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // Code 1 reports a duration of 0; any other code reports elapsed milliseconds, so a start
        // of 2000 and a current time of 5000 report 3000.
        PurchaseTracker.report(code == 1 ? 0 : System.currentTimeMillis() - this.val$startTime, this.val$productId, ByteTextHelper.toText(new byte[]{}, new byte[]{}), goodsIds.toString(), prices.toString());
        PurchaseTracker.record(this.val$productId, prices.toString());
        // The completion function always receives true here, on every path that reaches this line.
        this.val$onDone.invoke(Boolean.TRUE);
    }
}
