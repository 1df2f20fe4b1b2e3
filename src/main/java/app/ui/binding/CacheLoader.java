/*
 * Holds references to the views of one layout: a ConstraintLayout root with an EmptyStateView and
 * a RecyclerView below it. inflate builds the layout and passes its root to bind. Callers can also
 * call bind on a root they already have. bind either returns a holder whose fields are all set or
 * throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.teltavik.fread.R;

import defPackage.EmptyStateView;

public final class CacheLoader implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EmptyStateView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    public CacheLoader(@NonNull ConstraintLayout rootView, @NonNull EmptyStateView emptyStateView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyStateView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CacheLoader bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.gb;
            EmptyStateView emptyStateView = rootView.findViewById(id);
            if (emptyStateView == null) {
                break missingId;
            }

            id = R.id.ry;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
            // ClassCastException here instead of the NullPointerException below.
            return new CacheLoader((ConstraintLayout) rootView, emptyStateView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteTextHelper.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }

    @NonNull
    public static CacheLoader inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives root the parent's layout params but leaves
        // the attach optional; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.c2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
