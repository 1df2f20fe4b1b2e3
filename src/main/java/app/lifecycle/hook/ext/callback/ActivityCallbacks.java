/*
 * Declares one method for handing over a callback that takes an Activity.
 */
package app.lifecycle.hook.ext.callback;

import android.app.Activity;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface ActivityCallbacks {
    void register(Function1<? super Activity, Unit> callback);
}
