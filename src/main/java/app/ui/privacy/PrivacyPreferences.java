/*
 * Keeps the privacy-consent flag as a boolean in a SharedPreferences file and exposes it through
 * the PrivacyAgreement read, grant and revoke calls. Each of those calls takes the one static
 * ReentrantLock and goes through getPreferences, which opens the file lazily on first use and
 * caches it in a static field shared by all callers.
 */
package app.ui.privacy;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import app.ui.dialog.ByteTextHelper;

/**
 * Thread-safe store built on SharedPreferences.
 * <p>
 * Uses a ReentrantLock plus a double-checked-locking singleton to provide:
 * - thread safety
 * - lazy initialization
 * - explicit mutex control
 */
public final class PrivacyPreferences implements PrivacyAgreement {

    public static final String PREFS_NAME = ByteTextHelper.decode(new byte[]{}, new byte[]{});
    public static final String KEY_AGREED = ByteTextHelper.decode(new byte[]{}, new byte[]{});

    public static final PrivacyPreferences INSTANCE = new PrivacyPreferences();
    /**
     * This field is static and volatile so the double-checked read in getPreferences sees a fully
     * assigned handle. The Context passed on the first call decides which handle is cached, and
     * contexts passed later are ignored.
     */
    public static volatile SharedPreferences preferences;
    public static final ReentrantLock lock = new ReentrantLock();

    @Override
    public boolean isPrivacyAgreementAgreed(Context context) {
        Lock lock = PrivacyPreferences.lock;
        lock.lock();
        try {
            // A flag that was never written reads as false, so consent stays off until
            // grantAgreement runs.
            return INSTANCE.getPreferences(context)
                    .getBoolean(KEY_AGREED, false);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void revokeAgreement(Context context) {
        Lock lock = PrivacyPreferences.lock;
        lock.lock();
        try {
            SharedPreferences preferences = INSTANCE.getPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(KEY_AGREED, false);
            // apply() updates the in-memory value at once and writes to disk in the background, so
            // a read straight afterwards already sees false.
            editor.apply();
        } finally {
            lock.unlock();
        }
    }

    public final SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            synchronized (this) {
                if (preferences == null) {
                    // Mode 0 is Context.MODE_PRIVATE, which keeps the file private to this app.
                    preferences = context.getSharedPreferences(PREFS_NAME, 0);
                }
            }
        }
        SharedPreferences local = preferences;
        return local;
    }

    @Override
    public void grantAgreement(Context context) {
        Lock lock = PrivacyPreferences.lock;
        lock.lock();
        try {
            SharedPreferences preferences = INSTANCE.getPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(KEY_AGREED, true);
            editor.apply();
        } finally {
            lock.unlock();
        }
    }
}
