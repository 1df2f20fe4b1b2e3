package defPackage;

import android.view.LayoutInflater;

import app.ui.dialog.ByteTextHelper;
import app.reader.ui.databinding.AttributionInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SearchActivity$1 extends FunctionReferenceImpl implements Function1<LayoutInflater, AttributionInfo> {
    public static final SearchActivity$1 INSTANCE = new SearchActivity$1();

    public SearchActivity$1() {
        super(1, AttributionInfo.class, ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public final AttributionInfo invoke(LayoutInflater p1) {
        return AttributionInfo.getApp(p1);
    }
}
