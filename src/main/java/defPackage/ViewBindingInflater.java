/*
 * Wraps CommentListBinding.inflate as a one-argument function object. Code that takes a Function1
 * from LayoutInflater to binding can then create the comment list's view binding. The shared
 * INSTANCE holds no state, and each call inflates a new binding.
 */
package defPackage;

import android.view.LayoutInflater;

import app.core.feature.ui.CommentListBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.ui.dialog.ByteTextHelper;

public final class ViewBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final ViewBindingInflater INSTANCE = new ViewBindingInflater();
    
    @Override
    public final CommentListBinding invoke(Object layoutInflater) {
        // The argument must be a LayoutInflater, or a ClassCastException is thrown before
        // inflation.
        return CommentListBinding.inflate((LayoutInflater) layoutInflater);
    }
    public ViewBindingInflater() {
        // Supplies arity 1 and CommentListBinding as the owning class, plus name and signature
        // text and a flags value of 0. These form the reference's metadata and do not affect what
        // invoke returns.
        super(1, CommentListBinding.class, ByteTextHelper.toText(new byte[]{}, new byte[]{}),
            ByteTextHelper.toText(new byte[]{}, new byte[]{}),
            0);
    }
}
