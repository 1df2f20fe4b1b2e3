package reader.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

import app.ui.binding.ItemHeaderBinding;

/**
 * The reading-preference page (LoadingActivity, layout reading_preference): the two choices
 * ({@code retry} male, {@code close} female) with their check marks ({@code progress},
 * {@code content}) and the save button.
 */
public final class AppClock implements ViewBinding {
    public final ConstraintLayout root;
    public final ItemHeaderBinding toolbar;
    public final View retry;
    public final View close;
    public final ImageView progress;
    public final ImageView content;
    public final TextView button;

    public AppClock(ConstraintLayout root, ItemHeaderBinding toolbar, View retry, View close,
            ImageView progress, ImageView content, TextView button) {
        this.root = root;
        this.toolbar = toolbar;
        this.retry = retry;
        this.close = close;
        this.progress = progress;
        this.content = content;
        this.button = button;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static AppClock inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.reading_preference, null, false);
        return new AppClock((ConstraintLayout) root,
                ItemHeaderBinding.bind(root.findViewById(R.id.pref_title)),
                root.findViewById(R.id.pref_male), root.findViewById(R.id.pref_female),
                root.findViewById(R.id.pref_male_check), root.findViewById(R.id.pref_female_check),
                root.findViewById(R.id.pref_save));
    }
}
