/*
 * Zero-argument function that hands the held activity's ViewModelStore to a ViewModelLazy at first
 * access, so view models are kept in the store tied to that activity.
 */
package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.dialog.ByteTextHelper;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity $this_viewModels;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        // A null store throws a NullPointerException carrying the decoded text instead of passing
        // null on to ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        return viewModelStore;
    }

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        // Arity 0 matches invoke; the activity is kept so its store is read only when invoke runs.
        super(0);
        this.$this_viewModels = componentActivity;
    }
}
