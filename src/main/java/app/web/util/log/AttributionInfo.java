package app.web.util.log;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * The VIP SDK's base fragment (the page AppClock extends it): inflates the fragment's binding, keeps it in
 * binding while the view lives and hands it to initView.
 */
public abstract class AttributionInfo<T extends ViewBinding> extends Fragment {
    public T binding;

    public abstract T inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public abstract void initView(T viewBinding, Bundle bundle);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(binding, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
