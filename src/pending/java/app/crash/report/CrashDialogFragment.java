/*
 * Shows the crash-report dialogs and drives the upload flow from them. A static entry point builds
 * a fragment whose arguments carry the report and a dialog type, and onCreateDialog picks the
 * upload prompt, the progress notice or the result dialog from that type. Choosing upload shows
 * the progress dialog and starts CrashUploadTask, which later replaces it with a result dialog
 * through showDialog; the result dialog ends the process, optionally relaunching the app first.
 * Cancelling the prompt clears cached crash data and kills the process from a background thread.
 * The report and type survive recreation through onSaveInstanceState and are restored in onCreate.
 */
package app.crash.report;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import org.crashrecovery.service.CrashDetailsActivity;

import resources.ui.strings.Res;

import app.cache3.CacheBundle;
import app.cache3.CacheCleaner;
import app.cache3.SharedPrefs;

import app.ui.dialog.ByteTextHelper;
public class CrashDialogFragment extends DialogFragment {
    public CrashInfo crashInfo;
    // 1 = upload prompt, 2 = upload in progress, 3 = upload succeeded, otherwise upload failed
    public int dialogType;

    public static CrashInfo getCrashInfo(CrashDialogFragment crashDialogFragment) {
        return crashDialogFragment.crashInfo;
    }

    public static void showProgress(Activity activity, CrashInfo crashInfo) {
        showDialog(activity, 2, crashInfo);
    }

    public static void showUpload(Activity activity, CrashInfo crashInfo) {
        showDialog(activity, 1, crashInfo);
    }

    public static void killApp(CrashDialogFragment crashDialogFragment) {
        crashDialogFragment.finishAndKill();
    }

    // Clears the stored crash data in the background, then kills the process after a short delay.
    public static void killAfterDelay(final Context context, final CacheBundle cacheBundle) {
        // Runs off the UI thread so the cache clearing and the wait do not block the main thread;
        // the caller finishes the activity right after starting it.
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                CacheBundle cacheBundle2 = cacheBundle;
                // The bundle comes from the report's nullable listener field, so a report without
                // one skips only the root-directory clearing.
                if (cacheBundle2 != null) {
                    cacheBundle2.clearRootDir();
                }
                CacheCleaner.clearAll(context);
                SharedPrefs.incrementCount(context);
                try {
                    // An interruption only shortens the wait; the kill below still follows.
                    Thread.sleep(2000L);
                } catch (InterruptedException unused) {
                }
                Process.killProcess(Process.myPid());
            }
        }).start();
    }

    public static void showDialog(Activity activity, int i, CrashInfo crashInfo) {
        // A null or finishing activity makes this a no-op, which is why CrashUploadTask checks
        // isFinishing itself before calling here.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogFragment crashDialogFragment = new CrashDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ByteTextHelper.toText(new byte[0], new byte[0]), crashInfo);
        bundle.putInt(ByteTextHelper.toText(new byte[0], new byte[0]), i);
        crashDialogFragment.setArguments(bundle);
        // The type is appended to the fragment tag, so for example a type 2 dialog gets the base
        // tag followed by 2 and dialogs of different types carry different tags.
        crashDialogFragment.show(activity.getFragmentManager(), ByteTextHelper.toText(new byte[0], new byte[0]) + i);
    }

    @Override // android.app.DialogFragment, android.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments set by showDialog are the primary source; the saved-state bundle is consulted
        // only when they yield no report.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.crashInfo = (CrashInfo) arguments.getParcelable(ByteTextHelper.toText(new byte[0], new byte[0]));
            this.dialogType = arguments.getInt(ByteTextHelper.toText(new byte[0], new byte[0]));
        }
        if (this.crashInfo == null && savedInstanceState != null) {
            Bundle bundle = savedInstanceState.getBundle(ByteTextHelper.toText(new byte[0], new byte[0]));
            if (bundle != null) {
                this.crashInfo = (CrashInfo) bundle.getParcelable(ByteTextHelper.toText(new byte[0], new byte[0]));
                this.dialogType = bundle.getInt(ByteTextHelper.toText(new byte[0], new byte[0]));
            }
        }
        // Without a report there is nothing to show, so the host activity is finished, or the
        // whole VM exits when the fragment has no activity.
        if (this.crashInfo == null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            } else {
                System.exit(0);
            }
        }
    }

    @Override // android.app.DialogFragment, android.app.Fragment
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Report and type are nested in their own bundle, matching the nested lookup in onCreate.
        Bundle bundle = new Bundle();
        bundle.putParcelable(ByteTextHelper.toText(new byte[0], new byte[0]), this.crashInfo);
        bundle.putInt(ByteTextHelper.toText(new byte[0], new byte[0]), this.dialogType);
        outState.putBundle(ByteTextHelper.toText(new byte[0], new byte[0]), bundle);
    }

    @Override // android.app.DialogFragment, android.app.Fragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        int i = this.dialogType;
        // Any type other than 1 or 2 gives the result dialog, and only 3 counts as success:
        // CrashUploadTask passes 4 for failure, and a missing type reads as 0, which also shows
        // the failure message.
        if (1 == i) {
            dialog = createUploadDialog();
        } else if (2 == i) {
            dialog = createProgressDialog();
        } else {
            dialog = createResultDialog(3 == i);
        }
        // Non-cancelable, so the dialog can only be left through its buttons.
        setCancelable(false);
        // The builders return null when the activity or report is missing; the process then exits
        // instead of showing nothing.
        if (dialog == null) {
            System.exit(0);
        }
        return dialog;
    }

    @Override // android.app.DialogFragment
    public void dismiss() {
        // Uses dismissAllowingStateLoss so dismissing after the activity has saved its state, as
        // can happen when CrashUploadTask finishes late, does not throw.
        dismissAllowingStateLoss();
    }

    public final Dialog createResultDialog(final boolean state) {
        final Activity activity = getActivity();
        if (activity == null || this.crashInfo == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(Res.cr_title);
        // The message is formatted with the report's versionName; state selects the success or the
        // error text.
        builder.setMessage(getString(state ? Res.cr_upload_ok
                : Res.cr_upload_error, this.crashInfo.versionName));
        builder.setPositiveButton(Res.cr_btn_start, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                CrashDialogFragment.this.dismiss();
                // Relaunching is best effort: any exception while resolving or starting the launch
                // intent is swallowed so the kill below still runs.
                try {
                    Context context = activity;
                    Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    launchIntentForPackage.setFlags(268435456);
                    context.startActivity(launchIntentForPackage);
                } catch (Exception unused) {
                }
                CrashDialogFragment.killApp(CrashDialogFragment.this);
            }
        });
        builder.setNegativeButton(Res.cr_btn_nostart, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                CrashDialogFragment.this.dismiss();
                CrashDialogFragment.killApp(CrashDialogFragment.this);
            }
        });
        return builder.create();
    }

    public final Dialog createProgressDialog() {
        final Activity activity = getActivity();
        if (activity == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(Res.cr_title);
        builder.setMessage(Res.cr_upload_progress);
        builder.setNegativeButton(Res.crash_button_hide, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                // Only hides the notice and finishes the activity; the upload task keeps running,
                // and when it completes on a finishing activity it kills the process instead of
                // showing a result.
                CrashDialogFragment.this.dismiss();
                CrashDialogFragment.this.getActivity().finish();
            }
        });
        return builder.create();
    }

    public final Dialog createUploadDialog() {
        final Activity activity = getActivity();
        if (activity == null || this.crashInfo == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(Res.cr_title);
        builder.setMessage(getString(Res.cr_upload_description, this.crashInfo.versionName));
        builder.setPositiveButton(Res.cr_btn_upload, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                CrashDialogFragment.this.dismiss();
                SharedPrefs.setFlag(CrashDialogFragment.this.getActivity(), true);
                // The progress dialog is shown before the task is executed, so it is already on
                // screen when the task's result arrives.
                CrashDialogFragment.showProgress(activity, CrashDialogFragment.this.crashInfo);
                new CrashUploadTask(activity, CrashDialogFragment.this.crashInfo).execute(new Void[0]);
            }
        });
        builder.setNeutralButton(getString(Res.cr_btn_detail), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            @SuppressLint({"NewApi"})
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(CrashDialogFragment.this.getActivity(), CrashDetailsActivity.class);
                // Only the report's versionName is passed on to CrashDetailsActivity.
                intent.putExtra(ByteTextHelper.toText(new byte[0], new byte[0]), CrashDialogFragment.this.crashInfo.versionName);
                CrashDialogFragment.this.startActivity(intent);
            }
        });
        builder.setNegativeButton(Res.cr_btn_cancel, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                CrashDialogFragment.this.dismiss();
                // The cached data is cleared and the process killed on a background thread about
                // two seconds later, while the activity is finished right away.
                CrashDialogFragment.killAfterDelay(activity, CrashDialogFragment.this.crashInfo.listener);
                CrashDialogFragment.this.getActivity().finish();
            }
        });
        return builder.create();
    }

    public final void finishAndKill() {
        // killProcess ends this process at once, so finish() must come first and nothing after
        // this call should be expected to run.
        getActivity().finish();
        Process.killProcess(Process.myPid());
    }
}
