package app.reader.ui.home.category;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.reader.settings.dialog.BaseFragment;
import app.reader.settings.dialog.BaseViewModel;

import kotlin.jvm.functions.Function3;

/** TEMPORARY placeholder for the category tab fragment, dropped when the real one is merged. */
public class ActionCallback4 extends BaseFragment<ViewBinding, BaseViewModel> {
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> createBindingInflater() {
        return (inflater, parent, attach) -> {
            TextView text = new TextView(inflater.getContext());
            text.setText("category");
            return () -> text;
        };
    }

    @Override
    public void setupViews() {
    }
}
