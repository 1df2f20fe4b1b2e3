/*
 * Fills a JSONObject with the body of a paged order-list request, packaged as a one-argument
 * Kotlin function created by VipOrderApi.fillPageBody. It writes the values that method signed,
 * plus the signature itself and the keyword.
 */
package com.brilaria.lazyprofit.report;

import org.json.JSONObject;

import app.ui.dialog.ByteTextHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The fields are final, so the same body is written on every invocation.
 */
public final class FillPageBody extends Lambda implements Function1 {
    public final String val$keyword;
    public final String val$sessionId;
    public final String val$sign;
    public final int val$pageNo;
    public final String val$token;
    public final int val$pageSize;
    public final long val$time;

    public FillPageBody(long time, String sign, String sessionId, String token, int pageNo, int pageSize, String keyword) {
        super(1);
        this.val$time = time;
        this.val$sign = sign;
        this.val$sessionId = sessionId;
        this.val$token = token;
        this.val$pageNo = pageNo;
        this.val$pageSize = pageSize;
        this.val$keyword = keyword;
    }

    /**
     * Casts to JSONObject, so any other argument throws ClassCastException, and returns
     * Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object arg) {
        fillPageBody((JSONObject) arg);
        return Unit.INSTANCE;
    }

    public final void fillPageBody(JSONObject json) {
        String sign;
        String sessionId;
        String token;
        try {
            // This literal value is the same one placed in the first signed pair in
            // VipOrderApi.fillPageBody.
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), "");
            long time = this.val$time;
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), time);
            sign = this.val$sign;
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), sign);
            sessionId = this.val$sessionId;
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), sessionId);
            token = this.val$token;
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), token);
            int pageNo = this.val$pageNo;
            // The page number and size go in as JSON numbers, but the signature was computed over
            // their string forms. For example, 2 is written here, while "2" was signed.
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), pageNo);
            int pageSize = this.val$pageSize;
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), pageSize);
            // The keyword is written to the body but is not among the pairs VipOrderApi signs.
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.val$keyword);
        } catch (Throwable thrown) {
            // Any throwable from the puts propagates unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
