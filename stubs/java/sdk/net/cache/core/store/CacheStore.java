/*
 * Stand-in for the accounts SDK's session store and phone sign-in (the SDK is not served by a
 * registry and its server can't be had). Only what the app calls. Nobody is signed in at the
 * start, and nothing signs anyone in by itself: a session begins only after verifyCode accepted
 * the code that sendCode issued for that phone (no SMS leaves this machine: sentCode(phone) is
 * where the message would arrive) and login() then takes it up. The session lives in memory;
 * signing out and deleting the account end it.
 */
package sdk.net.cache.core.store;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import app.account.store.AuthResult;
import app.login.core.LoginListener;
import sdk.net.cache.http.callback.RequestCallback;

public final class CacheStore {
    private static final Map<String, String> sentCodes = new HashMap<>();
    private static final Random random = new Random();
    private static AuthResult session;
    private static AuthResult verified;

    private CacheStore() {
    }

    /** The signed-in account, or null. */
    public static synchronized AuthResult getCachedData(Context context) {
        return session;
    }

    public static synchronized boolean isLoggedIn(Context context) {
        return session != null && !session.isExpired();
    }

    /** Takes up the account whose code was verified; else keeps the current session; else fails. */
    public static void login(Context context, LoginListener listener) {
        AuthResult result;
        synchronized (CacheStore.class) {
            if (verified != null) {
                session = verified;
                verified = null;
            }
            result = isLoggedIn(context) ? session : null;
        }
        listener.onPreLogin(0);
        if (result != null) {
            listener.onLoginSuccess(result);
        } else {
            listener.onLoginFailed(-1, "");
        }
    }

    /**
     * Deletes the signed-in account (the app calls it through AppEnv.checkLogin, from the
     * delete-account page): its session ends. Fails when nobody is signed in.
     */
    public static void loginWithListener(Context context, RequestCallback<SessionInfo> callback) {
        callback.onStart();
        AuthResult current = isLoggedIn(context) ? endSession() : null;
        if (current == null) {
            callback.onError(-1, "");
        } else {
            SessionInfo info = new SessionInfo();
            info.userId = current.userId;
            callback.onSuccess(info);
        }
        callback.onFinish();
    }

    /** The SDK's user info (the user id), or an error when nobody is signed in. */
    public static void fetchUserInfo(Context context, RequestCallback<String> callback) {
        callback.onStart();
        AuthResult current = getCachedData(context);
        if (current == null) {
            callback.onError(-1, "");
        } else {
            callback.onSuccess(current.userId);
        }
        callback.onFinish();
    }

    /** Signs the account out: its session ends. */
    public static void logout(Context context) {
        endSession();
    }

    private static synchronized AuthResult endSession() {
        AuthResult current = session;
        session = null;
        return current;
    }

    /** Issues a sign-in code for the phone; the listener hears that it was sent. */
    public static void sendCode(Context context, String phone, LoginListener listener) {
        listener.onPrePrepare(0);
        synchronized (CacheStore.class) {
            sentCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        }
        listener.onLoginSuccess(new AuthResult());
        listener.onPrepareFinish();
    }

    /** The code last issued for the phone (where the SMS would arrive), or null. */
    public static synchronized String sentCode(String phone) {
        return sentCodes.get(phone);
    }

    /** Accepts the code issued for the phone; login() then signs that account in. */
    public static void verifyCode(Context context, String phone, String code, RequestCallback<String> callback) {
        callback.onStart();
        boolean ok;
        synchronized (CacheStore.class) {
            ok = code != null && code.equals(sentCodes.get(phone));
            if (ok) {
                sentCodes.remove(phone);
                AuthResult result = new AuthResult();
                result.userId = phone;
                result.token = Long.toHexString(random.nextLong());
                verified = result;
            }
        }
        if (ok) {
            callback.onSuccess(phone);
        } else {
            callback.onError(-1, "");
        }
        callback.onFinish();
    }
}
