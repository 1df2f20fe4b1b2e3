/*
 * Gives the ViewModelLazy in CoinObtainRecordActivity the activity's own ViewModelStore. The
 * CoinViewModel is therefore scoped to that activity and outlives configuration changes.
 */
package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoinObtainRecordActivity$2 extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public CoinObtainRecordActivity$2(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        // Read only when the lazy view model is first resolved, not when this object is created.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
