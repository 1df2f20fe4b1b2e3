package app.reader.load.ui.main;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.reader.load.viewmodel.ViewModelLazy2Holder;

import KeyStrings.core.CoroutineIntrinsics.NovelApi;
import KeyStrings.core.Continuation.LambdaBase;

public final class ViewModelLazy2 extends LambdaBase implements NovelApi {
    public final Fragment fragment;

    @Override // KeyStrings.core.CoroutineIntrinsics.NovelApi
    public final ViewModel invoke() {
        if (!this.fragment.isAdded() || this.fragment.isDetached()) {
            return null;
        }
        return new ViewModelProvider(this.fragment).get(ViewModelLazy2Holder.class);
    }

    public ViewModelLazy2(Fragment fragment) {
        this.fragment = fragment;
        super(0);
    }
}
