package app.reader.load.ui.main;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DownloadDbHelper;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.ui.dialog.ByteTextHelper;

public final class BindingInflaterFunction extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflaterFunction INSTANCE = new BindingInflaterFunction();

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj1, Object obj2) {
        return inflate((LayoutInflater) obj, (ViewGroup) obj1, ((Boolean) obj2).booleanValue());
    }

    public BindingInflaterFunction() {
        super(3, DownloadDbHelper.class, ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0);
    }

    public final DownloadDbHelper inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return DownloadDbHelper.inflate(layoutInflater, viewGroup, z);
    }
}
