/*
 * Gives typed access to the views of a player panel layout whose root is a LinearLayout. The
 * children are header and content LinearLayouts, a ConstraintLayout, two ImageViews, two
 * TextViews, a plain View and a VideoView. inflate creates the layout and passes the root to bind.
 * bind finds each child by id in a fixed order and throws on the first that is missing. Any holder
 * it returns has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.teltavik.fread.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class PlayerPanelBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout controlsLayout;

    @NonNull
    public final ImageView coverImage;

    /**
     * Stored as plain View, so the lookup accepts a view of any class with this id.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView durationText;

    /**
     * bind assigns the lookup result to a VideoView variable, so a view of another class with this
     * id throws ClassCastException during bind rather than returning null.
     */
    @NonNull
    public final VideoView videoView;

    /**
     * Parameter order must match the argument order in bind. Several parameters share a type, so a
     * mismatch would compile but bind the wrong views.
     */
    public PlayerPanelBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout headerLayout, @NonNull TextView titleText,
            @NonNull ConstraintLayout controlsLayout, @NonNull ImageView coverImage,
            @NonNull View divider, @NonNull LinearLayout contentLayout,
            @NonNull ImageView iconImage, @NonNull TextView durationText,
            @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.controlsLayout = controlsLayout;
        this.coverImage = coverImage;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.durationText = durationText;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerPanelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Nine ids are checked in this order, and only the first one that is absent is
            // reported. For example, if coverImage and durationText are both missing, the message
            // names coverImage's id.
            id = R.id.by;
            LinearLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.ct;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.dz;
            ConstraintLayout controlsLayout = rootView.findViewById(id);
            if (controlsLayout == null) {
                break missingId;
            }

            id = R.id.ls;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.ng;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.nh;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.rs;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.zw;
            TextView durationText = rootView.findViewById(id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.a22;
            VideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // Only reached when all nine lookups succeed. The root cast throws ClassCastException
            // if the layout's top element is not a LinearLayout.
            return new PlayerPanelBinding((LinearLayout) rootView, headerLayout, titleText,
                    controlsLayout, coverImage, divider, contentLayout, iconImage, durationText,
                    videoView);
        }
        // getResourceName gives the full name of the id that failed, which is appended to the
        // decoded text to form the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteTextHelper.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }

    @NonNull
    public static PlayerPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null for addView to run.
        View root = inflater.inflate(R.layout.fi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
