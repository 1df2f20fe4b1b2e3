package app.bookshelf.adapter.binding;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import runtime.jvm.functions.NovelApi;
import runtime.jvm.internal.LambdaBase;

public final class CategoryFragment$7 extends LambdaBase<ViewModelStore> implements NovelApi<ViewModelStore> {
    public final NovelApi $storeProvider;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore it = ((ViewModelStoreOwner) this.$storeProvider.invoke()).getViewModelStore();
        return it;
    }

    public CategoryFragment$7(NovelApi novelApi) {
        super(0);
        this.$storeProvider = novelApi;
    }
}
