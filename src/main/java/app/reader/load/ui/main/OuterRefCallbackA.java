/*
 * Completion callback for AttributionInfo that asks the held MainTabFragment to update its state
 * through the static triggerUpdateState helper.
 */
package app.reader.load.ui.main;

import app.reader.load.dialog.AttributionInfo;
import app.reader.main.tab.mine.MainTabFragment;

public final class OuterRefCallbackA implements AttributionInfo.AppContainer {
    /**
     * This is a strong reference, so the fragment stays reachable for as long as this callback is
     * held.
     */
    public final MainTabFragment fragment;

    public OuterRefCallbackA(MainTabFragment mainTabFragment) {
        this.fragment = mainTabFragment;
    }

    @Override // app.reader.load.dialog.AttributionInfo.AppContainer
    public void onComplete() {
        MainTabFragment.triggerUpdateState(this.fragment);
    }
}
