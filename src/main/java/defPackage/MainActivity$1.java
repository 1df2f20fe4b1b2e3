/*
 * Supplies the binding factory as a one-argument function reference: given a LayoutInflater it
 * returns a freshly inflated MainBinding, and its shared INSTANCE is what MainActivity hands to
 * its base class.
 */
package defPackage;

import android.view.LayoutInflater;

import app.ui.binding.MainBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.ui.dialog.ByteTextHelper;

public final class MainActivity$1 extends FunctionReferenceImpl implements Function1 {

    public static final MainActivity$1 INSTANCE = new MainActivity$1();

    public MainActivity$1() {
        super(1, MainBinding.class, ByteTextHelper.format(new byte[]{}, new byte[]{}), ByteTextHelper.format(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public final MainBinding invoke(Object inflater) {
        return MainBinding.inflate((LayoutInflater) inflater);
    }
}
