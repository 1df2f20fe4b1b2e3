package app.bookshelf.adapter.callback;

import android.content.Context;

import app.bridge.core.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sdk.net.cache.core.store.AnnotationDao;
import app.account.store.AuthResult;
import sdk.net.cache.core.store.CacheStore;


/**
 * App Environment Manager
 * Manages login state and user session.
 */
public final class AppEnv {

    public static boolean initialized = false;
    public static final AppEnv INSTANCE = new AppEnv();

    /**
     * Calls init, passing a null callback when bit 2 of the mask is set.
     * @param appEnv Target instance
     * @param context Context
     * @param callback Optional callback
     * @param i Default-argument mask
     */
    public static void init$default(AppEnv appEnv, Context context, Callback2 callback, int i, Object obj) {
        if ((i & 2) != 0) {
            callback = null;
        }
        appEnv.init(context, callback);
    }

    /** Calls logout, passing a null callback when bit 2 of the mask is set. */
    public static void logout$default(AppEnv appEnv, Context context, Callback2 callback, int i, Object obj) {
        if ((i & 2) != 0) {
            callback = null;
        }
        appEnv.logout(context, callback);
    }

    /**
     * Sign the user out, then sync the session as init does (the app-wide login event follows).
     */
    public final void logout(Context context, Callback2 callback) {
        CacheStore.logout(context);
        init(context, callback);
    }

    /**
     * Set the login-in-progress state.
     */
    public final void setInitialized(boolean flag) {
        initialized = flag;
    }

    /**
     * Get the cached user id.
     * Starts a login when nothing is cached.
     * @return The cached user id, or null
     */
    public final String refreshObservable() {
        Context context = AppUtils.getApp();
        if (context == null) {
            return null;
        }
        
        String username = null;
        try {
            AuthResult authResult = CacheStore.getCachedData(AppUtils.getApp());
            if (authResult == null) {
                start(AppUtils.getApp());
            } else {
                username = authResult.userId;
            }
        } catch (Exception ignored) {
        }
        return username;
    }

    /** The cached user id, as the screens report it (see refreshObservable). */
    public static String getApp() {
        return INSTANCE.refreshObservable();
    }

    /**
     * Returns true if a cached login exists and has not expired.
     */
    public final boolean shouldShowDialog() {
        boolean shouldShow = false;
        try {
            AuthResult authResult = CacheStore.getCachedData(AppUtils.getApp());
            if (authResult != null && !authResult.isExpired()) {
                shouldShow = true;
            }
        } catch (AssertionError | Exception ignored) {
        }
        return shouldShow;
    }

    /**
     * Fetch user information, then log in with optional callback.
     * @param context Context
     * @param callback Optional callback for the result
     */
    public final void init(Context context, Callback2 callback) {
        if (context == null) return;

        String userId = refreshObservable();
        CacheStore.fetchUserInfo(context.getApplicationContext(), new IntRangeCheck(callback, context, userId));
    }

    /**
     * Start a login unless one is in progress or the user is already logged in.
     * @param context Context
     */
    public final synchronized void start(Context context) {
        if (initialized) return;
        
        Context appContext = context;
        if (CacheStore.isLoggedIn(appContext)) {
            initialized = false;
            return;
        }

        initialized = true;
        CacheStore.login(context, new TaggedLogCoroutine());
    }

    /**
     * Fetch user information.
     * @param callback Receives the user id when it is not empty
     */
    public final void fetchUserInfo(Function1<? super String, Unit> callback) {
        new AnnotationDao(AppUtils.getApp())
            .getAnnotations(new CountedLogCoroutine(callback));
    }

    /**
     * Check login status asynchronously with callback.
     * @param callback Callback with login result (true = success, false = failure)
     */
    public final void checkLogin(Function1<? super Boolean, Unit> callback) {
        CacheStore.loginWithListener(AppUtils.getApp(), new SyncCallback(callback));
    }
}
