/*
 * Keeps one LoginCallback in a static volatile field so callers outside a view model store can
 * share it. getLoginCallback returns that object, building it through createLoginCallback the
 * first time it finds the field null.
 */
package app.reader.settings.init;

import android.app.Application;

public final class AppContext {

    public static volatile LoginCallback loginCallback;
    public final static AppContext INSTANCE = new AppContext();

    // Returns the shared instance, creating it on first use
    public final LoginCallback getLoginCallback(Application application) {
        LoginCallback loginCallback = AppContext.loginCallback;
        if (loginCallback == null) {
            loginCallback = createLoginCallback(application);
            // Storing the new object means later calls return it instead of building another.
            AppContext.loginCallback = loginCallback;
        }
        return loginCallback;
    }


    public final LoginCallback createLoginCallback(Application application) {
        return new LoginCallback(application);
    }

}
