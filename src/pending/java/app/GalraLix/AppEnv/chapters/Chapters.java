/*
 * Returns the stored VIP chapter list only when a cached long value is positive; otherwise it
 * returns null, so callers must handle null.
 */
package app.GalraLix.AppEnv.chapters;

import java.util.List;

import app.device.core.AppEnv;
import app.cache.storage.prefs.CacheHelper;
import app.device.store.StoreAccess;

import app.ui.dialog.ByteTextHelper;
public class Chapters {
    public static List<String> getChapters() {
        if (CacheHelper.getLongValue(
                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                0L) > 0) return StoreAccess.getStore(AppEnv.vipChapters());
        return null;
    }
}
