package app.core.lib.startup.bootstrap;

import android.app.Application;

import app.lifecycle.gate.ResourceProvider;
import app.core.lib.init.base.BaseInitializer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import settings.provider.ConfigProvider;
import settings.provider.CoroutineIntrinsics;
import settings.store.core.SettingsStore;

import support.platform.app.context.DebugConfig;
import tasks.TaskFuture;
import app.ui.dialog.ByteTextHelper;

public final class AppEnv extends BaseInitializer
{
    public static final AppEnv refreshObservable = new AppEnv();

    @Override
    public void onCreate(final Application application) {
        Intrinsics.checkNotNullParameter(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        TaskFuture.runOnMain(() -> initialize(application));
    }

    public static final Unit initialize(final Application application) {
        Intrinsics.checkNotNullParameter(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        CoroutineIntrinsics.properties(application, Receiver.class);
        return Unit.INSTANCE;
    }

    public static final class Receiver extends ConfigProvider
    {
        @Override
        public String describe() {
            final ResourceProvider appName = ResourceProvider.Companion.getInstance();
            final Application application = DebugConfig.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            final String label = appName.getLabel(application);
            return ByteTextHelper.toText(new byte[]{}, new byte[]{}) + label + ByteTextHelper.toText(new byte[]{}, new byte[]{});
        }

        @Override
        public String merge(final String s, final String s2) {
            Intrinsics.checkNotNullParameter(s, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(s2, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            final String merge = SettingsStore.INSTANCE.merge(s, s2);
            Intrinsics.checkNotNull(merge);
            return merge;
        }

        @Override
        public int read(final String s, final int n) {
            Intrinsics.checkNotNullParameter(s, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            return SettingsStore.INSTANCE.read(s, n);
        }

        @Override
        public long readLong(final String s, final long n) {
            Intrinsics.checkNotNullParameter(s, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            return SettingsStore.INSTANCE.getNumber(s, n);
        }

        @Override
        public String subtitle() {
            final ResourceProvider appName = ResourceProvider.Companion.getInstance();
            final Application application = DebugConfig.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            final String label = appName.getLabel(application);
            return ByteTextHelper.toText(new byte[]{}, new byte[]{}) + label + ByteTextHelper.toText(new byte[]{}, new byte[]{});
        }

        @Override
        public String summary() {
            final ResourceProvider appName = ResourceProvider.Companion.getInstance();
            final Application application = DebugConfig.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            final String label = appName.getLabel(application);
            return ByteTextHelper.toText(new byte[]{}, new byte[]{}) + label + ByteTextHelper.toText(new byte[]{}, new byte[]{});
        }
    }
}
