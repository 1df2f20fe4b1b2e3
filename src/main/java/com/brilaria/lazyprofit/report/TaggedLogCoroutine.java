/*
 * Body writer for EquityLogReporter.logId. It captures the request time, the MessageFormatter
 * signature and the user id, and invoke writes these three into the request JSONObject under
 * decoded keys. The time is the same millisecond value that logId signed, so the body agrees with
 * the signature.
 */
package com.brilaria.lazyprofit.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.dialog.ByteTextHelper;

/**
 * Writes the time, the signed params and the user id into the request body.
 */
public final class TaggedLogCoroutine extends Lambda implements Function1 {
    public final String $params;
    public final long $time;
    public final String $userId;

    /**
     * params holds the signature string, not the parameter map it was computed from.
     */
    public TaggedLogCoroutine(long time, String params, String userId) {
        super(1);
        this.$time = time;
        this.$params = params;
        this.$userId = userId;
    }

    @Override
    public Object invoke(Object object) {
        JSONObject jsonObject = (JSONObject) object;
        try {
            long time = this.$time;
            jsonObject.put(ByteTextHelper.toText(new byte[0], new byte[0]), time);
            String params = this.$params;
            jsonObject.put(ByteTextHelper.toText(new byte[0], new byte[0]), params);
            String userId = this.$userId;
            jsonObject.put(ByteTextHelper.toText(new byte[0], new byte[0]), userId);
            return Unit.INSTANCE;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
