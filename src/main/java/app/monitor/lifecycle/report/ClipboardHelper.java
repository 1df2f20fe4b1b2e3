/*
 * Singleton that copies plain text onto the system clipboard, getting the clipboard service from
 * the given Context.
 */
package app.monitor.lifecycle.report;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.ui.dialog.ByteTextHelper;

public final class ClipboardHelper {
    public static final ClipboardHelper INSTANCE = new ClipboardHelper();

    public final void copyText(Context context, String text) {
        byte[] bArr = {};
        Object systemService = context.getSystemService(ByteTextHelper.toText(bArr, bArr));
        // A missing service raises NullPointerException here instead of failing at the cast.
        if (systemService == null) {
            throw new NullPointerException(ByteTextHelper.toText(bArr, bArr));
        }
        ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(ByteTextHelper.toText(bArr, bArr), text));
    }
}
