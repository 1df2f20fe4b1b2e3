/*
 * Screen that shows the reader panel layout and wires its toolbar back button, right panel and
 * root view to navigation actions. The base class receives BindingInflater.INSTANCE to build the
 * binding, and initView reads it back through getBinding, so initView depends on the base class
 * having inflated it first. The view model comes from the activity's own ViewModelStore and
 * default factory through the two provider lambdas, and is not created until getViewModel is first
 * called. Other code opens the screen through Companion.start.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.teltavik.fread.R;

import app.ui.feature.navigation.PanelNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import app.bridge.core.util.CacheLoader;
import app.bridge.core.util.AppUtils;
import defPackage.BaseViewModelActivity;
import app.ui.binding.ReaderPanelBinding;
import app.reader.settings.init.ActionCallback4;

public final class HomeActivity extends BaseViewModelActivity<ReaderPanelBinding, ActionCallback4> {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The given context starts the activity, so a non-activity context may need extra intent
         * flags from the caller.
         */
        public final void start(Context context) {
            context.startActivity(new Intent(context, HomeActivity.class));
        }
    }

    /**
     * After the first getValue, calls return the instance held in this activity's ViewModelStore.
     */
    public final ViewModelLazy<ActionCallback4> viewModel$delegate;

    @Override
    public ActionCallback4 getViewModel() {
        return viewModel$delegate.getValue();
    }

    public HomeActivity() {
        super(BindingInflater.INSTANCE);
        // The lazy view model holder is created but not kept.
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ActionCallback4.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    }

    /**
     * The click handlers are static and take the activity explicitly, so the lambdas in initView
     * can forward the clicked view to them.
     */
    public static final void onBackClicked(HomeActivity activity, View view) {
        activity.onBackPressed();
    }

    public static final void onRightPanelClicked(HomeActivity activity, View view) {
        PanelNavigator.showPanel(activity);
    }

    /**
     * A root click calls PanelNavigator.start, while a right panel click calls showPanel instead.
     */
    public static final void onRootClicked(HomeActivity activity, View view) {
        PanelNavigator.start(activity);
    }

    @Override
    public void initView() {
        // Passes false for light status bar mode on this screen.
        AppUtils.setStatusBarLightMode(this, false);
        final ReaderPanelBinding readerPanelBinding = getBinding();
        readerPanelBinding.toolbar.title.setText(getString(R.string.hz));
        // Mask 2 keeps the default throttle interval.
        CacheLoader.setDebouncedClickListenerDefault(readerPanelBinding.toolbar.back,
                it -> onBackClicked(this, it), 0L, 2, null);
        CacheLoader.setDebouncedClickListenerDefault(readerPanelBinding.rightPanel,
                it -> onRightPanelClicked(this, it), 0L, 2, null);
        // The root is registered last; taps that child views with their own listeners consume do
        // not reach this root listener.
        CacheLoader.setDebouncedClickListenerDefault(readerPanelBinding.root,
                it -> onRootClicked(this, it), 0L, 2, null);
    }
}
