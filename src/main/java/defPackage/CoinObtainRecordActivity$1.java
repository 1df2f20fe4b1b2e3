/*
 * Supplies the function that inflates the list page's view binding from a LayoutInflater. The
 * shared INSTANCE is passed to the activity's base-class constructor. Arity 1 and owner
 * ListPageBinding go to the function reference; its name and signature strings are decoded at
 * construction.
 */
package defPackage;

import android.view.LayoutInflater;

import app.ui.dialog.binding.ListPageBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.ui.dialog.ByteTextHelper;

public final class CoinObtainRecordActivity$1 extends FunctionReferenceImpl implements Function1 {
    public static final CoinObtainRecordActivity$1 INSTANCE = new CoinObtainRecordActivity$1();
    
    public CoinObtainRecordActivity$1() {
        super(1, ListPageBinding.class, ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                ByteTextHelper.decode(new byte[]{}, new byte[]{}), 0);
    }
    
    @Override
    public final ListPageBinding invoke(Object layoutInflater) {
        // The argument must be a LayoutInflater, or the cast throws ClassCastException.
        return ListPageBinding.inflate((LayoutInflater) layoutInflater);
    }
}
