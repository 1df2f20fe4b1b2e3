package app.reader.load.ui.main;

import app.reader.load.dialog.AttributionInfo;

public final class OuterRefCallbackA implements AttributionInfo.AppContainer {
    public final MainTabFragment fragment;

    public OuterRefCallbackA(MainTabFragment mainTabFragment) {
        this.fragment = mainTabFragment;
    }

    @Override // app.reader.load.dialog.AttributionInfo.AppContainer
    public void onComplete() {
        MainTabFragment.onDialogResult(this.fragment);
    }
}
