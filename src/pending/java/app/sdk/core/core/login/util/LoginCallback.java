/*
 * Runs asynchronous login requests for one provider, identified by the int baseUrl, and reports
 * progress to a LoginListener. There are three request paths: two token logins (doLogin and
 * performLogin) and a credential login (loginWithCredentials). Each dispatches through a new
 * RequestDispatcher, and its callback calls onPrepareFinish before onLoginSuccess or
 * onLoginFailed. onRestore keeps the restored Bundle in SUCCESS_CODE, and prepare later reads it
 * to choose the credential path or the token path. The AuthResult in refreshObservable is shared
 * state: the credential path fills it, and performLogin reuses it, or loads it from CacheStore
 * when it is null.
 */
package app.sdk.core.core.login.util;

import android.os.Bundle;
import android.text.TextUtils;
import app.login.core.BaseAuthCallback;
import app.login.core.ContextProvider;
import app.login.core.LoginListener;
import app.account.store.AuthResult;
import app.sdk.core.core.storage.CacheStore;
import app.sdk.core.core.tracking.EventTracker;
import app.sdk.core.net.util.RequestCallback;
import app.ui.dialog.ByteTextHelper;

public class LoginCallback extends BaseAuthCallback {
    /**
     * Auth result carried between requests. It is null until loginWithCredentials succeeds or
     * performLogin loads it from CacheStore, and once set, this class never reloads it from the
     * cache.
     */
    public AuthResult refreshObservable;
    /**
     * Bundle handed to onRestore. Null means prepare has nothing to resume and finishes at once.
     */
    public Bundle SUCCESS_CODE;

    public LoginCallback(ContextProvider contextProvider, int baseUrl) {
        super(contextProvider, baseUrl);
    }

    /**
     * Token login that bypasses refreshObservable. Unlike performLogin it fires no onPrePrepare,
     * so prepare fires that itself before calling here.
     */
    public final void doLogin(String token, boolean useGoogle, LoginListener listener) {
        EventTracker.INSTANCE.trackBaseUrl(baseUrl);

        new RequestDispatcher(contextProvider.getContext()).loadTokenAsync(token, useGoogle, baseUrl, ByteTextHelper.toText(new byte[]{}, new byte[]{}), new RequestCallback<AuthResult>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(baseUrl);
                }
            }

            @Override
            public void onSuccess(AuthResult result) {
                // Only the non-Google branch persists the result; with useGoogle true the listener
                // still gets it but nothing is saved.
                if (!useGoogle) {
                    result.save(contextProvider.getContext(), result);
                }
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(result);
                }
            }

            @Override
            public void onError(int code, String error) {
                // The error is tracked before the listener is told, and it is tracked even when no
                // listener was given.
                EventTracker.INSTANCE.trackError(baseUrl, code, error);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(code, error);
                }
            }

            @Override
            public void onFinish() {
            }
        });

    }


    @Override
    public void login(String token, LoginListener listener) {
        // Always takes the non-Google branch, so a successful result is always saved via
        // result.save.
        performLogin(token, false, listener);
    }




    // Continues a login from the arguments saved in onRestore.
    @Override
    public void prepare(LoginListener callback) {
        if (callback != null) {
            callback.onPrePrepare(baseUrl);
        }
        if (SUCCESS_CODE == null) {
            if (callback != null) {
                callback.onPrepareFinish();
            }
            return;
        }

        // Bundle.getString yields null for a missing key, and TextUtils.isEmpty treats null as
        // empty, so a bundle without these entries falls through to the token keys.
        String code1 = SUCCESS_CODE.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        String code2 = SUCCESS_CODE.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // The credential pair wins over a token: when both are stored, only loginWithCredentials
        // runs.
        if (!TextUtils.isEmpty(code1)) {
            loginWithCredentials(code1, code2, callback);
            return;
        }

        String token = SUCCESS_CODE.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // getBoolean defaults to false when the key is absent.
        boolean useGoogle = SUCCESS_CODE.getBoolean(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // Example: with no first credential string, a token of "abc" and the flag absent, this
        // calls doLogin("abc", false, callback), so a successful result is saved.
        if (!TextUtils.isEmpty(token)) {
            doLogin(token, useGoogle, callback);
        } else if (callback != null) {
            callback.onPrepareFinish();
        }
    }


    /**
     * Credential login. It logs one event before the request and another on success or failure.
     * The result is kept in refreshObservable rather than saved with result.save, so a later
     * performLogin passes it to loadAsync instead of reading CacheStore.
     */
    public final void loginWithCredentials(String code1, String code2, LoginListener callback) {
        Bundle eventData = new Bundle();
        eventData.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        eventData.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        eventData.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        EventTracker.INSTANCE.logEvent(eventData);

        new RequestDispatcher(contextProvider.getContext()).loadCredentialsAsync(code1, baseUrl, ByteTextHelper.toText(new byte[]{}, new byte[]{}), code2, new RequestCallback<AuthResult>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onPreLogin(baseUrl);
                }
            }

            @Override
            public void onSuccess(AuthResult result) {
                Bundle successData = new Bundle();
                successData.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                successData.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                successData.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                successData.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                EventTracker.INSTANCE.logEvent(successData);
                // Overwrites any earlier result, including one loaded from CacheStore.
                refreshObservable = result;
                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoginSuccess(result);
                }
            }

            @Override
            public void onError(int code, String error) {
                Bundle errorData = new Bundle();
                errorData.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                errorData.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                errorData.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                errorData.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                EventTracker.INSTANCE.logEvent(errorData);
                if (callback != null) {
                    callback.onPrepareFinish();
                    // On failure, refreshObservable keeps whatever it held before.
                    callback.onLoginFailed(code, error);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Token login that passes refreshObservable to loadAsync. It fires onPrePrepare itself, then
     * onPreLogin when the request starts.
     */
    public void performLogin(String token, boolean useGoogle, LoginListener callback) {
        if (callback != null) {
            callback.onPrePrepare(baseUrl);
        }

        EventTracker.INSTANCE.trackBaseUrl(baseUrl);

        // Lazily load the cached auth result before the request.
        if (refreshObservable == null) {
            refreshObservable = CacheStore.create(contextProvider.getContext());
        }

        new RequestDispatcher(contextProvider.getContext()).loadAsync(refreshObservable, token, useGoogle, baseUrl, new RequestCallback<AuthResult>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onPreLogin(baseUrl);
                }
            }

            @Override
            public void onSuccess(AuthResult result) {
                if (!useGoogle) {
                    result.save(contextProvider.getContext(), result);
                }
                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoginSuccess(result);
                }
            }

            @Override
            public void onError(int code, String error) {
                EventTracker.INSTANCE.trackError(baseUrl, code, error);

                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoginFailed(code, error);
                }
            }

            @Override
            public void onFinish() {
            }
        });

    }

    @Override
    public void onRestore(Bundle bundle, LoginListener listener) {
        // Assigned before super.onRestore runs, so any code the superclass reaches from there
        // already sees the new bundle.
        SUCCESS_CODE = bundle;
        super.onRestore(bundle, listener);
    }
}
