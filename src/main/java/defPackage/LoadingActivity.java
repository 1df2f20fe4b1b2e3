/*
 * Runs a screen that loads state through CoinViewModel2 and switches between a progress view and a
 * content view. initView wires the click listeners, then observeViewModel subscribes to two
 * streams, shows a loading dialog and calls loadPreferences. Refresh values go to setLoading, and
 * success values show a toast through AppUtils.launchMain. The loadingDialog field is shared by
 * the button click handler, which re-shows the dialog, and by both observers, which dismiss it.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.ViewUtils;
import app.bridge.core.util.CacheLoader;
import app.ui.dialog.ByteTextHelper;
import defPackage.BaseViewModelActivity;
import reader.core.ui.databinding.AppClock;
import app.reader.settings.init.CoinViewModel2;
import app.core.main.view.dialog.LoadingDialog;

public final class LoadingActivity extends BaseViewModelActivity<AppClock, CoinViewModel2> {

    /**
     * Other screens open this activity with Companion.launch(context).
     */
    public static final AppEnv Companion = new AppEnv(null);

    /**
     * Resolved on the first getValue, so every getViewModel call for this activity returns the
     * same instance.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CoinViewModel2.class), new LoadingActivity$2(this), new LoadingActivity$6(this));

    /**
     * This stays null until observeViewModel runs, which is why each show or dismiss checks it
     * first.
     */
    public LoadingDialog loadingDialog;

    public LoadingActivity() {
        super(LoadingActivity$1.label);
    }

    /**
     * Retry only switches the screen to its progress state and does not call the view model.
     */
    public static final void onRetryClick(LoadingActivity activity, View view) {
        activity.setLoading(true);
    }

    public static final LoadingDialog getLoadingDialog(LoadingActivity activity) {
        return activity.loadingDialog;
    }

    public static final void onBackClick(LoadingActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * A true value shows progress and a false value shows content. The dialog is dismissed in
     * every case, so a null value only closes the dialog.
     */
    public static final void onSelectResult(LoadingActivity activity, Boolean value) {
        if (value != null) {
            activity.setLoading(value);
        }
        LoadingDialog loadingDialog = activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public static final void onCloseClick(LoadingActivity activity, View view) {
        activity.setLoading(false);
    }

    /**
     * Any non-null value, true or false, toasts the kx string and finishes the activity. A null
     * value toasts the kw string and leaves the screen open. The dialog is dismissed afterwards
     * either way.
     */
    public static final void onSubmitResult(LoadingActivity activity, Boolean value) {
        if (value != null) {
            final String string2 = activity.getString(com.teltavik.fread.R.string.kx);
            // Coroutine body that shows the message as a toast
            final class ToastOnResult extends SuspendLambda
                    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                public int label;

                public ToastOnResult(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    // The coroutine body has only state 0, so resuming it with any other label
                    // throws IllegalStateException.
                    if (label != 0) {
                        throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    }
                    // Rethrows if the coroutine was resumed with a failure instead of showing the
                    // toast.
                    ResultKt.throwOnFailure(result);
                    Toast.makeText(AppUtils.getApp(), string2, Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }

                @Override
                public final Continuation<Unit> create(Object input, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new ToastOnResult(completion);
                }

                @Override
                public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                    // Each call builds a fresh instance through create and then runs its body with
                    // Unit as the result.
                    return ((ToastOnResult) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            AppUtils.launchMain(new ToastOnResult(null));
            // The activity finishes right after the toast is scheduled. The toast uses the
            // application context, so it does not depend on this activity.
            activity.finish();
        } else {
            final String string = activity.getString(com.teltavik.fread.R.string.kw);
            // Coroutine body that shows the message as a toast
            final class ToastOnNoResult extends SuspendLambda
                    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                public int label;

                public ToastOnNoResult(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    }
                    ResultKt.throwOnFailure(result);
                    Toast.makeText(AppUtils.getApp(), string, Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }

                @Override
                public final Continuation<Unit> create(Object input, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new ToastOnNoResult(completion);
                }

                @Override
                public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                    return ((ToastOnNoResult) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            // There is no finish on this path, so the user stays on the screen.
            AppUtils.launchMain(new ToastOnNoResult(null));
        }
        LoadingDialog loadingDialog = activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public CoinViewModel2 getViewModel() {
        return (CoinViewModel2) viewModel$delegate.getValue();
    }

    /**
     * INVISIBLE keeps the hidden view's layout space. Both branches make the button clickable at
     * alpha 1.0f, and that is the alpha LoadingActivity$5 requires before it acts on a click.
     */
    public final void setLoading(boolean z) {
        AppClock binding = getBinding();
        if (z) {
            binding.progress.setVisibility(View.VISIBLE);
            binding.content.setVisibility(View.INVISIBLE);
        } else {
            binding.progress.setVisibility(View.INVISIBLE);
            binding.content.setVisibility(View.VISIBLE);
        }
        binding.button.setClickable(true);
        binding.button.setAlpha(1.0f);
    }

    @Override
    public void initView() {
        AppUtils.setStatusBarLightMode(this, false);
        AppClock binding = getBinding();
        binding.toolbar.title.setText(getString(com.teltavik.fread.R.string.kv));
        CacheLoader.setDebouncedClickListenerDefault(binding.toolbar.back, givenView -> onBackClick(this, givenView), 0L, 2, null);
        // The button starts unclickable, and only setLoading makes it clickable.
        binding.button.setClickable(false);
        // The handler gets the binding because it reads the button's alpha and the progress view's
        // visibility.
        ViewUtils.setDebouncedClickListenerDefaults(binding.button, 0L, new LoadingActivity$5(binding, this), 1, null);
        CacheLoader.setDebouncedClickListenerDefault(binding.retry, givenView -> onRetryClick(this, givenView), 0L, 2, null);
        CacheLoader.setDebouncedClickListenerDefault(binding.close, givenView -> onCloseClick(this, givenView), 0L, 2, null);
        observeViewModel();
    }

    public final void observeViewModel() {
        CoinViewModel2 viewModel = getViewModel();
        viewModel.getRefreshObservable().observe(this, it -> onSelectResult(this, it));
        viewModel.getSUCCESS_CODE().observe(this, it -> onSubmitResult(this, it));

        // The dialog is created and shown before loadPreferences so that an observer firing in
        // response can dismiss it.
        this.loadingDialog = new LoadingDialog(this);
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        // The load starts only after both observers are registered, so they receive its results.
        viewModel.loadPreferences();
    }

    public static final class AppEnv {
        public AppEnv() {
        }

        public AppEnv(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Starts this activity with an explicit Intent built from the given context.
         */
        public final void launch(Context context) {
            context.startActivity(new Intent(context, LoadingActivity.class));
        }
    }
}
