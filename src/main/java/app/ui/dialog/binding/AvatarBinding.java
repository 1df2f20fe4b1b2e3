/*
 * Holds typed references to a RoundedImageView and three TextViews in layout R.layout.cr, whose
 * root is a ConstraintLayout. inflate creates the tree and passes it to bind. bind looks up each
 * child by id in a fixed order and builds the holder only after all of them are found. A missing
 * child stops the chain and throws a NullPointerException carrying that child's resource name. The
 * root is cast only when the holder is constructed, after all four lookups succeed.
 */
package app.ui.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.fread.R;

public final class AvatarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout baseUrl;

    @NonNull
    public final RoundedImageView refreshObservable;

    @NonNull
    public final TextView SUCCESS_CODE;

    @NonNull
    public final TextView FAILURE_CODE;

    @NonNull
    public final TextView UNKNOWN_ERROR_CODE;

    public AvatarBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView refreshObservable,
            @NonNull TextView SUCCESS_CODE, @NonNull TextView FAILURE_CODE, @NonNull TextView UNKNOWN_ERROR_CODE) {
        this.baseUrl = rootView;
        this.refreshObservable = refreshObservable;
        this.SUCCESS_CODE = SUCCESS_CODE;
        this.FAILURE_CODE = FAILURE_CODE;
        this.UNKNOWN_ERROR_CODE = UNKNOWN_ERROR_CODE;
    }

    @NonNull
    public static AvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so parent can supply layout parameters; it is then added
        // by hand, which needs a non-null parent whenever attachToParent is true.
        View containerView = inflater.inflate(R.layout.cr, parent, false);
        if (attachToParent) {
            parent.addView(containerView);
        }
        return bind(containerView);
    }

    @NonNull
    public static AvatarBinding bind(@NonNull View rootView) {
        // Ids are tried in the order l0, xf, xi, xj, and id is advanced before each lookup; if l0
        // and xf are found but xi is not, the exception reports xi.
        int id = R.id.l0;
        RoundedImageView refreshObservable = (RoundedImageView) rootView.findViewById(R.id.l0);
        if (refreshObservable != null) {
            id = R.id.xf;
            TextView SUCCESS_CODE = (TextView) rootView.findViewById(R.id.xf);
            if (SUCCESS_CODE != null) {
                id = R.id.xi;
                TextView FAILURE_CODE = (TextView) rootView.findViewById(R.id.xi);
                if (FAILURE_CODE != null) {
                    id = R.id.xj;
                    TextView UNKNOWN_ERROR_CODE = (TextView) rootView.findViewById(R.id.xj);
                    if (UNKNOWN_ERROR_CODE != null) {
                        // A root that is not a ConstraintLayout fails here with
                        // ClassCastException, only after every child lookup has succeeded.
                        return new AvatarBinding((ConstraintLayout) rootView, refreshObservable, SUCCESS_CODE, FAILURE_CODE, UNKNOWN_ERROR_CODE);
                    }
                }
            }
        }
        // Report the resource name of the first required view that is missing
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteTextHelper.toText(new byte[0], new byte[0]).concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return baseUrl;
    }
}
