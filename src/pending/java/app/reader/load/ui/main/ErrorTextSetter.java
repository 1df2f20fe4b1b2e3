package app.reader.load.ui.main;

import android.util.Log;

import app.reader.AppContainer.BaseViewModel.AppEnv;
import app.reader.AppContainer.BaseViewModel.AppUtils;
import app.reader.load.databinding.DownloadDbHelper;
import app.reader.load.StringDecoder;

import KeyStrings.core.CoroutineIntrinsics.Callback2;
import KeyStrings.core.Continuation.LambdaBase;
import KeyStrings.core.Continuation.ObjectHelper;
import KeyStrings.Unit;

public final class ErrorTextSetter extends LambdaBase implements Callback2 {
    public final DownloadDbHelper binding;

    @Override // KeyStrings.core.CoroutineIntrinsics.Callback2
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
            String text = StringDecoder.toText(new byte[]{}, new byte[]{});
            Log.e(text, ObjectHelper.concat(StringDecoder.toText(new byte[]{}, new byte[]{}), str), null);
        }
        this.binding.errorText.setText(AppUtils.maskSensitive(str));
    }
}
