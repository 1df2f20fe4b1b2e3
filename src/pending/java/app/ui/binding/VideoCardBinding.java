/*
 * Gives typed access to a video card layout whose root is a QMUIRoundFrameLayout holding a
 * RoundedImageView, another ImageView, two TextViews and a VideoView. inflate creates the layout
 * and hands the root to bind. bind checks each child by id in order and throws on the first that
 * is absent. The root itself is reused as cardLayout, so the holder stores the same object under
 * two fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.fread.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

import xyz.doikki.videoplayer.player.VideoView;

public final class VideoCardBinding implements ViewBinding {

    @NonNull
    public final QMUIRoundFrameLayout rootView;

    @NonNull
    public final RoundedImageView coverImage;

    /**
     * Same object as rootView: bind assigns the cast root here instead of looking up a child, so
     * changes made through either field affect the one view.
     */
    @NonNull
    public final QMUIRoundFrameLayout cardLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final VideoView videoView;

    /**
     * Parameter order must follow the arguments in bind. rootView and cardLayout are passed the
     * same view.
     */
    public VideoCardBinding(@NonNull QMUIRoundFrameLayout rootView,
            @NonNull RoundedImageView coverImage, @NonNull ImageView extraImage,
            @NonNull QMUIRoundFrameLayout cardLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public QMUIRoundFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.kn;
            RoundedImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.ln;
            // This view is required like the others, even though no field keeps it, so a layout
            // without this id makes bind throw.
            ImageView extraImage = rootView.findViewById(id);
            if (extraImage == null) {
                break missingId;
            }

            // This cast runs before the last three lookups, so a root of another type throws
            // ClassCastException here even if later views are also missing.
            QMUIRoundFrameLayout cardLayout = (QMUIRoundFrameLayout) rootView;

            id = R.id.xi;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.zz;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            // Five ids are checked in total, and the first missing one is reported. For example,
            // if titleText and videoView are both absent, the message names titleText's id.
            id = R.id.a1m;
            VideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            return new VideoCardBinding((QMUIRoundFrameLayout) rootView, coverImage, extraImage,
                    cardLayout, titleText, subtitleText, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteTextHelper.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }

    @NonNull
    public static VideoCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root goes through bind, so a layout that lacks any required view fails at
        // inflate time with the same exception.
        View root = inflater.inflate(R.layout.cq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
