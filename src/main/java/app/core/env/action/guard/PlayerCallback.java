package app.core.env.action.guard;

import android.content.Context;

import app.bookshelf.adapter.callback.AppEnv;
import defPackage.LoginActivity;

import kotlin.jvm.functions.Function0;

/**
 * Runs an action that needs the signed-in user: at once when someone is signed in, else the
 * sign-in screen opens instead. Written from its caller (the comment list's delete).
 */
public final class PlayerCallback {
    public static final PlayerCallback cachedData = new PlayerCallback();

    public final void show(Context context, Function0<?> action) {
        if (AppEnv.INSTANCE.shouldShowDialog()) {
            action.invoke();
        } else {
            LoginActivity.Companion.start(context);
        }
    }
}
