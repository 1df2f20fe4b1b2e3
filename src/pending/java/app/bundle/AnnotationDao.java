/*
 * Reads an AuthResult from CacheStore and pulls fields from it. Each getter returns its field only
 * when resultCode is 1, and null otherwise, including for a null result.
 */
package app.bundle;

import android.content.Context;
import android.text.TextUtils;

import app.account.store.AuthResult;
import app.net.cache.core.auth.CacheStore;

public class AnnotationDao {

    /**
     * Passes the cached result to getAccountId, so a missing or failed result gives null.
     */
    public static String getDeviceId(Context context) {
        AuthResult result = CacheStore.readAuthResult(context);
        return getAccountId(result);
    }

    public static String getToken(AuthResult result) {
        if (result != null && result.resultCode == 1) {
            return result.token;
        }
        return null;
    }

    public static String getSecret(AuthResult result) {
        if (result != null && result.resultCode == 1) {
            return result.secret;
        }
        return null;
    }

    /**
     * Requires tokenState 4 and a non-empty token; unlike the getters, it does not check
     * resultCode.
     */
    public static boolean isTokenValid(AuthResult result) {
        if (result == null) {
            return false;
        }
        if (result.tokenState != 4) {
            return false;
        }
        if (TextUtils.isEmpty(result.token)) {
            return false;
        }
        return true;
    }

    public static String getAccountId(AuthResult result) {
        if (result != null && result.resultCode == 1) {
            return result.accountId;
        }
        return null;
    }

}
