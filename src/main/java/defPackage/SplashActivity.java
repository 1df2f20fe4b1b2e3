/*
 * Launch screen that forwards each lifecycle callback to a SplashViewModel, always after the base
 * class has handled it. The view model is built lazily on the first getViewModel call by the
 * factory singleton. It receives this activity and a StartNextAction that opens BookshelfActivity.
 * When the base class reports the content view is ready, the view model attaches to the binding
 * and saved state, and then an optional AppVariants hook may adjust the same binding.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.teltavik.reader.spi.AppVariants;

import app.ui.feature.splash.viewmodel.SplashViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import lib.common.android.ui.splash.BaseSplashActivity;
import lib.common.android.ui.splash.databinding.SplashBinding;

/**
 * The lint check is suppressed because this activity implements its own splash screen.
 */
@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseSplashActivity {
    /**
     * Holds the SplashViewModel once the factory producer has run; cast back in getViewModel.
     */
    public final Lazy viewModelLazy;

    public SplashActivity() {
        // The view model is created on first access and opens the next screen when it finishes.
        Function0<SplashViewModel> factoryProducer = new Function0<SplashViewModel>() {
            @Override
            public final SplashViewModel invoke() {
                SplashViewModel.Factory factory = SplashViewModel.Factory.Companion.getInstance();
                SplashActivity splashActivity = SplashActivity.this;
                return factory.create(splashActivity, new StartNextAction(splashActivity));
            }
        };
        // LazyKt.lazy uses synchronized mode by default, so the factory runs at most once even if
        // first access races.
        this.viewModelLazy = LazyKt.lazy(factoryProducer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Whichever lifecycle call first reaches getViewModel creates the view model.
        getViewModel().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        getViewModel().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // View model state is written into the same bundle the base class just filled.
        getViewModel().saveState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getViewModel().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getViewModel().stop();
    }

    public final SplashViewModel getViewModel() {
        return (SplashViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onContentViewCreated(SplashBinding binding, Bundle savedInstanceState) {
        // The view model attaches before the variant hook, so the hook sees the binding already
        // set up.
        getViewModel().onAttach(binding, savedInstanceState);
        AppVariants variants = AppVariants.Companion.getOrNull();
        AppVariants customizer = variants;
        // getOrNull gives null when no variant is registered, and then the hook is skipped.
        if (customizer != null) {
            customizer.onSplashActivityContentViewCreated(this, binding);
        }
    }
}
