package app.vip.main.bridge;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import java.util.HashMap;

import app.core.log.state.Logger;
import app.ui.dialog.ByteTextHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The goods query answered (the page's godsList): hands the page the goods, the fresh ones or else those the
 * cache held when the page asked, and tells the page's opener that the goods loaded.
 */
public final class MessageFormatter$3 extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final String cachedGoods;
    public final IAPCommonApi.IAPCallback callback;
    public final long startTime;
    public final Function1<? super Boolean, Unit> onLoaded;

    public MessageFormatter$3(String cachedGoods, IAPCommonApi.IAPCallback callback, long startTime,
            Function1<? super Boolean, Unit> onLoaded) {
        super(2);
        this.cachedGoods = cachedGoods;
        this.callback = callback;
        this.startTime = startTime;
        this.onLoaded = onLoaded;
    }

    @Override
    public final Unit invoke(Integer code, String goods) {
        Logger.logInfo(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + code
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - startTime),
                ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        HashMap<String, Object> data = new HashMap<>();
        data.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), goods != null ? goods : cachedGoods);
        callback.onResult(IAPResult.success(data));
        if (onLoaded != null) {
            onLoaded.invoke(true);
        }
        return Unit.INSTANCE;
    }
}
