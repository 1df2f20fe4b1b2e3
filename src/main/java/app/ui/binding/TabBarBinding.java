package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

/**
 * The views of the bottom tab bar (defPackage.BottomTabBar), one layout, icon and label per tab:
 * footer = shelf, buy = store, des = category, Add = rank, title = mine.
 */
public final class TabBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final LinearLayout footerLayout, buyLayout, desLayout, AddLayout, titleLayout;
    public final ImageView footerImage, buyImage, desImage, AddImage, titleImage;
    public final TextView footerText, buyText, desText, AddText, titleText;

    public TabBarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        footerLayout = rootView.findViewById(R.id.main_tab_shelf);
        footerImage = rootView.findViewById(R.id.main_tab_shelf_image);
        footerText = rootView.findViewById(R.id.main_tab_shelf_text);
        buyLayout = rootView.findViewById(R.id.main_tab_store);
        buyImage = rootView.findViewById(R.id.main_tab_store_image);
        buyText = rootView.findViewById(R.id.main_tab_store_text);
        desLayout = rootView.findViewById(R.id.main_tab_category);
        desImage = rootView.findViewById(R.id.main_tab_category_image);
        desText = rootView.findViewById(R.id.main_tab_category_text);
        AddLayout = rootView.findViewById(R.id.main_tab_rank);
        AddImage = rootView.findViewById(R.id.main_tab_rank_image);
        AddText = rootView.findViewById(R.id.main_tab_rank_text);
        titleLayout = rootView.findViewById(R.id.main_tab_mine);
        titleImage = rootView.findViewById(R.id.main_tab_mine_image);
        titleText = rootView.findViewById(R.id.main_tab_mine_text);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_tab_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TabBarBinding((LinearLayout) root);
    }
}
