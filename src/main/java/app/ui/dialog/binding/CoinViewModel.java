/*
 * Gives typed access to an AppCompatEditText, an ImageView and TextViews inside layout
 * R.layout.bf, which has a ConstraintLayout root. inflate builds the tree and hands it to bind.
 * bind requires children with ids gj, k7, x9, x_ and xa, checked in that order, before it
 * constructs the holder. The holder exposes the edit text, the image and the x9 TextView as
 * fields, and getRoot returns the root.
 */
package app.ui.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.teltavik.fread.R;

public final class CoinViewModel implements ViewBinding {
    @NonNull
    public final ConstraintLayout baseUrl;

    @NonNull
    public final AppCompatEditText refreshObservable;

    @NonNull
    public final ImageView SUCCESS_CODE;

    @NonNull
    public final TextView FAILURE_CODE;

    public CoinViewModel(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText refreshObservable, @NonNull ImageView SUCCESS_CODE,
            @NonNull TextView FAILURE_CODE, @NonNull TextView UNKNOWN_ERROR_CODE,
            @NonNull TextView NO_CODE) {
        this.baseUrl = rootView;
        this.refreshObservable = refreshObservable;
        this.SUCCESS_CODE = SUCCESS_CODE;
        this.FAILURE_CODE = FAILURE_CODE;
    }

    @NonNull
    public static CoinViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent provide layout parameters; the view is
        // attached manually afterwards, so parent must not be null when attachToParent is true.
        View containerView = inflater.inflate(R.layout.bf, parent, false);
        if (attachToParent) {
            parent.addView(containerView);
        }
        return bind(containerView);
    }

    @NonNull
    public static CoinViewModel bind(@NonNull View rootView) {
        // id is reassigned before every lookup; for example, if gj, k7 and x9 are found but x_ is
        // absent, id still holds x_ when the chain exits, and the message names it.
        int id = R.id.gj;
        AppCompatEditText refreshObservable = (AppCompatEditText) rootView.findViewById(R.id.gj);
        if (refreshObservable != null) {
            id = R.id.k7;
            ImageView SUCCESS_CODE = (ImageView) rootView.findViewById(R.id.k7);
            if (SUCCESS_CODE != null) {
                id = R.id.x9;
                TextView FAILURE_CODE = (TextView) rootView.findViewById(R.id.x9);
                if (FAILURE_CODE != null) {
                    id = R.id.x_;
                    TextView UNKNOWN_ERROR_CODE = (TextView) rootView.findViewById(R.id.x_);
                    if (UNKNOWN_ERROR_CODE != null) {
                        id = R.id.xa;
                        TextView NO_CODE = (TextView) rootView.findViewById(R.id.xa);
                        if (NO_CODE != null) {
                            // The root is cast only here, so a root of the wrong type throws
                            // ClassCastException after all five children have been found, not
                            // before.
                            return new CoinViewModel((ConstraintLayout) rootView, refreshObservable, SUCCESS_CODE, FAILURE_CODE, UNKNOWN_ERROR_CODE, NO_CODE);
                        }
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
