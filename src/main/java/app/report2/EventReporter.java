/*
 * Sends a named analytics event with up to two optional string values through
 * ContextProvider.sendEvent, under DEFAULT_KEY and a fixed numeric id. Each call first asks
 * RolloutGate whether the current context passes with argument 1, and does nothing otherwise. Send
 * failures are swallowed, so callers never see an exception.
 */
package app.report2;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.device.info.ContextProvider;
import app.device.info2.RolloutGate;

import app.ui.dialog.ByteTextHelper;
public class EventReporter {

    public static final String DEFAULT_KEY = ByteTextHelper.toText(new byte[]{}, new byte[]{});

    static {
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    public static void report(@NonNull String str, String str2) {
        reportWithExtras(str, str2, null);
    }

    public static void reportWithExtras(@NonNull String str, String str2, String str3) {
        if (!RolloutGate.isInRollout(ContextProvider.getContext(), 1)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), str);
        // Null or empty values are left out of the bundle instead of being stored, while the first
        // value is always put.
        if (!TextUtils.isEmpty(str2)) {
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), str2);
        }
        if (!TextUtils.isEmpty(str3)) {
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), str3);
        }
        try {
            ContextProvider.sendEvent(DEFAULT_KEY, 67247477, bundle);
        } catch (Exception unused) {
        }
    }

}
