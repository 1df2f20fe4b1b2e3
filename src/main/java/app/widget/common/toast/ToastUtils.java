package app.widget.common.toast;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/** Short toasts for screens; a fragment that is no longer attached shows none. */
public final class ToastUtils {

    public static void show(Fragment fragment, int resId) {
        Context context = fragment.getContext();
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }
}
