package defPackage;

import android.view.LayoutInflater;

import app.core.feature.ui.CommentListBinding;

import kotlin.jvm.functions.Function1;

/** CommentListBinding::inflate, the binding CommentListActivity hands to its base. */
public final class CommentListBindingInflater implements Function1<LayoutInflater, CommentListBinding> {
    public static final CommentListBindingInflater INSTANCE = new CommentListBindingInflater();

    @Override
    public CommentListBinding invoke(LayoutInflater layoutInflater) {
        return CommentListBinding.inflate(layoutInflater);
    }
}
