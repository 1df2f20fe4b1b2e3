package app.browser.chrome.iap;

import app.core.log.state.Logger;

/** Runs a purchase step so that its failure is logged instead of ending the page. */
public final class SafeRunner {
    public static final SafeRunner INSTANCE = new SafeRunner();

    public final void run(Runnable action) {
        try {
            action.run();
        } catch (Throwable e) {
            Logger.logError(String.valueOf(e), SafeRunner.class.getSimpleName());
        }
    }
}
