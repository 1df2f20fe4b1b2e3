package app.browser.chrome;

import app.browser.chrome.callback.VipActionHandler;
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
}
