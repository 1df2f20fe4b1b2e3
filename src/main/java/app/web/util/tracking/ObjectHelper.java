package app.web.util.tracking;

import app.core.log.state.BundleArgs;

/**
 * The VIP page's load reports, sent as events through the SDK's event builder (BundleArgs): how long the page
 * took, whether it loaded (or stayed blank) and that it was shown.
 */
public final class ObjectHelper {

    public static final void reportLoadTime(long elapsed, String type, String url, boolean loading, String error) {
        new BundleArgs().setLabel(type).setUrl(url).setTimestamp(elapsed)
                .setNote(String.valueOf(loading)).setDescription(error).createState().refresh();
    }

    public static final void reportLoadResult(String scene, String status, boolean blank, String url, String detail) {
        new BundleArgs().setLabel(status).setTag(scene).setUrl(url)
                .setNote(String.valueOf(blank)).setDescription(detail).createState().refresh();
    }

    public static final void reportPageShow(String scene, String pageMode) {
        new BundleArgs().setTag(scene).setName(pageMode).createState().refresh();
    }
}
