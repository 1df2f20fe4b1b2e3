/*
 * Lazily produces the factory for MainActivity's ViewModelLazy: each call to invoke returns the
 * default view model factory of the activity captured at construction, after a non-null check.
 */
package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.dialog.ByteTextHelper;

public final class MainActivity$3 extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final ComponentActivity activity;

    public MainActivity$3(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        // Fails with a null-check exception rather than handing ViewModelLazy a null factory.
        Intrinsics.checkNotNullExpressionValue(factory, ByteTextHelper.format(new byte[]{}, new byte[]{}));
        return factory;
    }
}
