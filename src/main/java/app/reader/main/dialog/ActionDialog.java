package app.reader.main.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.teltavik.fread.R;

import app.bookshelf.adapter.callback.AppEnv;
import app.bridge.core.util.AppUtils;
import app.core.equity.cache.CoinViewModel2;
import app.reader.load.dialog.AttributionInfo;
import kotlin.Unit;

/** Asks for the signed-in user's VIP benefit; once it came, reloads the VIP cache and calls back. */
public final class ActionDialog extends DialogFragment {
    public final AttributionInfo.AppContainer callback;

    public ActionDialog(AttributionInfo.AppContainer callback) {
        this.callback = callback;
    }

    public ActionDialog() {
        this(null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        return new AlertDialog.Builder(context)
                .setMessage(R.string.minefrag_action_message)
                .setPositiveButton(R.string.minefrag_confirm, (dialog, which) -> CoinViewModel2.INSTANCE.fetchCoin(context,
                        AppEnv.INSTANCE.refreshObservable(), (ok, message) -> {
                            if (ok) {
                                CoinViewModel2.INSTANCE.refreshCache();
                                if (callback != null) {
                                    callback.onComplete();
                                }
                            } else {
                                Toast.makeText(AppUtils.getApp(), message, Toast.LENGTH_SHORT).show();
                            }
                            return Unit.INSTANCE;
                        }))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
