package sdk.init.lifecycle.modules.provider;

import android.app.Application;

import app.cache.session.BaseAppInfo;
import app.ui.dialog.ByteTextHelper;
import app2.provider.common.context.DebugConfig;
import kotlin.jvm.internal.Intrinsics;
import sdk.init.lifecycle.registry.AppContext;

public final class AppCacheProvider extends BaseAppInfo {
	@Override
	public String getAppId() {
		String prefix = ByteTextHelper.toText(new byte[]{},
				new byte[]{});
		AppContext appContext = AppContext.holder2.getInstance();
		Application application = DebugConfig.getApplication();
		Intrinsics.checkNotNullExpressionValue(application,
				ByteTextHelper.toText(new byte[]{}, new byte[]{}));
		return prefix + appContext.getProcessName(application)
				+ ByteTextHelper.toText(new byte[]{}, new byte[]{});
	}

	@Override
	public String getVersion() {
		String prefix = ByteTextHelper.toText(new byte[]{},
				new byte[]{});
		AppContext appContext = AppContext.holder2.getInstance();
		Application application = DebugConfig.getApplication();
		Intrinsics.checkNotNullExpressionValue(application,
				ByteTextHelper.toText(new byte[]{}, new byte[]{}));
		return prefix + appContext.getProcessName(application)
				+ ByteTextHelper.toText(new byte[]{}, new byte[]{});
	}

	@Override
	public String getDeviceId() {
		String prefix = ByteTextHelper.toText(new byte[]{},
				new byte[]{});
		AppContext appContext = AppContext.holder2.getInstance();
		Application application = DebugConfig.getApplication();
		Intrinsics.checkNotNullExpressionValue(application,
				ByteTextHelper.toText(new byte[]{}, new byte[]{}));
		return prefix + appContext.getProcessName(application)
				+ ByteTextHelper.toText(new byte[]{},
				new byte[]{});
	}
}
