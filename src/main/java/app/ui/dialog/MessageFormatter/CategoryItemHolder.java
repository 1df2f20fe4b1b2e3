package app.ui.dialog.MessageFormatter;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

/** Binding of a category tag in a list row (R.layout.cu): the category's name. */
public final class CategoryItemHolder implements ViewBinding {
    public final TextView nameView;

    public CategoryItemHolder(TextView nameView) {
        this.nameView = nameView;
    }

    @Override
    public View getRoot() {
        return nameView;
    }

    public static CategoryItemHolder create(View root) {
        return new CategoryItemHolder(root.findViewById(R.id.category_name));
    }
}
