/*
 * Request callback for the session check started by AppEnv.checkLogin. Success reports true to the
 * caller's function and then starts a login handled by LoginCallbackAdapter$1$1. An error reports
 * false and starts nothing. Start and finish do nothing.
 */
package app.bookshelf.adapter.callback;

import app.bridge.core.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sdk.net.cache.core.store.SessionInfo;
import sdk.net.cache.core.store.CacheStore;
import sdk.net.cache.http.callback.RequestCallback;

/**
 * Login check callback
 * Reports the result and logs in on success
 */
public final class SyncCallback implements RequestCallback<SessionInfo> {

    public final Function1<Boolean, Unit> callback;

    public SyncCallback(Function1<? super Boolean, Unit> callback) {
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    /**
     * Handle check success
     */
    @Override
    public void onSuccess(SessionInfo sessionInfo) {
        Function1<Boolean, Unit> loginListener = this.callback;
        // True is reported before the login starts, so it means the session check passed, not that
        // the login succeeded.
        loginListener.invoke(Boolean.TRUE);
        CacheStore.login(AppUtils.getApp(), new LoginCallbackAdapter$1$1());
    }

    /**
     * Handle check failure
     */
    @Override
    public void onError(int errorCode, String message) {
        // The function is invoked without a null check, so checkLogin must be given a non-null
        // one.
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onStart() {
    }
}
