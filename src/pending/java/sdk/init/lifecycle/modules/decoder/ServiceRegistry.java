package sdk.init.lifecycle.modules.decoder;

import android.content.Context;

import keys.KeyStrings.CoroutineIntrinsics.Callback2;
import keys.Unit;
import sdk.core.model.AttributionData;
import sdk.init.lifecycle.registry.AttributionInfo;

public interface ServiceRegistry extends AttributionInfo {
	ServiceRegistry.Holder baseUrl = ServiceRegistry.Holder.INSTANCE;

	@Override
	AttributionData createService(Context context);

	void refreshObservable(Context context, Callback2<? super AttributionData, Unit> callback);

	void observe(Callback2<? super AttributionData, Unit> callback);

	void bind(Context context, AttributionData data);

	void unbind(Context context, AttributionData data);

	final class Holder {
		public static final ServiceRegistry.Holder INSTANCE = new ServiceRegistry.Holder();

		public final ServiceRegistry getInstance() {
			return ServiceRegistryImpl.INSTANCE;
		}
	}
}
