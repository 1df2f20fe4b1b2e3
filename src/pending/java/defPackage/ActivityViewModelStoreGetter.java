package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app2.KeyStrings.common.ByteTextHelper;

import KeyStrings.runtime.CoroutineIntrinsics.NovelApi;
import KeyStrings.runtime.Continuation.ObjectHelper;
import KeyStrings.runtime.Continuation.LambdaBase;

/**
 * Zero-argument supplier that reads the activity's ViewModelStore each time it is invoked.
 */
public final class ActivityViewModelStoreGetter extends LambdaBase<ViewModelStore> implements NovelApi<ViewModelStore> {
    public final ComponentActivity activity;

    public ActivityViewModelStoreGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // The store is passed to ObjectHelper together with a text from ByteTextHelper before it
        // is returned.
        ObjectHelper.attachViewModelStore(viewModelStore, ByteTextHelper.getText(new byte[]{-32, -85, -13, -75, -37, -83, -14, -89, -6, -111, -30, -83, -28, -89}, new byte[]{-106, -62}));
        return viewModelStore;
    }
}
