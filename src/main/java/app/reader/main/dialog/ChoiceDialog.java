package app.reader.main.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.teltavik.fread.R;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.ReaderPrefsStore;
import app.reader.load.dialog.LoginCallback;
import app.reader.settings.init.InviteCodeViewModel;
import kotlin.Unit;

/** Takes an invite code and exchanges it; once it went through, records it and calls back. */
public final class ChoiceDialog extends DialogFragment {
    public final LoginCallback.AppContainer callback;

    public ChoiceDialog() {
        this(null);
    }

    public ChoiceDialog(LoginCallback.AppContainer callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        EditText codeInput = new EditText(context);
        codeInput.setHint(R.string.minefrag_invite_hint);
        // the activity's view model: the answer comes after this dialog has closed
        InviteCodeViewModel viewModel = new ViewModelProvider(requireActivity()).get(InviteCodeViewModel.class);
        return new AlertDialog.Builder(context)
                .setTitle(R.string.minefrag_invite_title)
                .setView(codeInput)
                .setPositiveButton(R.string.minefrag_confirm, (dialog, which) ->
                        viewModel.exchangeInviteCode(codeInput.getText().toString().trim(), () -> {
                            ReaderPrefsStore.INSTANCE.setBooleanPreference(
                                    ReaderPrefsStore.INSTANCE.getInviteCodeExchangeSuccessKey(), true);
                            Toast.makeText(AppUtils.getApp(), R.string.minefrag_invite_done, Toast.LENGTH_SHORT).show();
                            if (callback != null) {
                                callback.onComplete();
                            }
                            return Unit.INSTANCE;
                        }, () -> {
                            Toast.makeText(AppUtils.getApp(), R.string.minefrag_invite_failed, Toast.LENGTH_SHORT).show();
                            return Unit.INSTANCE;
                        }))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
