/*
 * A Kotlin function reference that inflates a RefreshListBinding. invoke casts its three arguments
 * to a LayoutInflater, a parent ViewGroup and a Boolean attach flag, then forwards them to
 * RefreshListBinding.inflate. The shared INSTANCE can be passed wherever a Function3 is expected.
 */
package app.bookshelf.adapter.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.dialog.ByteTextHelper;
import app.ui.binding.RefreshListBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CategoryFragment$10 extends FunctionReferenceImpl implements Function3 {
    public static final CategoryFragment$10 INSTANCE = new CategoryFragment$10();

    public CategoryFragment$10() {
        // Arity 3 matches invoke and the owner class is RefreshListBinding; the two strings are
        // the reference's name and signature, and the flags are 0.
        super(3, RefreshListBinding.class, ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final RefreshListBinding inflate(LayoutInflater p1, ViewGroup p2, boolean p3) {
        return RefreshListBinding.inflate(p1, p2, p3);
    }
}
