/*
 * Supplies the view-binding factory for the search screen: a singleton function reference whose
 * invoke takes a LayoutInflater and returns the AttributionInfo it inflates, and it is handed to
 * the base activity's constructor.
 */
package defPackage;

import android.view.LayoutInflater;

import app.ui.dialog.ByteTextHelper;
import app.ui.binding.AttributionInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SearchActivity$1 extends FunctionReferenceImpl implements Function1 {
    public static final SearchActivity$1 INSTANCE = new SearchActivity$1();

    public SearchActivity$1() {
        super(1, AttributionInfo.class, ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public final Object invoke(Object p1) {
        return AttributionInfo.inflate((LayoutInflater) p1);
    }
}
