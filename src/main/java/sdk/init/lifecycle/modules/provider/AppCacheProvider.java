/*
 * Supplies the app id, version and device id required by BaseAppInfo, all built the same way. Each
 * getter joins three parts in order: a text decoded by ByteTextHelper, the current process name,
 * and a second decoded text. The process name comes from the shared ResourceProvider, queried with
 * the global Application from AppUtils, so all three results share that process name as their
 * middle part.
 */
package sdk.init.lifecycle.modules.provider;

import android.app.Application;

import app.cache.session.BaseAppInfo;
import app.ui.dialog.ByteTextHelper;
import app.bridge.core.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.lifecycle.gate.ResourceProvider;

public final class AppCacheProvider extends BaseAppInfo {
	@Override
	public String getAppId() {
		String prefix = ByteTextHelper.toText(new byte[]{},
				new byte[]{});
		ResourceProvider appContext = ResourceProvider.HOLDER.getProvider();
		Application application = AppUtils.getApp();
		// Throws a NullPointerException with the decoded message when AppUtils has no Application
		// yet, so getProcessName is never called with null.
		Intrinsics.checkNotNullExpressionValue(application,
				ByteTextHelper.toText(new byte[]{}, new byte[]{}));
		return prefix + appContext.getProcessName(application)
				+ ByteTextHelper.toText(new byte[]{}, new byte[]{});
	}

	@Override
	public String getVersion() {
		String prefix = ByteTextHelper.toText(new byte[]{},
				new byte[]{});
		ResourceProvider appContext = ResourceProvider.HOLDER.getProvider();
		Application application = AppUtils.getApp();
		Intrinsics.checkNotNullExpressionValue(application,
				ByteTextHelper.toText(new byte[]{}, new byte[]{}));
		return prefix + appContext.getProcessName(application)
				+ ByteTextHelper.toText(new byte[]{}, new byte[]{});
	}

	@Override
	public String getDeviceId() {
		String prefix = ByteTextHelper.toText(new byte[]{},
				new byte[]{});
		ResourceProvider appContext = ResourceProvider.HOLDER.getProvider();
		Application application = AppUtils.getApp();
		Intrinsics.checkNotNullExpressionValue(application,
				ByteTextHelper.toText(new byte[]{}, new byte[]{}));
		return prefix + appContext.getProcessName(application)
				+ ByteTextHelper.toText(new byte[]{},
				new byte[]{});
	}
}
