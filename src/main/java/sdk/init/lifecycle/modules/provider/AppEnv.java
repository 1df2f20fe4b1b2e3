/*
 * Initializer that, once given the Application, passes it to Listener.start together with the
 * AppCacheProvider class; EXTRA_ID is the single shared instance.
 */
package sdk.init.lifecycle.modules.provider;

import android.app.Application;

import app.cache.session.Listener;
import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.Intrinsics;
import app.lifecycle.hook.ext.init.BaseInitializer;

public final class AppEnv extends BaseInitializer {
	public static final AppEnv EXTRA_ID = new AppEnv();

	@Override
	public void onInit(Application application) {
		Intrinsics.checkNotNullParameter(application,
				ByteTextHelper.toText(new byte[]{}, new byte[]{}));
		Listener.start(application,
				AppCacheProvider.class);
	}
}
