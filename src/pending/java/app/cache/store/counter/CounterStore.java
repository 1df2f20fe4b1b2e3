/*
 * Keeps a handful of integer counters in preferences and forwards feature checks to one of three
 * preference delegates picked by a stored mode. A single lazily created instance initialises
 * CodeManager and picks the delegate when first built. Every feature check first compares the code
 * from AppEnv with the one last stored. When it has changed, the counter preferences are cleared
 * before the current delegate answers.
 */
package app.cache.store.counter;

import app.device.info.ContextProvider;
import app.cache.store.counter.code.CodeManager;
import app.cache.store.usage.prefs.AltPrefsDelegate;
import app.cache.store.usage.prefs.DefaultPrefsDelegate;
import app.cache.store.counter.delegate.ExtraPrefsDelegate;
import app.cache.store.counter.delegate.PrefsDelegate;
import app.cache.store.counter.prefs.AppEnv;
import app.device.info.store.prefs.PrefsAccess;

import app.ui.dialog.ByteTextHelper;
public class CounterStore {

    public static final String UNKNOWN_ERROR_CODE;
    public static final String NO_CODE;

    public static final String email;
    public static final String findEquity;

    public static final String company;//CODE_KEY
    public static final String district;

    /**
     * Replaced only by setMode; it is volatile so the has* checks on other threads see the newly
     * chosen delegate.
     */
    public volatile PrefsDelegate INSTANCE = new DefaultPrefsDelegate();

    public final Object baseUrl = new Object();
    public final Object refreshObservable = new Object();

    /**
     * Cached copy of the last stored code; 0 means not loaded yet, so a stored value of 0 is read
     * again on every check.
     */
    public volatile long SUCCESS_CODE = 0L;
    /**
     * Current mode. It starts at 0 to match the default delegate, so applying mode 0 at
     * construction changes nothing.
     */
    public int FAILURE_CODE = 0;

    static {
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
        // Counter key names are produced once, at class load, and stay fixed for the process.
        UNKNOWN_ERROR_CODE = ByteTextHelper.decode(new byte[]{}, new byte[]{});
        NO_CODE = ByteTextHelper.decode(new byte[]{}, new byte[]{});
        email = ByteTextHelper.decode(new byte[]{}, new byte[]{});
        findEquity = ByteTextHelper.decode(new byte[]{}, new byte[]{});
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
        company = ByteTextHelper.decode(new byte[]{}, new byte[]{});
        district = ByteTextHelper.decode(new byte[]{}, new byte[]{});
    }

    public CounterStore() {
        CodeManager.getInstance().init();
        applyMode();
    }

    public void applyMode() {
        setMode(loadMode());
    }

    // Reads the delegate mode; anything other than 0, 1 or 2 falls back to 0.
    public static int loadMode(){
        String key = ByteTextHelper.decode(new byte[]{}, new byte[]{});
        String alt = ByteTextHelper.decode(new byte[]{-120}, new byte[]{});
        // Reads the mode setting, with alt as the fallback; a value that does not parse leaves
        // value at 0.
        String alt2 = ContextProvider.findEquity(key,alt);
        int value = 0;
        try{
            value = Integer.parseInt(alt2);
        }catch(Exception ignored){
        }
        return value == 0 || value == 1 || value == 2?value:0;
    }

    public void setMode(int mode) {
        // Checked before and again inside the lock, so concurrent calls with the same mode build
        // only one delegate. A mode outside 0 to 2 would be recorded but keep the old delegate;
        // loadMode never returns one.
        if(FAILURE_CODE == mode) return;
        synchronized (refreshObservable){
            if(FAILURE_CODE == mode) return;
            FAILURE_CODE = mode;
            if(mode == 0)INSTANCE = new DefaultPrefsDelegate();
            else if(mode == 1)INSTANCE = new AltPrefsDelegate();
            else if(mode == 2)INSTANCE = new ExtraPrefsDelegate();
        }
    }

    /**
     * The instance is built when Holder is first touched, on the first getInstance call, and class
     * initialisation ensures it is built once.
     */
    public static class Holder{
        public static final CounterStore instance = new CounterStore();
        public static CounterStore getInstance(){
            return instance;
        }
    }


    /**
     * Forces that construction early, so CodeManager init and mode loading happen before the first
     * check.
     */
    public static void preload() {
        getInstance();
    }

    public int getUnknownErrorCount() {
        return PrefsAccess.getPrefs().getInt(UNKNOWN_ERROR_CODE,0);
    }

    public int getNoCodeCount() {
        return PrefsAccess.getPrefs().getInt(NO_CODE,0);
    }

    public int getEmailCount() {
        return PrefsAccess.getPrefs().getInt(email,0);
    }

    public int getFindEquityCount() {
        return PrefsAccess.getPrefs().getInt(findEquity,0);
    }

    public int getDistrictCount() {
        return PrefsAccess.getPrefs().getInt(district,0);
    }


    /**
     * Reads the current count and writes count plus one; a missing key reads as 0, so the first
     * increment stores 1.
     */
    public void incrementUnknownErrorCount() {
        PrefsAccess.edit().putInt(UNKNOWN_ERROR_CODE,getUnknownErrorCount()+1).apply();
    }

    public void incrementNoCodeCount() {
        PrefsAccess.edit().putInt(NO_CODE,getNoCodeCount()+1).apply();
    }

    public void incrementEmailCount() {
        PrefsAccess.edit().putInt(email,getEmailCount()+1).apply();
    }

    public void incrementFindEquityCount() {
        PrefsAccess.edit().putInt(findEquity,getFindEquityCount()+1).apply();
    }

    public void incrementDistrictCount() {
        PrefsAccess.edit().putInt(district,getDistrictCount()+1).apply();
    }


    public void setCode(int code) {
        CodeManager.getInstance().setCodeValue(code);
    }

    // Stores the current code and reports whether it differs from the stored one.
    public final boolean updateCode() {
        boolean var = false;
        long newCode;
        try{
            newCode = AppEnv.currentCode();
        }catch(Exception IGNORED){
            return var;
        }

        // Loads the stored code once under baseUrl; the inner recheck stops two threads from both
        // reading it.
        if (SUCCESS_CODE == 0) {
            synchronized (baseUrl) {
                if (SUCCESS_CODE == 0) {
                    SUCCESS_CODE = PrefsAccess.getCodePrefs().getLong(company, 0);
                }
            }
        }

        // For example, with 5 stored and 7 current, this returns true and stores 7; a second call
        // with 7 returns false.
        if(newCode != SUCCESS_CODE){
            var = true;
        }

        if(var){
            // Persisted before the cache is updated, so the next process start compares against
            // the new code.
            PrefsAccess.editor().putLong(company,newCode).apply();
            SUCCESS_CODE = newCode;
        }
        return var;
    }

    public final void clearIfChanged() {
        // Clears all entries in the store reached through edit(), including every counter, only
        // when the code has changed.
        if (updateCode()) {
            synchronized (baseUrl) {
                PrefsAccess.edit().clear().apply();
            }
        }
    }


    /**
     * Each check here, and the five below, runs the change check first, then asks whichever
     * delegate INSTANCE holds at that moment.
     */
    public boolean hasSuccess() {
        clearIfChanged();
        return INSTANCE.hasSuccess();
    }

    public boolean hasAlt() {
        clearIfChanged();
        return INSTANCE.hasAlt();
    }

    public boolean hasExtra() {
        clearIfChanged();
        return INSTANCE.hasExtra();
    }

    public boolean hasLegacy() {
        clearIfChanged();
        return INSTANCE.hasLegacy();
    }


    public boolean hasOther() {
        clearIfChanged();
        return INSTANCE.hasOther();
    }

    public boolean hasDefault() {
        clearIfChanged();
        return INSTANCE.hasDefault();
    }

    public static CounterStore getInstance(){
        return CounterStore.Holder.getInstance();
    }


}
