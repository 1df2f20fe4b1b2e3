/*
 * Initializer that sends the app's environment to Tracker in one call. It reads the version code,
 * app id, notification id and icon value from the shared AppContext instance for the given
 * Application, and passes them with a fixed false flag.
 */
package sdk.init.lifecycle.modules.app2;

import android.app.Application;

import app.stats.report.Tracker;
import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.Intrinsics;
import sdk.init.lifecycle.core.base.BaseInitializer;
import sdk.init.lifecycle.registry.AppContext;

public final class AppEnvInitializer extends BaseInitializer {
	public static final AppEnvInitializer INSTANCE = new AppEnvInitializer();

	@Override
	public void baseUrl(Application application) {
		Intrinsics.checkNotNullParameter(application,
				ByteTextHelper.toText(new byte[]{}, new byte[]{}));
		int versionCode = AppContext.holder2.getInstance().getVersionCode(application);
		AppContext appContext = AppContext.holder2.getInstance();
		Tracker.track(application,
				versionCode,
				appContext.getSubtitle(application) + "."
						+ appContext.getDescription(application), false,
				AppContext.holder2.getInstance().getAppId(application),
				AppContext.holder2.getInstance()
						.getNotificationId(application),
				AppContext.holder2.getInstance()
						.getIconApiVar(application));
	}
}
