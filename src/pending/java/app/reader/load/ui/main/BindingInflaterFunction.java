package app.reader.load.ui.main;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.reader.load.databinding.DownloadDbHelper;
import app.reader.load.StringDecoder;
import KeyStrings.core.CoroutineIntrinsics.ViewBindingInflater;
import KeyStrings.core.Continuation.FunctionReference;

public final class BindingInflaterFunction extends FunctionReference implements ViewBindingInflater {
    public static final BindingInflaterFunction INSTANCE = new BindingInflaterFunction();

    @Override // KeyStrings.core.CoroutineIntrinsics.ViewBindingInflater
    public Object invoke(Object obj, Object obj1, Object obj2) {
        return inflate((LayoutInflater) obj, (ViewGroup) obj1, ((Boolean) obj2).booleanValue());
    }

    public BindingInflaterFunction() {
        super(3, DownloadDbHelper.class, StringDecoder.toText(new byte[]{}, new byte[]{}), StringDecoder.toText(new byte[]{}, new byte[]{}), 0);
    }

    public final DownloadDbHelper inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return DownloadDbHelper.inflate(layoutInflater, viewGroup, z);
    }
}
