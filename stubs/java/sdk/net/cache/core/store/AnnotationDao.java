/*
 * Stand-in for the accounts SDK's user-info request (the SDK is not served by a registry): it
 * answers with the signed-in user of CacheStore, or an error when nobody is signed in.
 */
package sdk.net.cache.core.store;

import android.content.Context;

import app.account.store.AuthResult;
import sdk.net.cache.http.callback.RequestCallback;

public class AnnotationDao {
    public final Context context;

    public AnnotationDao(Context context) {
        this.context = context;
    }

    public void getAnnotations(RequestCallback<AuthCallback> callback) {
        callback.onStart();
        AuthResult session = CacheStore.getCachedData(context);
        if (session == null) {
            callback.onError(-1, "");
        } else {
            AuthCallback info = new AuthCallback();
            info.userId = session.userId;
            callback.onSuccess(info);
        }
        callback.onFinish();
    }
}
