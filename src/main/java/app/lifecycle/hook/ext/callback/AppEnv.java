/*
 * Dispatches Android activity lifecycle events to optional per-event function fields, and also
 * serves as the ActivityCallbacks object handed to the caller during setup. Each handler checks
 * that the activity is non-null, reads its field once, and invokes the callback only when the
 * field is set. An unset field makes that event a no-op. The register method fills only the
 * started slot.
 */
package app.lifecycle.hook.ext.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Forwards each activity lifecycle event to its callback, if one is set.
 */
public  final  class AppEnv implements ActivityCallbacks, Application.ActivityLifecycleCallbacks {

    /**
     * These fields are public and mutable so callers can assign them directly; null means the
     * matching event is ignored.
     */
    public Function2<? super Activity, ? super Bundle, Unit> onSaveInstanceState;
    public Function1<? super Activity, Unit> onDestroyed;
    public Function1<? super Activity, Unit> onStarted;
    public Function1<? super Activity, Unit> onResumed;
    public Function1<? super Activity, Unit> onPaused;
    public Function1<? super Activity, Unit> onStopped;
    public Function2<? super Activity, ? super Bundle, Unit> onCreated;

    @Override
    public void onActivityCreated( Activity act,  Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(act, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // Copying the field into a local means a reassignment to null between the check and the
        // call cannot cause a NullPointerException.
        Function2<? super Activity, ? super Bundle, Unit> its = this.onCreated;
        if (its != null) {
            // The bundle is passed through unchecked, since Android supplies null when the
            // activity has no saved state.
            its.invoke(act, bundle);
        }
    }

    @Override
    public void onActivityDestroyed( Activity act) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(act, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        Function1<? super Activity, Unit> its = this.onDestroyed;
        if (its != null) {
            its.invoke(act);
        }
    }

    @Override
    public void onActivityPaused( Activity act) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(act, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        Function1<? super Activity, Unit> its = this.onPaused;
        if (its != null) {
            its.invoke(act);
        }
    }

    @Override
    public void onActivityResumed( Activity act) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(act, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        Function1<? super Activity, Unit> its = this.onResumed;
        if (its != null) {
            its.invoke(act);
        }
    }

    @Override
    public void onActivitySaveInstanceState( Activity act,  Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(act, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // Unlike in onActivityCreated, the bundle is required here; a null bundle throws before
        // the callback runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        Function2<? super Activity, ? super Bundle, Unit> its = this.onSaveInstanceState;
        if (its != null) {
            its.invoke(act, bundle);
        }
    }

    @Override
    public void onActivityStarted( Activity act) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(act, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        Function1<? super Activity, Unit> its = this.onStarted;
        if (its != null) {
            its.invoke(act);
        }
    }

    @Override
    public void onActivityStopped( Activity act) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(act, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        Function1<? super Activity, Unit> its = this.onStopped;
        if (its != null) {
            its.invoke(act);
        }
    }

    @Override
    public void register( Function1<? super Activity, Unit> listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.onStarted = listener;
    }
}
