/*
 * Wraps a ConstraintLayout root together with its ImageView k5 and TextViews z2 and a02, so
 * callers reach them as fields. bind looks up the three children in that order and builds the
 * holder only when all of them exist. Otherwise it throws a NullPointerException with the resource
 * name of the first absent id. There is no inflate method, so the caller passes an already
 * inflated root.
 */
package app.ui.dialog.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.teltavik.fread.R;

public final class StatusDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout baseUrl;

    @NonNull
    public final ImageView refreshObservable;

    @NonNull
    public final TextView SUCCESS_CODE;

    @NonNull
    public final TextView FAILURE_CODE;

    public StatusDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout baseUrl, @NonNull ImageView refreshObservable, @NonNull TextView SUCCESS_CODE, @NonNull TextView FAILURE_CODE) {
        this.baseUrl = rootView;
        this.refreshObservable = refreshObservable;
        this.SUCCESS_CODE = SUCCESS_CODE;
        this.FAILURE_CODE = FAILURE_CODE;
    }

    @NonNull
    public static StatusDialogBinding bind(@NonNull View rootView) {
        // The cast runs before any child lookup, so a root of another type throws
        // ClassCastException before any child is checked.
        ConstraintLayout baseUrl = (ConstraintLayout) rootView;
        // If k5 is present but z2 is absent, id still holds z2 when the chain exits, so the
        // message names z2.
        int id = R.id.k5;
        ImageView refreshObservable = (ImageView) rootView.findViewById(R.id.k5);
        if (refreshObservable != null) {
            id = R.id.z2;
            TextView SUCCESS_CODE = (TextView) rootView.findViewById(R.id.z2);
            if (SUCCESS_CODE != null) {
                id = R.id.a02;
                TextView FAILURE_CODE = (TextView) rootView.findViewById(R.id.a02);
                if (FAILURE_CODE != null) {
                    return new StatusDialogBinding((ConstraintLayout) rootView, baseUrl, refreshObservable, SUCCESS_CODE, FAILURE_CODE);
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
