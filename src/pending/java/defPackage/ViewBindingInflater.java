package defPackage;

import android.view.LayoutInflater;

import app.ui.dialog.binding.CommentListBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.ui.dialog.ByteTextHelper;

public final class ViewBindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, CommentListBinding> {
    public static final ViewBindingInflater INSTANCE = new ViewBindingInflater();
    
    @Override
    public final CommentListBinding invoke(LayoutInflater layoutInflater) {
        return CommentListBinding.inflate(layoutInflater);
    }
    public ViewBindingInflater() {
        super(1, CommentListBinding.class, ByteTextHelper.toText(new byte[]{}, new byte[]{}),
            ByteTextHelper.toText(new byte[]{}, new byte[]{}),
            0);
    }
}
