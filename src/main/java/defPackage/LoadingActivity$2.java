/*
 * Lazily supplies the ViewModelStore of the captured activity, and LoadingActivity passes it to
 * ViewModelLazy as the store producer. This scopes CoinViewModel2 to that activity's store.
 */
package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.dialog.ByteTextHelper;

public final class LoadingActivity$2 extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity val$label;

    public LoadingActivity$2(ComponentActivity componentActivity) {
        super(0);
        val$label = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = val$label.getViewModelStore();
        // Throws a NullPointerException at once if the activity returns no store, so a null never
        // reaches the view model lookup.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        return viewModelStore;
    }
}
