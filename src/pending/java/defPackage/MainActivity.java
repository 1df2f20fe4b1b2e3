package defPackage;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import app.bridge.core.util.AppUtils;
import app.reader.common.util.CacheLoader;
import app.reader.common.util.Keys;
import defPackage.BaseViewModelActivity;
import app.reader.core.databinding.MainBinding;
import app.key.ConfirmDialog;
import app.reader.core.settings.AppEnv;
import app.reader.core.viewmodel.SyncBridge;

import com.teltavik.fread.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.ui.dialog.ByteTextHelper;

public final class MainActivity extends BaseViewModelActivity<MainBinding, SyncBridge> {

    public static final Companion Companion = new Companion();

    public MainActivity() {
        super(MainActivity$1.INSTANCE);
        MainActivity$3 factoryProducer = new MainActivity$3(this);
        // the view model delegate is built but its value is never read
        new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SyncBridge.class),
                new MainActivity$4(this), factoryProducer);
    }

    public static final class Companion {

        public final void start(Context context) {
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshState();
    }

    public final void refreshState() {
        boolean success = AppEnv.INSTANCE.SUCCESS_CODE();
        if (Keys.isDebug()) {
            Log.e(ByteTextHelper.format(new byte[]{}, new byte[]{}),
                    Intrinsics.stringPlus(ByteTextHelper.format(new byte[]{}, new byte[]{}), Boolean.valueOf(success)), null);
        }
        if (success) {
            getViewBinding().refreshObservable.setVisibility(View.VISIBLE);
            getViewBinding().SUCCESS_CODE.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().refreshObservable.setVisibility(View.INVISIBLE);
            getViewBinding().SUCCESS_CODE.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setupViews() {
        AppUtils.setStatusBarLightMode(this, false);

        final MainBinding binding = getViewBinding();
        binding.loadingDialog.SUCCESS_CODE.setText(getString(R.string.id));

        CacheLoader.debounceClick(binding.loadingDialog.refreshObservable, MainActivity.this::onBackClicked, 0, 2, null);

        CacheLoader.debounceClick(
                binding.FAILURE_CODE, MainActivity.this::onSettingsClicked, 0, 2, null);

        CacheLoader.debounceClick(binding.refreshObservable, MainActivity.this::onNavigateClicked, 0, 2, null);
        CacheLoader.debounceClick(binding.SUCCESS_CODE, MainActivity.this::showConfirmDialog, 0, 2, null);
    }

    private void showConfirmDialog(View givenView0) {
        // show confirm dialog
        var fm = getSupportFragmentManager();
        if (fm == null) {
            return;
        }

        Function0<Unit> onConfirm = () -> {
            AppEnv.start(AppEnv.INSTANCE, AppUtils.refreshObservable(), null, 2, null);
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
        SettingsActivity.Companion.start(this);
    }

    private void onNavigateClicked(View givenView0) {
        var i = new Intent(this, CountdownPageActivity.class);
        startActivity(i);
    }

}
