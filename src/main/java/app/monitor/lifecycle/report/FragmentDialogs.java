/*
 * Sends one event in which seven strings and a long are packed into a Bundle and passed to
 * EventReporter.baseUrl().send with a fixed id. When LogConfig.isDebug() is true, the same values
 * are first logged at info level, joined by separator text. report$default lets callers leave
 * arguments out: each masked argument becomes an empty string or 0 before report is called.
 */
package app.monitor.lifecycle.report;

import android.os.Bundle;
import android.util.Log;

import app.bridge.core.util.LogConfig;
import app.ui.dialog.ByteTextHelper;
import events.lifecycle.listener.EventReporter;

public final class FragmentDialogs {
    // Each bit set in i replaces the matching argument with its default value.
    public static void report$default(String str, String str2, String str3, String str4, String str5, String str6, String str7, long j, int i, Object obj) {
        // For example, i = 5 sets bits 1 and 4, so only str and str3 become empty strings, and j
        // keeps its value unless bit 128 is set.
        if ((i & 1) != 0) {
            str = "";
        }
        if ((i & 2) != 0) {
            str2 = "";
        }
        if ((i & 4) != 0) {
            str3 = "";
        }
        if ((i & 8) != 0) {
            str4 = "";
        }
        if ((i & 16) != 0) {
            str5 = "";
        }
        if ((i & 32) != 0) {
            str6 = "";
        }
        if ((i & 64) != 0) {
            str7 = "";
        }
        if ((i & 128) != 0) {
            j = 0;
        }
        report(str, str2, str3, str4, str5, str6, str7, j);
    }

    public static final void report(String str, String str2, String str3, String str4, String str5, String str6, String str7, long j) {
        byte[] bArr = {};
        // Only the logging depends on this check; the Bundle is built and sent in every case.
        if (LogConfig.isDebug()) {
            String text = ByteTextHelper.toText(bArr, bArr);
            StringBuilder sb = new StringBuilder();
            bArr = new byte[]{};
            sb.append(ByteTextHelper.toText(bArr, bArr));
            sb.append(str);
            byte[] bArr2 = {};
            sb.append(ByteTextHelper.toText(bArr2, bArr2));
            sb.append(str2);
            bArr2 = new byte[]{};
            sb.append(ByteTextHelper.toText(bArr2, bArr2));
            sb.append(str3);
            bArr2 = new byte[]{};
            sb.append(ByteTextHelper.toText(bArr2, bArr2));
            sb.append(str4);
            bArr2 = new byte[]{};
            sb.append(ByteTextHelper.toText(bArr2, bArr2));
            sb.append(str5);
            bArr2 = new byte[]{};
            sb.append(ByteTextHelper.toText(bArr2, bArr2));
            sb.append(str6);
            bArr2 = new byte[]{};
            sb.append(ByteTextHelper.toText(bArr2, bArr2));
            sb.append(str7);
            bArr2 = new byte[]{};
            sb.append(ByteTextHelper.toText(bArr2, bArr2));
            sb.append(j);
            Log.i(text, sb.toString());
        }
        // The long goes in with putLong so it keeps its numeric type, and its key is inserted
        // between those of str5 and str6.
        Bundle bundle = new Bundle();
        byte[] bArr3 = {};
        bundle.putString(ByteTextHelper.toText(bArr, bArr3), str);
        bundle.putString(ByteTextHelper.toText(bArr3, bArr3), str2);
        bundle.putString(ByteTextHelper.toText(bArr3, bArr3), str3);
        bundle.putString(ByteTextHelper.toText(bArr3, bArr3), str4);
        bundle.putString(ByteTextHelper.toText(bArr3, bArr3), str5);
        bundle.putLong(ByteTextHelper.toText(bArr3, bArr3), j);
        bundle.putString(ByteTextHelper.toText(bArr3, bArr3), str6);
        bundle.putString(ByteTextHelper.toText(bArr3, bArr3), str7);
        // The id 67262581 is passed unchanged together with the bundle.
        EventReporter.baseUrl().send(67262581, bundle);
    }
}
