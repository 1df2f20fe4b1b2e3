/*
 * Lazily supplies the default ViewModelProvider.Factory of the captured activity. LoadingActivity
 * hands it to ViewModelLazy, which uses it to build CoinViewModel2 on the first getViewModel call
 * if the store holds no instance yet.
 */
package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.dialog.ByteTextHelper;

public final class LoadingActivity$6 extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity val$label;

    public LoadingActivity$6(ComponentActivity componentActivity) {
        super(0);
        val$label = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = val$label.getDefaultViewModelProviderFactory();
        // Throws immediately if the activity returns no factory, rather than failing later inside
        // ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        return defaultViewModelProviderFactory;
    }
}
