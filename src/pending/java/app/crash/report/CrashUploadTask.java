/*
 * Uploads a crash report through LogUploader on a background thread and, back on the UI thread,
 * swaps the progress dialog for a success or failure dialog. A true result maps to dialog type 3
 * and also removes the stored key from SharedPrefs; false maps to type 4.
 */
package app.crash.report;

import android.app.Activity;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Process;

import app.cache3.SharedPrefs;

import app.ui.dialog.ByteTextHelper;
public class CrashUploadTask extends AsyncTask<Void, Void, Boolean> {
    public Activity activity;
    public CrashInfo crashInfo;

    public CrashUploadTask(Activity activity, CrashInfo crashInfo) {
        this.activity = activity;
        this.crashInfo = crashInfo;
    }

    @Override // android.os.AsyncTask
    public Boolean doInBackground(Void... params) {
        return upload(params);
    }

    public Boolean upload(Void... voidArr) {
        return new LogUploader(this.activity, this.crashInfo).upload();
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Boolean bool) {
        handleResult(bool);
    }

    public void handleResult(Boolean bool) {
        super.onPostExecute(bool);
        try {
            int i = bool.booleanValue() ? 3 : 4;
            if (bool.booleanValue()) {
                SharedPrefs.removeStoredKey(this.activity);
            }
            // When the activity is finishing, for example after the progress dialog's hide button,
            // no result can be shown, so the process is killed.
            if (this.activity.isFinishing()) {
                Process.killProcess(Process.myPid());
                return;
            }
            Fragment fragment = this.activity.getFragmentManager().findFragmentByTag(ByteTextHelper.toText(new byte[0], new byte[0]));
            if (fragment != null && (fragment instanceof CrashDialogFragment)) {
                ((CrashDialogFragment) fragment).dismiss();
            }
            CrashDialogFragment.showDialog(this.activity, i, this.crashInfo);
        } catch (Exception unused) {
            this.activity.finish();
            Process.killProcess(Process.myPid());
        }
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        super.onPreExecute();
    }
}
