package app.browser.chrome;

import app.browser.chrome.callback.ResultListener;

/** The VIP SDK's configuration as the app gave it to the SDK's entry (AnnotationDao.Companion.initialize). */
public final class DebugConfig {
    public static final DebugConfig INSTANCE = new DebugConfig();

    // The listeners of the SDK's result pages (ResultRouter.openWithResult, openWithCode); the pages they
    // opened stand nowhere, so the router only keeps them
    public ResultListener resultListener;
    public ResultListener codeListener;

    public final void trackOpen() {
    }

    public final void trackResult(ResultListener listener) {
        this.resultListener = listener;
    }

    public final void trackCode(ResultListener listener) {
        this.codeListener = listener;
    }

    public final String getPath() {
        return AnnotationDao.COMPANION.getCallback().getPath();
    }

    public final String getLocale() {
        return AnnotationDao.COMPANION.getCallback().getLocale();
    }
}
