/*
 * A zero-argument function that, on each invoke, fetches the view model store of the activity it
 * holds, rejects null and returns it to the ViewModelLazy built by CoinActivity.
 */
package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.dialog.ByteTextHelper;

// Supplies the activity's view model store to the lazy view model.
public final class ActivityStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ActivityStoreProvider(final ComponentActivity activity) {
        // Arity zero, as required by Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        final ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // Throws at once on a null store instead of passing null into ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        return viewModelStore;
    }
}
