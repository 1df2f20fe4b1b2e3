/*
 * Process-wide cache of five reader style settings, each in a static atomic mirrored in
 * ReaderPrefsStore: auto-unlock (UNKNOWN_ERROR_CODE), click-area guide (FAILURE_CODE), turn-page
 * type (SUCCESS_CODE), text size (baseUrl) and read background (refreshObservable). Each getter
 * fills its atomic on first use from a ReaderPrefsStore call for its key. Each setter updates the
 * atomic at once, then launches the matching AppStrings$n lambda through AppUtils.launchIo to
 * write the key. The other getters turn the read-background value into drawable or color resource
 * ids.
 */
package app.ui.dialog.prefetch;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.ReaderPrefsStore;

import com.teltavik.fread.R;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppStrings {

    /**
     * All five atomics start null, which means not yet loaded; both the getter and the setter for
     * each one test for it.
     */
    public static AtomicInteger SUCCESS_CODE;
    public static AtomicBoolean FAILURE_CODE;
    public static AtomicBoolean UNKNOWN_ERROR_CODE;

    public static final AppStrings INSTANCE = new AppStrings();

    public static AtomicInteger baseUrl;
    public static AtomicInteger refreshObservable;

    /**
     * Indexed directly by the read-background value, so it only covers values 0, 1 and 2.
     */
    public static Integer[] NO_CODE = new Integer[]{R.drawable.bp, R.drawable.bq, R.drawable.br};

    // Values are read lazily from the reader preferences on first access
    public final boolean isUnknownError() {
        if (UNKNOWN_ERROR_CODE == null) {
            ReaderPrefsStore readerPrefsStore = ReaderPrefsStore.INSTANCE;
            // The value putBoolean returns for the key with default false seeds the cache; later
            // calls read only the atomic.
            UNKNOWN_ERROR_CODE = new AtomicBoolean(readerPrefsStore.putBoolean(readerPrefsStore.getReadStyleAutoUnlockKey(), false));
        }
        AtomicBoolean unknownErrorCode = UNKNOWN_ERROR_CODE;
        return unknownErrorCode.get();
    }

    // Setters update the cached value and persist it in the background
    public final void setUnknownErrorCode(boolean unknownError) {
        // A set before any get creates the atomic with false instead of loading it, so the getter
        // never reads the key afterwards and the new value wins.
        if (UNKNOWN_ERROR_CODE == null) {
            UNKNOWN_ERROR_CODE = new AtomicBoolean();
        }
        AtomicBoolean unknownErrorCode = UNKNOWN_ERROR_CODE;
        unknownErrorCode.set(unknownError);
        // The in-memory value is already current when this returns; the preference write runs
        // inside the launched lambda, whose timing AppUtils.launchIo decides.
        AppUtils.launchIo(new AppStrings$1(unknownError, null));
    }

    public final boolean isFailure() {
        if (FAILURE_CODE == null) {
            ReaderPrefsStore readerPrefsStore = ReaderPrefsStore.INSTANCE;
            FAILURE_CODE = new AtomicBoolean(readerPrefsStore.putBoolean(readerPrefsStore.getReadStyleClickAreaGuideKey(), false));
        }
        AtomicBoolean failureLiveData = FAILURE_CODE;
        return failureLiveData.get();
    }

    public final void setFailureCode(boolean isFailure) {
        if (FAILURE_CODE == null) {
            FAILURE_CODE = new AtomicBoolean();
        }
        AtomicBoolean failureCode = FAILURE_CODE;
        failureCode.set(isFailure);
        AppUtils.launchIo(new AppStrings$5(isFailure, null));
    }

    public final int getSuccessCode() {
        if (SUCCESS_CODE == null) {
            ReaderPrefsStore readerPrefsStore = ReaderPrefsStore.INSTANCE;
            SUCCESS_CODE = new AtomicInteger(readerPrefsStore.putInt(readerPrefsStore.getReadStyleTurnPageTypeKey(), 0));
        }
        AtomicInteger successLiveData = SUCCESS_CODE;
        return successLiveData.get();
    }

    public final void setSuccessCode(int successCode) {
        if (SUCCESS_CODE == null) {
            SUCCESS_CODE = new AtomicInteger();
        }
        AtomicInteger successCode2 = SUCCESS_CODE;
        successCode2.set(successCode);
        AppUtils.launchIo(new AppStrings$4(successCode, null));
    }

    public final int getBaseUrl() {
        if (baseUrl == null) {
            ReaderPrefsStore readerPrefsStore = ReaderPrefsStore.INSTANCE;
            // Text size passes 23 as its default to putInt, while the other two int settings pass
            // 0.
            baseUrl = new AtomicInteger(readerPrefsStore.putInt(readerPrefsStore.getReadStyleTextSizeKey(), 23));
        }
        AtomicInteger baseUrlLiveData = baseUrl;
        return baseUrlLiveData.get();
    }

    public final void setBaseUrl(int baseUrlCode) {
        if (baseUrl == null) {
            baseUrl = new AtomicInteger();
        }
        AtomicInteger baseUrl2 = baseUrl;
        baseUrl2.set(baseUrlCode);
        AppUtils.launchIo(new AppStrings$3(baseUrlCode, null));
    }

    public final int getRefreshValue() {
        if (refreshObservable == null) {
            ReaderPrefsStore readerPrefsStore = ReaderPrefsStore.INSTANCE;
            refreshObservable = new AtomicInteger(readerPrefsStore.putInt(readerPrefsStore.getReadStyleReadBackgroundKey(), 0));
        }
        AtomicInteger refreshLiveData = refreshObservable;
        return refreshLiveData.get();
    }

    public final void setRefreshValue(int refreshCode) {
        if (refreshObservable == null) {
            refreshObservable = new AtomicInteger();
        }
        AtomicInteger refreshValue = refreshObservable;
        refreshValue.set(refreshCode);
        AppUtils.launchIo(new AppStrings$2(refreshCode, null));
    }

    public final int getRefreshIcon() {
        // Requires a read-background value of 0, 1 or 2; for example 1 returns R.drawable.bq,
        // while 3 or a negative value throws ArrayIndexOutOfBoundsException.
        return NO_CODE[getRefreshValue()].intValue();
    }

    public final int getBaseUrlColor() {
        int refreshValue = getRefreshValue();
        // 0 gives R.color.et, 1 gives R.color.du, 2 gives R.color.er, and any other value falls
        // back to R.color.et, so unlike getRefreshIcon an out-of-range value does not throw.
        return refreshValue != 0 ? refreshValue != 1 ? refreshValue != 2 ? R.color.et : R.color.er : R.color.du : R.color.et;
    }

    public final int getRefreshColor() {
        int refreshValue = getRefreshValue();
        // Same fallback rule: 1 gives R.color.f6, 2 gives R.color.g5, and 0 or anything else
        // R.color.fk.
        return refreshValue != 0 ? refreshValue != 1 ? refreshValue != 2 ? R.color.fk : R.color.g5 : R.color.f6 : R.color.fk;
    }

    public final int getRefreshDrawable() {
        int refreshValue = getRefreshValue();
        // 1 gives R.drawable.bz, 2 gives R.drawable.c0, and 0 or any other value R.drawable.by.
        return refreshValue != 0 ? refreshValue != 1 ? refreshValue != 2 ? R.drawable.by : R.drawable.c0 : R.drawable.bz : R.drawable.by;
    }

    public final int getRefreshTextColor() {
        int refreshValue = getRefreshValue();
        // 1 gives R.color.ff, 2 gives R.color.g7, and 0 or any other value R.color.fw.
        return refreshValue != 0 ? refreshValue != 1 ? refreshValue != 2 ? R.color.fw : R.color.g7 : R.color.ff : R.color.fw;
    }

    public final int getUnknownErrorColor() {
        int refreshValue = getRefreshValue();
        // 1 gives R.color.f_, 2 gives R.color.gl, and 0 or anything else R.color.fr.
        return refreshValue != 0 ? refreshValue != 1 ? refreshValue != 2 ? R.color.fr : R.color.gl : R.color.f_ : R.color.fr;
    }
}
