package app.reader.main.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.teltavik.fread.R;

import defPackage.AboutActivity;

/** The mine tab's info entry: the About page (defPackage/AboutActivity) with the app's name and version. */
public final class InfoDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(requireContext(), AboutActivity.class));
        dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new AlertDialog.Builder(context)
                .setTitle(R.string.mine_dialog)
                .setMessage(context.getString(R.string.minefrag_info, context.getApplicationInfo().loadLabel(context.getPackageManager()), version))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
