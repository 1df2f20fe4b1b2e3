package lib.common.android.ui.splash;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.privacy.BaseBindingActivity;
import lib.common.android.ui.splash.databinding.SplashBinding;

/**
 * The launcher's base: shows the splash layout and hands its views to the subclass.
 */
public abstract class BaseSplashActivity extends BaseBindingActivity<SplashBinding> {

    @NonNull
    @Override
    public SplashBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return SplashBinding.inflate(inflater);
    }

    @Override
    public void onViewBound(@NonNull SplashBinding binding, @Nullable Bundle savedInstanceState) {
        onContentViewCreated(binding, savedInstanceState);
    }

    public abstract void onContentViewCreated(SplashBinding binding, Bundle savedInstanceState);
}
