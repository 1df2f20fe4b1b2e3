/*
 * Copies values from three legacy SharedPreferences files, plus a fourth used only as a last
 * fallback, into CacheHelper once, then reconciles the stored install timestamp with the current
 * one on every call. run() is the entry point: it checks that ContextProvider is ready, reads a
 * migration flag from the cache, and calls migratePreferences() only while that flag is 0, setting
 * it to 1 afterwards. syncTimestamps() runs after the flag check on every path. Both methods read
 * and write the same CacheHelper store, so the migrated first-launch values are already in place
 * when the timestamp check runs.
 */
package app.cache.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.device.info.ContextProvider;
import app.device.info2.DeviceInfo;
import app.ui.dialog.ByteTextHelper;
public final class SharedPrefsMigrator {

    /**
     * Does nothing until the context is ready; otherwise migrates at most once and then always
     * syncs timestamps.
     */
    public void run() {
        if (!ContextProvider.isReady()) return;
        // A nonzero flag means an earlier run finished migration, so only the timestamp sync is
        // needed.
        long existing = CacheHelper.parseLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0L);
        if (existing != 0L) {
            syncTimestamps();
            return;
        }
        migratePreferences();
        // The flag is written only after migratePreferences() returns, so if migration throws, the
        // flag stays 0 and migration is attempted again on the next run.
        CacheHelper.putLongValue(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 1L);
        syncTimestamps();
    }

    // Copies values from the legacy preference files into the cache.
    public final void migratePreferences() {
        Context ctx = ContextProvider.getContext();
        SharedPreferences legacy1 = ctx.getSharedPreferences(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        SharedPreferences legacy2 = ctx.getSharedPreferences(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        SharedPreferences legacy3 = ctx.getSharedPreferences(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        // If all three legacy files are empty, nothing is copied, and the fourth prefs file below
        // is never consulted.
        if (legacy1.getAll().isEmpty() && legacy2.getAll().isEmpty() && legacy3.getAll().isEmpty()) {
            return;
        }
        HashSet<String> keys = new HashSet<>(10);
        String val;
        // Each string is copied only when non-empty, so a missing legacy key never overwrites an
        // existing cache value.
        val = legacy1.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(val)) {
            CacheHelper.setUniqueId(val);
            keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        val = legacy3.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(val)) {
            CacheHelper.putNonNull(val);
            keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        val = legacy1.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(val)) {
            CacheHelper.saveIfNotEmpty(val);
            keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // The value from legacy3 is preferred, and legacy1 is read only when legacy3 has nothing
        // under this key.
        String deviceVal = legacy3.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(deviceVal)) {
            deviceVal = legacy1.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), "");
        }
        if (!TextUtils.isEmpty(deviceVal)) {
            CacheHelper.putStringSafe(deviceVal);
            keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // The five launch and report values come from the first source with a nonzero first-launch
        // time, tried in order: legacy2, legacy1, legacy1 again (requiring it to be greater than
        // 0), then a separate prefs file. For example, if legacy2 holds 0 and legacy1 holds 1000,
        // consecutive becomes 1000, launchCount comes from legacy1, lastReport becomes now and
        // firstReport becomes 0.
        long firstLaunch = legacy2.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0L);
        long consecutive;
        long firstReport;
        long launchCount;
        long lastReport;
        if (firstLaunch != 0L) {
            consecutive = legacy2.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0L);
            launchCount = legacy2.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0L);
            lastReport = legacy2.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0L);
            firstReport = legacy2.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0L);
        } else {
            firstLaunch = legacy1.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0L);
            if (firstLaunch != 0L) {
                lastReport = System.currentTimeMillis();
                launchCount = legacy1.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0L);
                firstReport = 0L;
                consecutive = firstLaunch;
            } else {
                firstLaunch = legacy1.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0L);
                if (firstLaunch > 0L) {
                    lastReport = System.currentTimeMillis();
                    firstReport = 0L;
                    consecutive = firstLaunch;
                    launchCount = consecutive;
                } else {
                    // This file is opened only when no legacy file supplied a first-launch time.
                    // Missing entries fall back to storedLaunch for consecutive and to the current
                    // time for both report values.
                    SharedPreferences devicePrefs = ctx.getSharedPreferences(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
                    long storedLaunch = devicePrefs.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0L);
                    if (storedLaunch != 0L) {
                        consecutive = devicePrefs.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), storedLaunch);
                        launchCount = devicePrefs.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0L);
                        lastReport = devicePrefs.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                        firstReport = devicePrefs.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                        firstLaunch = storedLaunch;
                    } else {
                        launchCount = firstLaunch;
                        consecutive = 0L;
                        lastReport = 0L;
                        // storedLaunch is 0 on this branch, so firstLaunch stays 0 and the write
                        // block below is skipped.
                        firstLaunch = storedLaunch;
                        firstReport = 0L;
                    }
                }
            }
        }
        // The five long values are written only when some source gave a nonzero first-launch time.
        if (firstLaunch != 0L) {
            CacheHelper.putLongValue(ByteTextHelper.toText(new byte[]{}, new byte[]{}), consecutive);
            CacheHelper.putLongValue(ByteTextHelper.toText(new byte[]{}, new byte[]{}), firstLaunch);
            CacheHelper.putLongValue(ByteTextHelper.toText(new byte[]{}, new byte[]{}), launchCount);
            CacheHelper.putLongValue(ByteTextHelper.toText(new byte[]{}, new byte[]{}), lastReport);
            CacheHelper.putLongValue(ByteTextHelper.toText(new byte[]{}, new byte[]{}), firstReport);
            keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // As above, legacy3 is tried first and legacy1 is the fallback; a non-empty result becomes
        // one recent item.
        String recentVal = legacy3.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(recentVal))
            recentVal = legacy1.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(recentVal)) {
            CacheHelper.addRecentItem(recentVal);
            keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // The default is null, which TextUtils.isEmpty treats as empty. The string is split with
        // String.split, whose argument is a regex and which drops trailing empty pieces, and each
        // remaining piece is added as a recent item in order.
        String sessionHistory = legacy2.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(sessionHistory)) {
            for (String tag : sessionHistory.split(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                CacheHelper.addRecentItem(tag);
            }
            keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // The counter and stamp are written unconditionally, so a missing legacy value stores 0.
        long storedCounter = legacy2.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0L);
        CacheHelper.putLongValue(ByteTextHelper.toText(new byte[]{}, new byte[]{}), storedCounter);
        keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        long storedStamp = legacy2.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0L);
        CacheHelper.putLongValue(ByteTextHelper.toText(new byte[]{}, new byte[]{}), storedStamp);
        keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // The snapshot is written only when the day string is non-empty. recordDay and evtTime go
        // into putSnapshot, while fpTime is stored under its own key.
        String dayStr = legacy2.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(dayStr)) {
            long recordDay = legacy2.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0L);
            long evtTime = legacy2.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0L);
            long fpTime = legacy2.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0L);
            CacheHelper.putSnapshot(dayStr, recordDay, evtTime);
            CacheHelper.putLongValue(ByteTextHelper.toText(new byte[]{}, new byte[]{}), fpTime);
            keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // The set is copied into an ArrayList because saveList takes a list; the resulting order
        // follows the set's iteration order.
        Set<String> lockedKeys = legacy3.getStringSet(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
        if (lockedKeys != null && !lockedKeys.isEmpty()) {
            ArrayList<String> lockedList = new ArrayList<>();
            lockedList.addAll(lockedKeys);
            CacheHelper.saveList(lockedList);
            keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        String legacyId = legacy3.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(legacyId)) {
            CacheHelper.putStringAlways(legacyId);
            keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // The int lifetime widens to long when passed to putLongValue, and it is stored only
        // alongside a non-empty value.
        val = legacy3.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(val)) {
            int lifetime = legacy3.getInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0);
            CacheHelper.putValue(ByteTextHelper.toText(new byte[]{}, new byte[]{}), val);
            CacheHelper.putLongValue(ByteTextHelper.toText(new byte[]{}, new byte[]{}), lifetime);
            keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            keys.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    // Compares the stored timestamp with the current one and updates the cache entries.
    public final void syncTimestamps() {
        // A stored value of 0 means no install timestamp has been recorded yet.
        long stored1 = CacheHelper.parseLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0L);
        long installTs = ContextProvider.getTimestamp();
        // On first record, three entries take the install timestamp and two take the current time.
        if (stored1 == 0L) {
            CacheHelper.putLongValue(ByteTextHelper.toText(new byte[]{}, new byte[]{}), installTs);
            CacheHelper.putLongValue(ByteTextHelper.toText(new byte[]{}, new byte[]{}), installTs);
            CacheHelper.putLongValue(ByteTextHelper.toText(new byte[]{}, new byte[]{}), installTs);
            CacheHelper.putLongValue(ByteTextHelper.toText(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            CacheHelper.putLongValue(ByteTextHelper.toText(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } else if (stored1 != installTs) {
            CacheHelper.putLongValue(ByteTextHelper.toText(new byte[]{}, new byte[]{}), installTs);
            CacheHelper.putLongValue(ByteTextHelper.toText(new byte[]{}, new byte[]{}), stored1);
            CacheHelper.putLongValue(ByteTextHelper.toText(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            CacheHelper.putBoolean(true);
            // The return value is not used; the call runs only on this changed-timestamp branch.
            DeviceInfo.getDeviceId(ContextProvider.getContext());
        }
        // The recent list is saved back only when it is non-null and non-empty.
        List<String> recentItems = CacheHelper.getRecentList();
        if (recentItems != null && !recentItems.isEmpty()) {
            CacheHelper.saveList(recentItems);
        }
        // This ensures the uniqueId key exists, storing an empty value when no id was migrated or
        // set earlier.
        if (!CacheHelper.hasKey("uniqueId")) {
            CacheHelper.setUniqueId("");
        }
        // The APK channel is read only while its key is absent, so once a value is stored, later
        // runs skip the read.
        if (!CacheHelper.hasKey(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
            CacheHelper.putStringSafe(ApkChannelReader.readApkChannel(ContextProvider.getContext()));
        }
        // The refresh runs after all cache writes in this method.
        ContextProvider.refresh();
    }
}
