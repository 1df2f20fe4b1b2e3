/*
 * Stand-in for the VIP (equity) SDK's equity request (the SDK and its server are not to be had).
 * Billing answers unpaid: the request succeeds and the user holds no equity (an empty JSON list).
 */
package net.http.client.api.equity;

import android.content.Context;

import app.http.client.parser.SimpleCallback;

public final class EquityApi {
    public static final EquityApi INSTANCE = new EquityApi();

    private EquityApi() {
    }

    /** Fetches the equities of the user supaNo. */
    public void fetch(Context context, String supaNo, SimpleCallback<String> callback) {
        callback.onSuccess("[]");
    }
}
