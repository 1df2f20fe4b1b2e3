/*
 * Binds a LinearLayout-rooted layout holding an EditText, a FrameLayout, three ImageViews and a
 * TextView. The input field, two of the icons and the text view are kept as public fields. The
 * inflate overloads inflate the layout and hand the result to bind. bind returns a complete
 * instance, or throws naming the first child that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;

import com.teltavik.fread.R;

public final class AttributionInfo implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView searchButton;

    /**
     * Arguments map to fields by position: edittext becomes searchInput, eraseIcon clearButton,
     * forwardIcon backButton and titleText searchButton. frameLayout and moreIcon must exist for
     * bind to succeed, but they get no field.
     */
    public AttributionInfo(@NonNull LinearLayout root, @NonNull EditText edittext,
                            @NonNull FrameLayout frameLayout, @NonNull ImageView eraseIcon,
                            @NonNull ImageView forwardIcon, @NonNull ImageView moreIcon,
                            @NonNull TextView titleText) {
        this.root = root;
        this.searchInput = edittext;
        this.clearButton = eraseIcon;
        this.backButton = forwardIcon;
        this.searchButton = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AttributionInfo bind(@NonNull View rootView) {
        // Each step sets id before calling findViewById, so the throw below reports the first
        // missing child. With gr, ik and ki present but kx absent, the message ends with the name
        // of R.id.kx.
        int id;
        missingId: {
            id = R.id.gr;
            EditText edittext = (EditText) rootView.findViewById(id);
            if (edittext != null) {
                id = R.id.ik;
                FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
                if (frameLayout != null) {
                    id = R.id.ki;
                    ImageView eraseIcon = (ImageView) rootView.findViewById(id);
                    if (eraseIcon != null) {
                        id = R.id.kx;
                        ImageView forwardIcon = (ImageView) rootView.findViewById(id);
                        if (forwardIcon != null) {
                            id = R.id.lv;
                            ImageView moreIcon = (ImageView) rootView.findViewById(id);
                            if (moreIcon != null) {
                                id = R.id.zq;
                                TextView titleText = (TextView) rootView.findViewById(id);
                                if (titleText != null) {
                                    // All six children are present at this point. The root itself
                                    // must be a LinearLayout for this cast to succeed; a different
                                    // root type raises ClassCastException.
                                    return new AttributionInfo((LinearLayout) rootView, edittext, frameLayout,
                                            eraseIcon, forwardIcon, moreIcon, titleText);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // A required child view is missing: report its resource name
        String string = rootView.getResources().getResourceName(id);
        // Concatenates ByteTextHelper.toText's result with the resource name and throws it, so
        // callers get an exception instead of a null or partial binding.
        throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(string));
    }

    @NonNull
    public static AttributionInfo inflate(@NonNull LayoutInflater layoutInflater) {
        return AttributionInfo.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AttributionInfo inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl2) {
        // attachToRoot stays false so the returned view is the layout root, which bind casts to
        // LinearLayout. The parent, if any, only supplies layout params until the explicit addView
        // below, which needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.a_, viewGroup, false);
        if (bl2) {
            viewGroup.addView(view);
        }
        return AttributionInfo.bind(view);
    }
}
