/*
 * Binds a ConstraintLayout root to its back ImageView and title TextView, which bind finds by id
 * and hands to the constructor; bind throws when either child is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;

public final class ItemHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView title;

    public ItemHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView startIcon, @NonNull TextView titleText) {
        this.root = root;
        this.back = startIcon;
        this.title = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The title lookup runs only after the icon lookup succeeds, and if either returns null,
        // control falls through to the break with id still holding that lookup's id; a found icon
        // with a missing title, for example, leaves id at the second id.
        missingId: {
            id = R.id.k6;
            ImageView startIcon = (ImageView) rootView.findViewById(id);
            if (startIcon != null) {
                id = R.id.xa;
                TextView titleText = (TextView) rootView.findViewById(id);
                if (titleText != null) {
                    // The cast requires the root view itself to be a ConstraintLayout.
                    return new ItemHeaderBinding((ConstraintLayout) rootView, startIcon, titleText);
                }
            }
            break missingId;
        }
        // A required child view is missing: report its resource name
        String string = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(string));
    }
}
