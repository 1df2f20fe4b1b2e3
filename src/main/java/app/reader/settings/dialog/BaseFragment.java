/*
 * Base class for fragments that build their view from a view binding made by the subclass's
 * inflater factory. onCreateView inflates the binding without attaching it to the container,
 * replaces the lazy accessor and returns the root view. onViewCreated then calls setupViews, by
 * which point getViewBinding is ready. The lazy accessor reads the binding field on first use and
 * caches it until the next onCreateView.
 */
package app.reader.settings.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public abstract class BaseFragment<VB extends ViewBinding, VM extends ViewModel> extends Fragment {

    public ViewBinding binding;
    /**
     * Replaced in each onCreateView, so a recreated view never gets a binding cached from an
     * earlier view.
     */
    public Lazy bindingDelegate = LazyKt.lazy(new BindingFactory());

    public final class BindingFactory extends Lambda<VB> implements Function0<VB> {
        @Override
        public final VB invoke() {
            // Reads the field at the first getValue, not at construction, so it sees the binding
            // assigned in onCreateView.
            ViewBinding temp = bindingOf(BaseFragment.this);
            if (temp == null) {
                throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            return (VB) temp;
        }

        public BindingFactory() {
            super(0);
        }
    }

    public static final ViewBinding bindingOf(BaseFragment fragment) {
        return fragment.binding;
    }

    public abstract Function3<LayoutInflater, ViewGroup, Boolean, VB> createBindingInflater();

    public abstract void setupViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Function3<LayoutInflater, ViewGroup, Boolean, VB> inflaterFactory = createBindingInflater();
        // Passing false keeps the inflated root out of the container; the fragment manager adds
        // the returned view itself.
        binding = (ViewBinding) inflaterFactory.invoke(inflater, container, false);
        bindingDelegate = LazyKt.lazy(new BindingFactory());
        ViewBinding temp = binding;
        // A factory that returns null fails here instead of handing back a null view.
        if (temp == null) {
            String message = ByteTextHelper.toText(new byte[]{}, new byte[]{});
            throw new IllegalArgumentException(message.toString());
        }
        return temp.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so setupViews may call getViewBinding.
        setupViews();
    }

    /**
     * Before any onCreateView the binding field is null, so this throws NullPointerException.
     */
    public final VB getViewBinding() {
        return (VB) bindingDelegate.getValue();
    }
}
