package app.reader.load.ui.main;

import androidx.lifecycle.Observer;

import app.core.equity.cache.CoinViewModel2;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanChangeObserver implements Observer<Boolean> {

    @Override
    public void onChanged(Boolean bool) {
        if (Intrinsics.areEqual(bool, true)) {
            CoinViewModel2.INSTANCE.refreshCache();
        }
    }
}
