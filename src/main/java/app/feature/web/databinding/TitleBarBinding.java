/*
 * View binding for a title bar whose root is a RelativeLayout. bind checks that the titlebar_left
 * ImageView and titlebar_text TextView both exist under the given view, and reports the first
 * missing one by resource name in a NullPointerException. Only the root is kept as a field.
 */
package app.feature.web.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;
import app.ui.dialog.ByteTextHelper;

public final class TitleBarBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    public TitleBarBinding(@NonNull RelativeLayout root,
            @NonNull ImageView titlebarLeft, @NonNull TextView titlebarText) {
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before each lookup so that, after the break, it names the view that
            // failed; with titlebar_left present but titlebar_text absent, the message names
            // titlebar_text.
            id = R.id.titlebar_left;
            ImageView titlebarLeft = rootView.findViewById(id);
            if (titlebarLeft != null) {
                id = R.id.titlebar_text;
                TextView titlebarText = rootView.findViewById(id);
                if (titlebarText != null) {
                    return new TitleBarBinding((RelativeLayout) rootView, titlebarLeft,
                            titlebarText);
                }
            }
            break missingId;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(resourceName));
    }
}
