package app.reader.load.ui.main;

import android.util.Log;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.LogConfig;
import app.ui.binding.DownloadDbHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.ui.dialog.ByteTextHelper;

public final class ErrorTextSetter extends Lambda implements Function1 {
    public final DownloadDbHelper binding;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        showError((String) obj);
        return Unit.INSTANCE;
    }

    public ErrorTextSetter(DownloadDbHelper downloadDbHelper) {
        super(1);
        this.binding = downloadDbHelper;
    }

    public final void showError(String str) {
        if (LogConfig.isDebug()) {
            String text = ByteTextHelper.toText(new byte[]{}, new byte[]{});
            Log.e(text, Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{}, new byte[]{}), str), null);
        }
        this.binding.userNameText.setText(AppUtils.maskSensitive(str));
    }
}
