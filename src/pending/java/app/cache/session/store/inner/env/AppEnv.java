/*
 * Extends the trace chain with a long code from AppContext.refreshObservable that attachCode adds
 * to the Bundle sent by succeed. Every method returns this for chaining. UNKNOWN_ERROR_CODE starts
 * at -1, so no code is attached until refreshObservable(golden) stores a non-negative value, and
 * it must be called before succeed to take effect.
 */
package app.cache.session.store.inner.env;

import android.os.Bundle;

import app.cache.session.model.Mode;
import app.cache.session.prefs.AppContext;
import app.ui.dialog.ByteTextHelper;

public final class AppEnv extends CoroutineIntrinsics {
    /**
     * Sent as valueWidth by succeed; it stays 0 unless a caller assigns it.
     */
    public int FAILURE_CODE = 0;

    public long UNKNOWN_ERROR_CODE = -1L;


    public AppEnv(String name,
                  int levelValue,
                  boolean content,
                  boolean sp) {
        super(name, levelValue, content, sp);
    }

    public AppEnv refreshObservable(final String golden) {
        this.UNKNOWN_ERROR_CODE = AppContext.refreshObservable(golden);
        return this;
    }

    /**
     * attachCode may create a new Bundle when params is null, so trace always receives non-null
     * params here.
     */
    public AppEnv succeed(int keyWidth, Bundle params) {
        super.trace(keyWidth, attachCode(params),
                this.FAILURE_CODE,
                ByteTextHelper.toText(
                        new byte[]{},
                        new byte[]{}
                ),
                ByteTextHelper.toText(
                        new byte[]{},
                        new byte[]{}
                ));
        return this;
    }


    public Bundle attachCode(Bundle params) {
        if (params == null) {
            params = new Bundle();
        }
        // A stored -1 is skipped, while 0 or any larger value is put under the ByteTextHelper key.
        if (this.UNKNOWN_ERROR_CODE >= 0) {
            params.putLong(ByteTextHelper.toText(new byte[]{},
                    new byte[]{}), UNKNOWN_ERROR_CODE);
        }
        return params;
    }

    /**
     * Only hands the string to AppContext; the int baseUrl field is left as it is.
     */
    public AppEnv setBaseUrl(String baseUrl) {
        AppContext.baseUrl(baseUrl);
        return this;
    }

    /**
     * For entries built by Function0.create, whose level is Mode.baseUrl's ordinal, this switches
     * the level to Mode.refreshObservable's ordinal; any other level stays the same.
     */
    public AppEnv baseUrl() {
        if (baseUrl == Mode.baseUrl.ordinal()) {
            baseUrl = Mode.refreshObservable.ordinal();
        }
        return this;
    }

}
