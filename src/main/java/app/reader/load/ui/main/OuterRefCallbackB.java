/*
 * Completion callback for LoginCallback that asks the held MainTabFragment to update its state
 * through the static triggerUpdateState helper.
 */
package app.reader.load.ui.main;

import app.reader.load.dialog.LoginCallback;
import app.reader.main.tab.mine.MainTabFragment;

public final class OuterRefCallbackB implements LoginCallback.AppContainer {
    /**
     * This is a strong reference, so the fragment stays reachable for as long as this callback is
     * held.
     */
    public final MainTabFragment fragment;

    public OuterRefCallbackB(MainTabFragment mainTabFragment) {
        this.fragment = mainTabFragment;
    }

    @Override // app.reader.load.dialog.LoginCallback.AppContainer
    public void onComplete() {
        MainTabFragment.triggerUpdateState(this.fragment);
    }
}
