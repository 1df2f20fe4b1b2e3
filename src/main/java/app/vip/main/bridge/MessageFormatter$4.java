package app.vip.main.bridge;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import app.core.log.state.Logger;
import app.ui.dialog.ByteTextHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The goods query failed (the page's godsList): the page hears the failure, the opener that nothing loaded. */
public final class MessageFormatter$4 extends Lambda<Unit> implements Function1<String, Unit> {
    public final IAPCommonApi.IAPCallback callback;
    public final long startTime;
    public final String cachedGoods;
    public final Function1<? super Boolean, Unit> onLoaded;

    public MessageFormatter$4(IAPCommonApi.IAPCallback callback, long startTime, String cachedGoods,
            Function1<? super Boolean, Unit> onLoaded) {
        super(1);
        this.callback = callback;
        this.startTime = startTime;
        this.cachedGoods = cachedGoods;
        this.onLoaded = onLoaded;
    }

    @Override
    public final Unit invoke(String message) {
        Logger.logError(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + message
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - startTime),
                ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        callback.onResult(IAPResult.fail(message));
        if (onLoaded != null) {
            onLoaded.invoke(false);
        }
        return Unit.INSTANCE;
    }
}
