/*
 * Adapts the static AppClock.inflate call into a one-argument Kotlin function, so LoadingActivity
 * can give its base class a way to build the view binding from a LayoutInflater.
 */
package defPackage;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.dialog.ByteTextHelper;
import reader.core.ui.databinding.AppClock;

public final class LoadingActivity$1 extends FunctionReferenceImpl implements Function1 {
    public static final LoadingActivity$1 label = new LoadingActivity$1();

    public LoadingActivity$1() {
        super(1, AppClock.class, ByteTextHelper.toText(new byte[0], new byte[0]), ByteTextHelper.toText(new byte[]{}, new byte[0]), 0);
    }

    @Override
    public final AppClock invoke(Object p1) {
        // The argument is cast to LayoutInflater, so any other type throws ClassCastException.
        return AppClock.inflate((LayoutInflater) p1);
    }
}
