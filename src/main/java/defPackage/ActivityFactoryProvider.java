/*
 * A zero-argument function that, on each invoke, reads the default view model factory from the
 * activity it was built with, checks that it is not null and returns it; CoinActivity passes one
 * to ViewModelLazy next to an ActivityStoreProvider.
 */
package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.dialog.ByteTextHelper;

// Supplies the activity's default view model factory to the lazy view model.
public final class ActivityFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public ActivityFactoryProvider(final ComponentActivity activity) {
        // super(0) sets the lambda's arity to zero, matching Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        final ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        // Kotlin's null check throws here if the platform returns null, so the lazy view model
        // never gets a null factory.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        return defaultViewModelProviderFactory;
    }
}
