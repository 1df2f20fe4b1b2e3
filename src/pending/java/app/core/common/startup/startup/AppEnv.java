/*
 * Supplies an AnnotationDao backed by SettingsStore: a status read from a stored numeric string,
 * and a load time read through getTimeout with 15000 passed as a fallback. The key strings are
 * built once in the static block, and only then is the single shared instance created.
 */
package app.core.common.startup.startup;

import app.common.common.AttributionInfo;
import app.core.common.lifecycle.AnnotationDao;

import app.ui.dialog.ByteTextHelper;
import kotlin.text.StringsKt;

import storage.settings.common.SettingsStore;

public final class AppEnv implements AnnotationDao {
    public static final String SUCCESS_CODE;
    public static final String FAILURE_CODE;
    public static final String refreshObservable;
    public static final AppEnv baseUrl;

    static {
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        SUCCESS_CODE = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        FAILURE_CODE = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        refreshObservable = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        // Created last so every key field is already set before the instance can be used.
        baseUrl = new AppEnv();
    }

    // A stored value of 1 or 0 selects a status; anything else yields none.
    @Override
    public AttributionInfo getStatus() {
        SettingsStore.StringHolder callback = SettingsStore.shared;
        String value = callback.getValue(refreshObservable, null);
        // Example: a stored "1" parses to 1 and "abc" parses to null; a missing value skips
        // parsing entirely.
        Integer flag = (value == null) ? null : StringsKt.toIntOrNull(value);
        if (flag != null && flag.intValue() == 1) {
            return AttributionInfo.refreshObservable;
        }
        if (flag != null && flag.intValue() == 0) {
            return AttributionInfo.SUCCESS_CODE;
        }
        return null;
    }

    @Override
    public long getLoadTime() {
        // The two keys and 15000L are handed to getTimeout as they are; how they are combined is
        // up to SettingsStore.
        return SettingsStore.shared.getTimeout(SUCCESS_CODE, FAILURE_CODE, 15000L);
    }
}
