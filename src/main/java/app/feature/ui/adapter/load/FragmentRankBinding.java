package app.feature.ui.adapter.load;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

/** Binding of the rank tab (R.layout.fragment_rank): the rank list. */
public final class FragmentRankBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    public FragmentRankBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return recyclerView;
    }

    public static FragmentRankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentRankBinding((RecyclerView) root);
    }
}
