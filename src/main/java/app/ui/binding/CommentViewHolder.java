/*
 * Binds a layout whose ConstraintLayout root holds one TextView, tvItemContent. Only bind is
 * offered, so the caller inflates the layout itself and passes the root in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.teltavik.fread.R;

public final class CommentViewHolder implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvItemContent;

    public CommentViewHolder(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvItemContent) {
        this.rootView = rootView;
        this.tvItemContent = tvItemContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentViewHolder bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.zn;
            TextView tvItemContent = rootView.findViewById(id);
            if (tvItemContent == null) {
                break missingId;
            }

            // With a single lookup, a missing tvItemContent is the only cause of the
            // NullPointerException below; a root of another type fails on this cast with
            // ClassCastException.
            return new CommentViewHolder((ConstraintLayout) rootView, tvItemContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteTextHelper.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
