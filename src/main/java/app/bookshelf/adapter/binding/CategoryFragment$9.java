/*
 * Returns the fragment captured at construction on every invoke. Since a Fragment is a
 * ViewModelStoreOwner, this provider can feed CategoryFragment$7.
 */
package app.bookshelf.adapter.binding;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CategoryFragment$9 extends Lambda<Fragment> implements Function0<Fragment> {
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
