/*
 * Returns the held activity's default ViewModelProvider.Factory on demand, so a ViewModelLazy
 * looks the factory up only when the view model is first needed rather than when the activity is
 * constructed.
 */
package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $this_viewModels;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        // Arity 0, since invoke takes no arguments.
        super(0);
        this.$this_viewModels = componentActivity;
    }
}
