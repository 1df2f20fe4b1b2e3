/*
 * Shows the user's coin balances and opens related screens. The constructor gives the base class
 * an inflater for the layout and sets up a lazily created CoinViewModel that uses this activity's
 * store and default factory. initView sets up the toolbar, the click handlers and the web page
 * launcher, then subscribes to the view model's refresh observable. Every onResume asks the view
 * model to refresh, and the observer writes the balances it gets into the layout. The launcher is
 * released in onDestroy.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;

import com.teltavik.fread.R;
import com.teltavik.reader.read.model.CoinBean;

import java.util.List;

import defPackage.BaseViewModelActivity;
import app.ui.binding.ActivityCoinBinding;
import app.reader.ui.init.CoinViewModel;
import app.reader.main.reader.WebPageLauncher;
import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.ui.dialog.ByteTextHelper;

public final class CoinActivity extends BaseViewModelActivity<ActivityCoinBinding, CoinViewModel> {
    /**
     * Holds no view model until getValue is first called, then returns the instance kept in the
     * activity's view model store.
     */
    public final Lazy viewModel$delegate;
    /**
     * Static entry point: start opens this activity from a given Context.
     */
    public static final AppEnv Companion = new AppEnv(null);
    public CoinActivity() {
        super(CoinBindingInflater.INSTANCE);
        final ComponentActivity activity = this;
        // Both providers are called only on the first read of the view model, not while the
        // activity is being constructed.
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CoinViewModel.class), new ActivityStoreProvider(activity), new ActivityFactoryProvider(activity));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the launcher init call made in initView.
        WebPageLauncher.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume also updates the balances on returning from the screens
        // opened by the buttons below.
        getViewModel().refreshCoinInfo();
    }

    public CoinViewModel getViewModel() {
        // The first call creates the view model through the lazy delegate, and later calls return
        // that same instance.
        return (CoinViewModel) this.viewModel$delegate.getValue();
    }

    public final void observeCoins() {
        // Passing the activity as owner ties the subscription to its lifecycle, and each emitted
        // list goes to bindCoinList.
        getViewModel().getRefreshObservable().observe(this, coins -> bindCoinList(this, coins));
    }

    @Override
    public void initView() {
        AppUtils.setStatusBarLightMode(this, false);
        ActivityCoinBinding binding = getBinding();
        binding.toolbar.title.setText(getString(R.string.i4));
        // Each button gets a static handler that receives this activity explicitly.
        CacheLoader.setDebouncedClickListenerDefault(binding.toolbar.back, view -> onBackClick(this, view), 0L, 2, null);
        CacheLoader.setDebouncedClickListenerDefault(binding.help, view -> showShareDialog(this, view), 0L, 2, null);
        CacheLoader.setDebouncedClickListenerDefault(binding.history, view -> onHistoryClick(this, view), 0L, 2, null);
        CacheLoader.setDebouncedClickListenerDefault(binding.withdraw, view -> onWithdrawClick(this, view), 0L, 2, null);
        CacheLoader.setDebouncedClickListenerDefault(binding.recharge, view -> onRechargeClick(this, view), 0L, 2, null);
        WebPageLauncher.INSTANCE.init(this, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        // Subscribing after the views are bound lets the observer write straight into them.
        observeCoins();
    }

    public static final void onWithdrawClick(CoinActivity activity, View v) {
        // Opens CoinRecordActivity through its companion.
        CoinRecordActivity.Companion.launch(activity);
    }

    public static final void onHistoryClick(CoinActivity activity, View v) {
        CoinObtainRecordActivity.companion.launch(activity);
    }

    public static final void showShareDialog(CoinActivity activity, View v) {
        WebPageLauncher.open(activity, ByteTextHelper.decode(new byte[]{}, new byte[]{}), ByteTextHelper.decode(new byte[]{}, new byte[]{}), null, 0.0f, null, 56, null);
    }

    // Shows each coin balance in the view that matches its type.
    public static final void bindCoinList(CoinActivity activity, List coinList) {
        // The list is cast without checks, so an element that is not a CoinInfo throws
        // ClassCastException; an empty list leaves both views as they were.
        for (CoinBean.CoinInfo coinInfo : (List<CoinBean.CoinInfo>) coinList) {
            String coinType = coinInfo.getType();
            // areEqual accepts a null type without throwing; a type matching neither branch is
            // skipped, and if two entries share a type, the later one's points are shown.
            if (Intrinsics.areEqual(coinType, ByteTextHelper.decode(new byte[]{}, new byte[]{}))) {
                // Points are shown exactly as String.valueOf renders them, with no formatting.
                activity.getBinding().email.setText(String.valueOf(coinInfo.getPoints()));
            } else if (Intrinsics.areEqual(coinType, ByteTextHelper.decode(new byte[]{}, new byte[]{}))) {
                activity.getBinding().NO_CODE.setText(String.valueOf(coinInfo.getPoints()));
            }
        }
    }

    public static final void onBackClick(CoinActivity activity, View v) {
        // Hands off to the standard back handling.
        activity.onBackPressed();
    }

    public static final void onRechargeClick(CoinActivity activity, View v) {
        CoinConsumptionActivity.navigator.launch(activity);
    }

    public static final class AppEnv {
        public AppEnv() {
        }

        public final void start(Context context) {
            Intent intent = new Intent(context, CoinActivity.class);
            // No new-task flag is set, so the context passed in is expected to be an Activity.
            context.startActivity(intent);
        }

        /**
         * Synthetic overload used by the static Companion field; the marker is ignored.
         */
        public AppEnv(DefaultConstructorMarker marker) {
            this();
        }
    }
}
