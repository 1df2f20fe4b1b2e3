/*
 * Supplies the fragment's ReaderViewModel as a zero-argument Kotlin function. The model is
 * resolved through a ViewModelProvider scoped to that fragment, so repeated calls while the
 * fragment is attached get the same instance from its ViewModelStore.
 */
package app.ui.dialog.reader.load;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.dialog.viewmodel.ReaderViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReaderViewModelFactory extends Lambda implements Function0 {
    public final Fragment $this_fragmentViewModels;

    public ReaderViewModelFactory(Fragment fragment) {
        super(0);
        this.$this_fragmentViewModels = fragment;
    }

    // Yields no view model while the fragment is not attached
    @Override
    public final ViewModel invoke() {
        // Callers must handle a null result, which a fragment that is added but detached also
        // gets.
        return (!this.$this_fragmentViewModels.isAdded() || this.$this_fragmentViewModels.isDetached()) ? null : new ViewModelProvider(this.$this_fragmentViewModels).get(ReaderViewModel.class);
    }
}
