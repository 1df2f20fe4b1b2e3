package app.reader.ui.bookstore.load.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltavik.fread.R;

import app.reader.ui.bookstore.load.LoadingBar;
import defPackage.EmptyStateView;

/** Binding of the book store tab (R.layout.fragment_book_store), with the field names its callers use. */
public final class FragmentBookStoreBinding implements ViewBinding {
    public final LinearLayout rootView;
    /** The search box, showing a hot novel's title. */
    public final TextView country;
    /** The content shown once the store has loaded. */
    public final LinearLayout UNKNOWN_ERROR_CODE;
    /** The tag tabs. */
    public final TabLayout handleDelayedMessage;
    /** The selected tag's page (LoginCallback). */
    public final FrameLayout tagPage;
    /** The category tabs, the daily picks first. */
    public final TabLayout categoryTabs;
    /** The selected category's books, a page at a time: loading more brings the next page. */
    public final SmartRefreshLayout refresh;
    public final RecyclerView books;
    /** The load's progress bar: started as a load begins, told its outcome as it ends. */
    public final LoadingBar district;
    public final LoadingBar onDataChanged;
    /** Loading, then the retry prompt when the store fails to load. */
    public final EmptyStateView email;

    public FragmentBookStoreBinding(LinearLayout rootView, TextView country, LinearLayout content,
            TabLayout tags, FrameLayout tagPage, TabLayout categoryTabs, SmartRefreshLayout refresh, RecyclerView books,
            LoadingBar loading, EmptyStateView empty) {
        this.rootView = rootView;
        this.country = country;
        this.UNKNOWN_ERROR_CODE = content;
        this.handleDelayedMessage = tags;
        this.tagPage = tagPage;
        this.categoryTabs = categoryTabs;
        this.refresh = refresh;
        this.books = books;
        this.district = loading;
        this.onDataChanged = loading;
        this.email = empty;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentBookStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_book_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBookStoreBinding bind(View root) {
        return new FragmentBookStoreBinding((LinearLayout) root,
                root.findViewById(R.id.store_search),
                root.findViewById(R.id.store_content),
                root.findViewById(R.id.store_tags),
                root.findViewById(R.id.store_tag_page),
                root.findViewById(R.id.store_categories),
                root.findViewById(R.id.store_refresh),
                root.findViewById(R.id.store_books),
                root.findViewById(R.id.store_loading),
                root.findViewById(R.id.store_empty));
    }
}
