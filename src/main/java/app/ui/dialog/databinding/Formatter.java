package app.ui.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

/** Binding of a rank list row (R.layout.cl): rank number, cover, title, review and category tags. */
public final class Formatter implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView rankView;
    public final ImageView coverView;
    public final TextView titleView;
    public final TextView reviewView;
    public final RecyclerView recyclerView;

    public Formatter(LinearLayout rootView, TextView rankView, ImageView coverView, TextView titleView,
            TextView reviewView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.rankView = rankView;
        this.coverView = coverView;
        this.titleView = titleView;
        this.reviewView = reviewView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static Formatter inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static Formatter bind(View root) {
        return new Formatter((LinearLayout) root, root.findViewById(R.id.rank_number),
                root.findViewById(R.id.rank_cover), root.findViewById(R.id.rank_title),
                root.findViewById(R.id.rank_review), root.findViewById(R.id.rank_categories));
    }
}
