package app.vip.main.bridge;

import com.teltavik.fread.R;

import app.core.log.state.Logger;
import app.gson.cache.holder.CommonKt;
import app.ui.dialog.ByteTextHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The server's order for a paid purchase answered (MessageFormatter.showToast after the pay result): the order
 * dialog closes; a granted order tells the user and runs onDone (the page's close), a refused one shows why.
 */
public final class MessageFormatter$prepareServerOrder$1 extends Lambda<Unit> implements Function2<Boolean, String, Unit> {
    public final long startTime;
    public final MessageFormatter formatter;
    public final String scene;
    public final String goodsId;
    public final double price;
    public final String orderId;
    public final Function0<Unit> onDone;

    public MessageFormatter$prepareServerOrder$1(long startTime, MessageFormatter formatter, String scene, String goodsId,
            double price, String orderId, Function0<Unit> onDone) {
        super(2);
        this.startTime = startTime;
        this.formatter = formatter;
        this.scene = scene;
        this.goodsId = goodsId;
        this.price = price;
        this.orderId = orderId;
        this.onDone = onDone;
    }

    @Override
    public final Unit invoke(Boolean success, String message) {
        Logger.logInfo(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + orderId
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + success
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - startTime),
                ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        formatter.getLoadingDialog().dismiss();
        if (Boolean.TRUE.equals(success)) {
            CommonKt.showToast(formatter.getActivity(), formatter.getActivity().getString(R.string.cm_vip_get_Equity_success));
            if (onDone != null) {
                onDone.invoke();
            }
        } else {
            CommonKt.showToast(formatter.getActivity(), message);
        }
        return Unit.INSTANCE;
    }
}
