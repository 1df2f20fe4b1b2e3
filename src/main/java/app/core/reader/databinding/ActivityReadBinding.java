package app.core.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.core.reader.book.page.PageView;
import com.teltavik.fread.R;
import defPackage.EmptyStateView;
import defPackage.ReadMenuView;

/** The reader screen's views (layout reader_activity): the page, its menu and state over it, the contents in a drawer. */
public final class ActivityReadBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout drawer;
    @NonNull
    public final PageView pageView;
    @NonNull
    public final ReadMenuView readMenu;
    @NonNull
    public final EmptyStateView stateView;
    @NonNull
    public final RecyclerView dirList;

    private ActivityReadBinding(DrawerLayout drawer, PageView pageView, ReadMenuView readMenu,
            EmptyStateView stateView, RecyclerView dirList) {
        this.drawer = drawer;
        this.pageView = pageView;
        this.readMenu = readMenu;
        this.stateView = stateView;
        this.dirList = dirList;
    }

    @NonNull
    public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.reader_activity, null, false));
    }

    @NonNull
    public static ActivityReadBinding bind(@NonNull View rootView) {
        return new ActivityReadBinding((DrawerLayout) rootView,
                rootView.findViewById(R.id.reader_page_view),
                rootView.findViewById(R.id.reader_menu_view),
                rootView.findViewById(R.id.reader_state_view),
                rootView.findViewById(R.id.reader_dir_list));
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return drawer;
    }
}
