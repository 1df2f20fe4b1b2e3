/*
 * Binds a ConstraintLayout-rooted view to typed fields for one ImageView and one TextView. bind
 * takes an already inflated root, finds both children by ID and builds the holder, throwing with
 * the missing child's resource name if either is absent.
 */
package app.reader.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;

public final class DialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout baseUrl;

    @NonNull
    public final ImageView refreshObservable;

    @NonNull
    public final TextView SUCCESS_CODE;

    public DialogBinding(@NonNull ConstraintLayout baseUrl, @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView refreshObservable, @NonNull TextView SUCCESS_CODE) {
        this.baseUrl = baseUrl;
        this.refreshObservable = refreshObservable;
        this.SUCCESS_CODE = SUCCESS_CODE;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return baseUrl;
    }

    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // The root cast happens before any lookup, so a root that is not a ConstraintLayout
            // fails with ClassCastException even when both children exist.
            ConstraintLayout dl = (ConstraintLayout) rootView;

            id = R.id.ly;
            ImageView ly = rootView.findViewById(R.id.ly);
            if (ly == null) {
                break missingId;
            }

            id = R.id.z2;
            TextView z2 = rootView.findViewById(R.id.z2);
            if (z2 == null) {
                break missingId;
            }

            // The root is passed twice, for baseUrl and rootLayout; ly becomes refreshObservable
            // and z2 becomes SUCCESS_CODE.
            return new DialogBinding(dl, dl, ly, z2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
