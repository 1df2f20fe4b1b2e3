/*
 * Supplies an activity's ViewModelStore on demand. The lambda keeps the activity it was built
 * with, and each no-argument call reads that activity's store, checks it for null and returns it.
 */
package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ActivityViewModelStoreGetter(ComponentActivity componentActivity) {
        // Arity 0 matches Function0, so the lambda takes no arguments.
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // The store is passed to Intrinsics together with a text from ByteTextHelper before it
        // is returned.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, ByteTextHelper.getText(new byte[]{-32, -85, -13, -75, -37, -83, -14, -89, -6, -111, -30, -83, -28, -89}, new byte[]{-106, -62}));
        // Reaching this line means the check passed, because a null store makes the check throw,
        // so this never returns null.
        return viewModelStore;
    }
}
