/*
 * Supplies a ViewModelStore lazily. Each invoke calls the wrapped provider, casts its result to
 * ViewModelStoreOwner and returns that owner's store, so the lookup happens at call time.
 */
package app.bookshelf.adapter.binding;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CategoryFragment$7 extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 $storeProvider;

    @Override
    public final ViewModelStore invoke() {
        // If the provider returns anything that is not a ViewModelStoreOwner, the cast throws.
        ViewModelStore it = ((ViewModelStoreOwner) this.$storeProvider.invoke()).getViewModelStore();
        return it;
    }

    public CategoryFragment$7(Function0 novelApi) {
        super(0);
        this.$storeProvider = novelApi;
    }
}
