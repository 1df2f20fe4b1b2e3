/*
 * Request callback for the user-info fetch started by AppEnv.init. On either outcome it starts a
 * login through LoginCallbackAdapter$2$1, carrying the returned text and the user id read before
 * the fetch. Start and finish are relayed to the optional Callback2.
 */
package app.bookshelf.adapter.callback;

import android.content.Context;

import sdk.net.cache.core.store.CacheStore;
import sdk.net.cache.http.callback.RequestCallback;

/**
 * Initialization callback
 */
public final class IntRangeCheck implements RequestCallback<String> {

    public final Callback2 callback;
    public final Context context;
    /**
     * User id cached before the fetch; the login callback compares it with the new login's id to
     * detect a user change.
     */
    public final String userId;

    public IntRangeCheck(Callback2 callback, Context context, String userId) {
        this.callback = callback;
        this.context = context;
        this.userId = userId;
    }

    /**
     * Called on initialization start
     */
    @Override
    public void onStart() {
        Callback2 cb = this.callback;
        // The callback is optional, so each relay checks it for null.
        if (cb != null) {
            cb.onStart();
        }
    }

    /**
     * Called on initialization finish
     */
    @Override
    public void onFinish() {
        Callback2 cb = this.callback;
        if (cb != null) {
            cb.onFinish();
        }
    }

    /**
     * Called on successful user info fetch
     */
    @Override
    public void onSuccess(String info) {
        Context appContext = context.getApplicationContext();
        CacheStore.login(appContext, new LoginCallbackAdapter$2$1(callback, info, userId));
    }

    /**
     * Called on error; continues with the message
     */
    @Override
    public void onError(int errorCode, String message) {
        // An error still leads to a login, with the error message taking the place of the fetched
        // info.
        onSuccess(message);
    }
}
