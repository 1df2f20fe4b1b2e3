/*
 * Supplies the ViewModelStore for MainActivity's ViewModelLazy, read from the captured activity
 * each time invoke runs, so the view model lives in that activity's own store.
 */
package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.dialog.ByteTextHelper;

public final class MainActivity$4 extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final ComponentActivity activity;

    public MainActivity$4(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // Throws if the store is null instead of returning it.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, ByteTextHelper.format(new byte[]{}, new byte[]{}));
        return viewModelStore;
    }
}
