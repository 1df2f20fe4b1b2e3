/*
 * Wraps ReaderPanelBinding.inflate as a Kotlin one-argument function, so a base screen can take
 * the shared INSTANCE and call invoke with a LayoutInflater to get a new panel binding.
 */
package defPackage;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.ReaderPanelBinding;
import app.ui.dialog.ByteTextHelper;

public final class BindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // Arity 1 matches the single LayoutInflater argument; ReaderPanelBinding is the owner
        // class the reference points at.
        super(1, ReaderPanelBinding.class, ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                ByteTextHelper.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public final ReaderPanelBinding invoke(Object p0) {
        // The argument is cast without a check, so anything other than a LayoutInflater fails with
        // ClassCastException.
        return ReaderPanelBinding.inflate((LayoutInflater) p0);
    }
}
