package app.reader.load.ui.main;

import android.util.Log;

import app.reader.AppContainer.BaseViewModel.AppEnv;
import app.reader.AppContainer.BaseViewModel.AppUtils;
import app.reader.load.databinding.DownloadDbHelper;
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
        this.binding = downloadDbHelper;
        super(1);
    }

    public final void showError(String str) {
        if (AppEnv.isDebug()) {
            String text = ByteTextHelper.toText(new byte[]{}, new byte[]{});
            Log.e(text, Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{}, new byte[]{}), str), null);
        }
        this.binding.errorText.setText(AppUtils.maskSensitive(str));
    }
}
