/*
 * Provides a shared initializer that, on attach, checks its Application argument, calls
 * DefaultConfig.getToken with false, and then starts Launcher with a Receiver whose getters all
 * read from that Application. The title and subtitle join a ByteTextHelper text with the process
 * name from ResourceProvider.holder2. The key and secret come from the current AppEnv when it has
 * them, and otherwise from the Receiver's inherited defaults.
 */
package app.init;

import android.app.Application;

import app.GalraLix.init.Launcher;
import app.GalraLix.init.Receiver;
import app.cache.work.DefaultConfig;
import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.Intrinsics;
import sdk.core.init.lifecycle.AppEnv;
import sdk.core.init.base.startup.BaseInitializer;
import sdk.core.init.ServiceRegistry.ResourceProvider;

public final class AppInitializer extends BaseInitializer {

    public static final AppInitializer INSTANCE;

    static {
        ByteTextHelper.toText(new byte[]{},
                new byte[]{});
        // INSTANCE is assigned once, during class initialization, after the toText call above has
        // run.
        INSTANCE = new AppInitializer();
    }

    @Override
    public void attach(Application init) {
        // Throws if init is null, before the token lookup or Launcher start can happen.
        Intrinsics.checkNotNullParameter(init,
                ByteTextHelper.toText(new byte[]{},
                        new byte[]{}));

        DefaultConfig.getToken(false);

        Launcher.start(new Receiver() {
            @Override
            public String getTitle() {
                // The process name is looked up again on every call and is not cached.
                String processName = ResourceProvider.holder2.get()
                        .getProcessName(init);
                String prefixSuffix = ByteTextHelper.toText(new byte[]{},
                        new byte[]{});
                return Intrinsics.stringPlus(prefixSuffix, processName);
            }

            @Override
            public String getKey() {
                AppEnv env = AppEnv.instance.get();
                // AppEnv.instance may hold no environment; then lookupKey is skipped and key stays
                // null, which forces the fallback below.
                String key = env == null ? null : env.lookupKey(init);
                // Fall back to the default when the environment has no value
                if (key == null) {
                    key = super.getKey();
                }
                String description = ByteTextHelper.toText(new byte[]{},
                        new byte[]{});
                // If both the environment and the default give null, this check throws instead of
                // returning null.
                Intrinsics.checkNotNullExpressionValue(key, description);
                return key;
            }

            @Override
            public String getSecret() {
                AppEnv env = AppEnv.instance.get();
                String secret = env == null ? null : env.lookupSecret(init);
                // Fall back to the default when the environment has no value
                if (secret == null) {
                    secret = super.getSecret();
                }
                String description = ByteTextHelper.toText(new byte[]{},
                        new byte[]{});
                Intrinsics.checkNotNullExpressionValue(secret, description);
                return secret;
            }

            @Override
            public String getSubtitle() {
                String processName = ResourceProvider.holder2.get()
                        .getProcessName(init);
                String prefixSuffix = ByteTextHelper.toText(new byte[]{},
                        new byte[]{});
                return Intrinsics.stringPlus(prefixSuffix, processName);
            }
        });
    }

    public final void refreshObservable(Application init, boolean sync) {
        Intrinsics.checkNotNullParameter(init,
                ByteTextHelper.toText(new byte[]{},
                        new byte[]{}));
        // With sync false, nothing happens beyond the null check.
        if (sync) {
            Launcher.sync();
        }
    }
}
