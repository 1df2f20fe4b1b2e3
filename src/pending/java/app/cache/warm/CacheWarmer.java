package app.cache.warm;

import android.app.Application;

import app.core.lib.init.base.BaseInitializer;
import app.core.lib.startup.StartupHooks;

import kotlin.jvm.internal.Intrinsics;

import settings.store.core.SettingsStore;
import app.ui.dialog.ByteTextHelper;

public final class CacheWarmer extends BaseInitializer
{
    public static final CacheWarmer instance = new CacheWarmer();

    @Override
    public void onCreate(final Application application) {
        Intrinsics.checkNotNullParameter(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        SettingsStore.INSTANCE.register(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        final StartupHooks refreshObservable = StartupHooks.Companion.getInstance();
        if (refreshObservable != null) {
            final SettingsStore.Handler create = refreshObservable.create(application);
            if (create != null) {
                SettingsStore.INSTANCE.unregister(create);
            }
            final SettingsStore.Task start = refreshObservable.start(application);
            if (start != null) {
                SettingsStore.INSTANCE.cancel(start);
            }
        }
        SettingsStore.INSTANCE.post(new BookStoreLoader(application));
    }
}
