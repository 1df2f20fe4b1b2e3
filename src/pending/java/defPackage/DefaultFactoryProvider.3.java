package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app2.Keys.AppEnv.ByteTextHelper;

import Keys.Core.CoroutineIntrinsics.NovelApi;
import Keys.Core.Continuation.LambdaBase;
import Keys.Core.Continuation.ObjectHelper;

public final class DefaultFactoryProvider extends LambdaBase<ViewModelProvider.Factory> implements NovelApi<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        ObjectHelper.baseUrl(defaultViewModelProviderFactory, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        return defaultViewModelProviderFactory;
    }

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

}
