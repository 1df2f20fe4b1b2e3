package defPackage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.teltavik.fread.R;

import app.ui.feature.navigation.PanelNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import reader.home.common.util.ClickUtils;
import reader.home.common.util.StatusBarUtils;
import defPackage.BaseViewModelActivity;
import app.ui.binding.ReaderPanelBinding;
import reader.home.ui.viewmodel.HomeViewModel;

public final class HomeActivity extends BaseViewModelActivity<ReaderPanelBinding, HomeViewModel> {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, HomeActivity.class));
        }
    }

    public HomeActivity() {
        super(BindingInflater.INSTANCE);
        // The lazy view model holder is created but not kept.
        new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    }

    public static final void onBackClicked(HomeActivity activity, View view) {
        activity.onBackPressed();
    }

    public static final void onRightPanelClicked(HomeActivity activity, View view) {
        PanelNavigator.showPanel(activity);
    }

    public static final void onRootClicked(HomeActivity activity, View view) {
        PanelNavigator.start(activity);
    }

    @Override
    public void setupViews() {
        StatusBarUtils.setStatusBarLightMode(this, false);
        final ReaderPanelBinding readerPanelBinding = getBinding();
        readerPanelBinding.toolbar.toolbarTitle.setText(getString(R.string.hz));
        // Mask 2 keeps the default throttle interval.
        ClickUtils.onClickThrottled(readerPanelBinding.toolbar.backButton,
                it -> onBackClicked(this, it), 0L, 2, null);
        ClickUtils.onClickThrottled(readerPanelBinding.rightPanel,
                it -> onRightPanelClicked(this, it), 0L, 2, null);
        ClickUtils.onClickThrottled(readerPanelBinding.root,
                it -> onRootClicked(this, it), 0L, 2, null);
    }
}
