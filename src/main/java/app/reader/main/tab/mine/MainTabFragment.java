package app.reader.main.tab.mine;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.reader.settings.dialog.BaseFragment;
import app.reader.settings.dialog.BaseViewModel;

import kotlin.jvm.functions.Function3;

/** TEMPORARY placeholder for the mine tab fragment, dropped when the real one is merged. */
public class MainTabFragment extends BaseFragment<ViewBinding, BaseViewModel> {
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> createBindingInflater() {
        return (inflater, parent, attach) -> {
            TextView text = new TextView(inflater.getContext());
            text.setText("mine");
            return () -> text;
        };
    }

    @Override
    public void setupViews() {
    }
}
