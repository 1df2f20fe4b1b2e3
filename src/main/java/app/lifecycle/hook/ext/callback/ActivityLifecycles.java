/*
 * Builds an AppEnv dispatcher, lets the caller configure it through its ActivityCallbacks view,
 * then registers it with the Application so that lifecycle events reach the configured callbacks.
 */
package app.lifecycle.hook.ext.callback;

import android.app.Application;

import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public  final  class ActivityLifecycles {
    public static final void register( Application $this$register,  Function1<? super ActivityCallbacks, Unit> callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$register, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // Let the caller set its callbacks before the dispatcher is registered.
        AppEnv appEnv = new AppEnv();
        callback.invoke(appEnv);
        // Each call registers a new dispatcher, so calling this twice makes both dispatchers
        // receive every event.
        $this$register.registerActivityLifecycleCallbacks(appEnv);
    }
}
