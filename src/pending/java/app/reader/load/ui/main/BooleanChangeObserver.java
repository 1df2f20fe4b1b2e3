package app.reader.load.ui.main;

import androidx.lifecycle.Observer;

import app.reader.load.key.CoinViewModel2;

import KeyStrings.core.Continuation.ObjectHelper;

public final class BooleanChangeObserver implements Observer<Boolean> {

    @Override
    public void onChanged(Boolean bool) {
        if (ObjectHelper.areEqual(bool, true)) {
            CoinViewModel2.instance.refresh();
        }
    }
}
