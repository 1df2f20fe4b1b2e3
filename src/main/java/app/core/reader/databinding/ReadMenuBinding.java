package app.core.reader.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

/** The reader menu's views (layout reader_menu, root R.id.ru). */
public final class ReadMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView back;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView directory;
    @NonNull
    public final TextView report;
    @NonNull
    public final TextView share;
    @NonNull
    public final TextView comment;

    private ReadMenuBinding(LinearLayout rootView, TextView back, TextView title, TextView directory,
            TextView report, TextView share) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
        this.directory = directory;
        this.report = report;
        this.share = share;
        this.comment = rootView.findViewById(R.id.reader_menu_comment);
    }

    @NonNull
    public static ReadMenuBinding bind(View rootView) {
        return new ReadMenuBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.reader_menu_back),
                rootView.findViewById(R.id.reader_menu_title),
                rootView.findViewById(R.id.reader_menu_directory),
                rootView.findViewById(R.id.reader_menu_report),
                rootView.findViewById(R.id.reader_menu_share));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
