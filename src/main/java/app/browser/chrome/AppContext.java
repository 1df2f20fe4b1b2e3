package app.browser.chrome;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import app.bridge.core.util.ReaderPrefsStore;
import app.browser.chrome.callback.VipActionHandler;
import app.core.equity.cache.CoinViewModel2;
import app.web.util.popup.PopupHandler;

/**
 * The VIP SDK's hooks into the app, kept by its entry (AnnotationDao.getAppContext): the app's handler of the
 * VIP page's actions (close, goods chosen, retain popup) and its popup over the page. Neither is set until the app registers one.
 */
public final class AppContext {
    public VipActionHandler handler;
    public PopupHandler popupHandler;

    public final VipActionHandler getHandler() {
        return handler;
    }

    public final PopupHandler getPopupHandler() {
        return popupHandler;
    }

    // The app's handler of the page's actions (CoroutineIntrinsics.observeVip)
    public final void registerListener(VipActionHandler listener) {
        this.handler = listener;
    }

    // Records that the SDK's page was asked for (CoroutineIntrinsics.logDefault)
    public final void logEvent() {
        DebugConfig.INSTANCE.trackOpen();
    }

    // Reads the user's VIP state anew from the stored equities (CoroutineIntrinsics.refreshVip)
    public final void refresh() {
        CoinViewModel2.INSTANCE.refreshCache();
    }

    // The prefs key of the built-in books' unpacking (CoroutineIntrinsics.searchHistory)
    public final String getBuildInBookUnzipKey() {
        return ReaderPrefsStore.INSTANCE.getBuildInBookUnzipKey();
    }

    // Lists the given lines in a dialog over the screen (CoroutineIntrinsics.showDialogList)
    public final void showDialog(Context context, List<String> lines) {
        new AlertDialog.Builder(context).setItems(lines.toArray(new String[0]), null).show();
    }
}
