/*
 * Request callback for the user-info fetch that forwards the returned user id to a caller-supplied
 * function. In debug builds it first logs the id. It then calls the function only when the id is
 * non-null and non-empty, so a missing id produces no call. Start, finish and error do nothing, so
 * the caller gets no signal on failure.
 */
package app.bookshelf.adapter.callback;

import android.text.TextUtils;
import android.util.Log;

import app.bridge.core.util.LogConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import sdk.net.cache.core.store.AuthCallback;
import sdk.net.cache.http.callback.RequestCallback;
import app.ui.dialog.ByteTextHelper;

/**
 * User info callback
 * Passes the user id on when it is not empty
 */
public final class CountedLogCoroutine implements RequestCallback<AuthCallback> {

    /**
     * Receives the user id; the constructor casts its wildcard type to a plain one.
     */
    public final Function1<String, Unit> callback;

    public CountedLogCoroutine(Function1<? super String, Unit> callback) {
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public void onSuccess(AuthCallback authCallback) {
        boolean debugEnabled = LogConfig.isDebug();
        if (debugEnabled) {
            Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                    Intrinsics.stringPlus(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                            authCallback != null ? authCallback.userId : null));
        }
        String validToken = authCallback != null ? authCallback.userId : null;
        // Example: an id of null or "" skips the call, while "42" calls the function with "42".
        if (validToken != null && !TextUtils.isEmpty(validToken)) {
            this.callback.invoke(authCallback != null ? authCallback.userId : null);
        }
    }

    /**
     * Called on fetch start
     */
    @Override
    public void onStart() {
    }

    /**
     * Called on fetch finish
     */
    @Override
    public void onFinish() {
    }

    /**
     * Called on fetch error
     */
    @Override
    public void onError(int i, String str) {
    }
}
