/*
 * Stateless body writer used by EquityLogReporter.toJsonArray. invoke writes the current session's
 * user id and token into the request JSONObject under decoded keys and returns Unit. SessionHolder
 * is read on every call, so the shared INSTANCE sends whatever session is active when the request
 * is built.
 */
package com.brilaria.lazyprofit.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.dialog.ByteTextHelper;
import app.browser.chrome.SessionHolder;

/**
 * Writes the session's user id and token into the request body.
 */
public final class IntRangeCheck extends Lambda implements Function1 {
    public static final IntRangeCheck INSTANCE = new IntRangeCheck();

    public IntRangeCheck() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        try {
            String userId = SessionHolder.Companion.getInstance().getUserId();
            jsonObject.put(ByteTextHelper.toText(new byte[0], new byte[0]), userId);
            // Unlike logId, a null token is not replaced with an empty string here.
            String token = SessionHolder.Companion.getInstance().getToken();
            jsonObject.put(ByteTextHelper.toText(new byte[0], new byte[0]), token);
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
