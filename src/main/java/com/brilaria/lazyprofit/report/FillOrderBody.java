/*
 * Fills a JSONObject with the body of a single-order request, packaged as a one-argument Kotlin
 * function. VipOrderApi.fillOrderBody creates one with the timestamp and signature it has just
 * computed and passes it to ApiClient.requestJson; each invoke writes a fixed sequence of keys.
 */
package com.brilaria.lazyprofit.report;

import com.brilaria.lazyprofit.bean.VipOrder;

import org.json.JSONObject;

import app.ui.dialog.ByteTextHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Every field is final and set once. Repeated invocations therefore write the same captured
 * values, except the order's channel and order ids, which are read from the VipOrder on each call.
 */
public final class FillOrderBody extends Lambda implements Function1 {
    public final String val$secondValue;
    public final String val$sign;
    public final long val$time;
    public final String val$firstValue;
    public final String val$thirdValue;
    public final VipOrder val$order;
    public final int val$type;
    public final String val$lastValue;
    public final String val$sessionId;

    public FillOrderBody(long time, String sign, String sessionId, VipOrder vipOrder, String firstValue, String secondValue, String thirdValue, int type, String lastValue) {
        super(1);
        this.val$time = time;
        this.val$sign = sign;
        this.val$sessionId = sessionId;
        this.val$order = vipOrder;
        this.val$firstValue = firstValue;
        this.val$secondValue = secondValue;
        this.val$thirdValue = thirdValue;
        this.val$type = type;
        this.val$lastValue = lastValue;
    }

    /**
     * The argument must be a JSONObject; any other type throws ClassCastException. The object is
     * filled in place, and Unit.INSTANCE is the function's result.
     */
    @Override
    public Object invoke(Object arg) {
        fillOrderBody((JSONObject) arg);
        return Unit.INSTANCE;
    }

    public final void fillOrderBody(JSONObject json) {
        String channelId;
        String orderId;
        try {
            // The time goes in as a long number, while VipOrderApi signed its String.valueOf form.
            long time = this.val$time;
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), time);
            String sign = this.val$sign;
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), sign);
            String sessionId = this.val$sessionId;
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), sessionId);
            // The ids are read here rather than in the constructor, so a null order fails only at
            // this point, with a NullPointerException.
            channelId = this.val$order.getChannelId();
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), channelId);
            orderId = this.val$order.getOrderId();
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), orderId);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.val$firstValue);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.val$secondValue);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.val$thirdValue);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.val$type);
            // The constant 6 is written under its own key whatever the constructor received.
            int fixedValue = 6;
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), fixedValue);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.val$lastValue);
        } catch (Throwable thrown) {
            // Any throwable from the puts or the getters, checked or not, propagates unchanged
            // instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
