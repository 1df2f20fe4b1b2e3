/*
 * Shows a screen whose two action views are visible only while AppEnv.shouldShowDialog() is true,
 * and wires debounced clicks to navigation and to a logout confirmation. The base class gets the
 * binding factory, and the SyncBridge view model is built on first access from this activity's
 * store and default factory. refreshState runs on each resume and again after a confirmed logout.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;
import app.bridge.core.util.LogConfig;
import defPackage.BaseViewModelActivity;
import app.ui.binding.MainBinding;
import app.key.ConfirmDialog;
import app.bookshelf.adapter.callback.AppEnv;
import app.reader.settings.init.SyncBridge;

import com.teltavik.fread.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.ui.dialog.ByteTextHelper;

public final class MainActivity extends BaseViewModelActivity<MainBinding, SyncBridge> {

    public static final Companion Companion = new Companion();

    /**
     * Resolves the SyncBridge instance on the first getValue call and returns that same instance
     * afterwards.
     */
    public final ViewModelLazy<SyncBridge> viewModel$delegate;

    public MainActivity() {
        super(MainActivity$1.INSTANCE);
        MainActivity$3 factoryProducer = new MainActivity$3(this);
        // the view model delegate is built but its value is never read
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SyncBridge.class),
                new MainActivity$4(this), factoryProducer);
    }

    @Override
    public SyncBridge getViewModel() {
        return viewModel$delegate.getValue();
    }

    public static final class Companion {

        /**
         * Starts MainActivity from the given context with a plain explicit intent and no extras.
         */
        public final void start(Context context) {
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on each resume so that a state change made while another screen was in front
        // shows up on return.
        refreshState();
    }

    public final void refreshState() {
        boolean success = AppEnv.INSTANCE.shouldShowDialog();
        if (LogConfig.isDebug()) {
            Log.e(ByteTextHelper.format(new byte[]{}, new byte[]{}),
                    Intrinsics.stringPlus(ByteTextHelper.format(new byte[]{}, new byte[]{}), Boolean.valueOf(success)), null);
        }
        if (success) {
            getBinding().refreshObservable.setVisibility(View.VISIBLE);
            getBinding().SUCCESS_CODE.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the views' layout space, so hiding them does not shift the rest of
            // the screen.
            getBinding().refreshObservable.setVisibility(View.INVISIBLE);
            getBinding().SUCCESS_CODE.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initView() {
        AppUtils.setStatusBarLightMode(this, false);

        final MainBinding binding = getBinding();
        binding.loadingDialog.title.setText(getString(R.string.id));

        CacheLoader.setDebouncedClickListenerDefault(binding.loadingDialog.back, MainActivity.this::onBackClicked, 0, 2, null);

        CacheLoader.setDebouncedClickListenerDefault(
                binding.FAILURE_CODE, MainActivity.this::onSettingsClicked, 0, 2, null);

        // These two listeners sit on the views that refreshState hides, so they can only be tapped
        // while AppEnv.shouldShowDialog() was true at the last refresh.
        CacheLoader.setDebouncedClickListenerDefault(binding.refreshObservable, MainActivity.this::onNavigateClicked, 0, 2, null);
        CacheLoader.setDebouncedClickListenerDefault(binding.SUCCESS_CODE, MainActivity.this::showConfirmDialog, 0, 2, null);
    }

    private void showConfirmDialog(View givenView0) {
        // show confirm dialog
        var fm = getSupportFragmentManager();
        // Returns without showing a dialog when no fragment manager is available.
        if (fm == null) {
            return;
        }

        Function0<Unit> onConfirm = () -> {
            // Logs out through AppEnv with the application context, then calls refreshState
            // directly so the two views update without waiting for the next resume.
            AppEnv.logout$default(AppEnv.INSTANCE, AppUtils.getApp(), null, 2, null);
            refreshState();
            return Unit.INSTANCE;
        };

        final var confirmDialog = new ConfirmDialog(R.string.co, onConfirm, null, 4, null);
        AppUtils.showFragmentSafely(confirmDialog, fm, "");
    }

    private void onBackClicked(View givenView0) {
        onBackPressed();
    }

    private void onSettingsClicked(View givenView0) {
        HomeActivity.Companion.start(this);
    }

    private void onNavigateClicked(View givenView0) {
        var i = new Intent(this, CountdownPageActivity.class);
        startActivity(i);
    }

}
