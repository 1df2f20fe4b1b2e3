/*
 * Holds typed references to the root RelativeLayout and three TextViews of layout R.layout.ar, so
 * callers reach them without repeated lookups. inflate builds the view tree, optionally attaches
 * it, and passes it to bind. bind finds the children by id and constructs the holder, which
 * getRoot then exposes through its root field. A missing child makes bind throw a
 * NullPointerException naming that child's id, so every instance has all four fields set.
 */
package app.ui.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.teltavik.fread.R;

public final class AppStrings implements ViewBinding {
    @NonNull
    public final RelativeLayout baseUrl;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView message;

    public AppStrings(@NonNull RelativeLayout rootView, @NonNull RelativeLayout baseUrl, @NonNull TextView refreshObservable, @NonNull TextView SUCCESS_CODE, @NonNull TextView FAILURE_CODE) {
        this.baseUrl = rootView;
        this.cancel = refreshObservable;
        this.confirm = SUCCESS_CODE;
        this.message = FAILURE_CODE;
    }

    @NonNull
    public static AppStrings inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters while the code attaches the view
        // itself below; when attachToParent is true, parent must be non-null or addView throws.
        View containerView = inflater.inflate(R.layout.ar, parent, false);
        if (attachToParent) {
            parent.addView(containerView);
        }
        return bind(containerView);
    }

    @NonNull
    public static AppStrings bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException instead of the missing-view error.
        RelativeLayout baseUrl = (RelativeLayout) rootView;
        // id always holds the id currently being looked up; if xn is found but z0 is not, the
        // exception ends with z0's resource name.
        int id = R.id.xn;
        TextView refreshObservable = (TextView) rootView.findViewById(R.id.xn);
        if (refreshObservable != null) {
            id = R.id.z0;
            TextView SUCCESS_CODE = (TextView) rootView.findViewById(R.id.z0);
            if (SUCCESS_CODE != null) {
                id = R.id.a00;
                TextView FAILURE_CODE = (TextView) rootView.findViewById(R.id.a00);
                if (FAILURE_CODE != null) {
                    return new AppStrings((RelativeLayout) rootView, baseUrl, refreshObservable, SUCCESS_CODE, FAILURE_CODE);
                }
            }
        }
        // Report the resource name of the first required view that is missing
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteTextHelper.toText(new byte[0], new byte[0]).concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return baseUrl;
    }
}
