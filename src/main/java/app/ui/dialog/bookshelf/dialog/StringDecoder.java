package app.ui.dialog.bookshelf.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.reader.settings.dialog.BaseFragment;
import app.reader.settings.dialog.BaseViewModel;

import kotlin.jvm.functions.Function3;

/** TEMPORARY placeholder for the shelf tab fragment, dropped when the real one is merged. */
public class StringDecoder extends BaseFragment<ViewBinding, BaseViewModel> {
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> createBindingInflater() {
        return (inflater, parent, attach) -> {
            TextView text = new TextView(inflater.getContext());
            text.setText("shelf");
            return () -> text;
        };
    }

    @Override
    public void setupViews() {
    }
}
