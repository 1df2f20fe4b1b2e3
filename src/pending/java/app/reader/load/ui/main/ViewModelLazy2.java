package app.reader.load.ui.main;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.reader.load.viewmodel.ViewModelLazy2Holder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelLazy2 extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final ViewModel invoke() {
        if (!this.fragment.isAdded() || this.fragment.isDetached()) {
            return null;
        }
        return new ViewModelProvider(this.fragment).get(ViewModelLazy2Holder.class);
    }

    public ViewModelLazy2(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
