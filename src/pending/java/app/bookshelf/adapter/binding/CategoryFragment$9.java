package app.bookshelf.adapter.binding;

import androidx.fragment.app.Fragment;

import runtime.jvm.functions.NovelApi;
import runtime.jvm.internal.LambdaBase;

public final class CategoryFragment$9 extends LambdaBase<Fragment> implements NovelApi<Fragment> {
    public final Fragment $this_viewModels;

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }

    public CategoryFragment$9(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }
}
