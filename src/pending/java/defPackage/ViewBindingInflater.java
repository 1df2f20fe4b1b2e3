package defPackage;

import android.view.LayoutInflater;

import app.ui.dialog.StringDecoder;
import app.ui.dialog.binding.CommentListBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewBindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, CommentListBinding> {
    public static final ViewBindingInflater INSTANCE = new ViewBindingInflater();
    
    @Override
    public final CommentListBinding invoke(LayoutInflater layoutInflater) {
        return CommentListBinding.inflate(layoutInflater);
    }
    public ViewBindingInflater() {
        super(1, CommentListBinding.class, StringDecoder.toText(new byte[]{}, new byte[]{}),
            StringDecoder.toText(new byte[]{}, new byte[]{}),
            0);
    }
}
