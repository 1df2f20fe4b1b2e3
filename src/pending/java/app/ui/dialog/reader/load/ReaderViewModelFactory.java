package app.ui.dialog.reader.load;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.dialog.viewmodel.ReaderViewModel;

import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u5bfbu94ca;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u58e2u7e18u5734u8008u956du8218u9e62u6030_2;

public final class ReaderViewModelFactory extends u58e2u7e18u5734u8008u956du8218u9e62u6030_2 implements u5bfbu94ca {
    public final Fragment $this_fragmentViewModels;

    public ReaderViewModelFactory(Fragment fragment) {
        super(0);
        this.$this_fragmentViewModels = fragment;
    }

    // Yields no view model while the fragment is not attached
    @Override
    public final ViewModel invoke() {
        return (!this.$this_fragmentViewModels.isAdded() || this.$this_fragmentViewModels.isDetached()) ? null : new ViewModelProvider(this.$this_fragmentViewModels).get(ReaderViewModel.class);
    }
}
