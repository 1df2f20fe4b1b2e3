/*
 * Contract for a service that builds AttributionData for a Context and lets callers refresh it,
 * observe it, and bind or unbind it. The baseUrl field exposes the Holder, whose getInstance
 * always returns ServiceRegistryImpl.INSTANCE.
 */
package sdk.init.lifecycle.modules.decoder;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import sdk.core.model.AttributionData;
import sdk.init.lifecycle.registry.AttributionInfo;

public interface ServiceRegistry extends AttributionInfo {
	ServiceRegistry.Holder baseUrl = ServiceRegistry.Holder.INSTANCE;

	@Override
	AttributionData createService(Context context);

	void refreshObservable(Context context, Function1<? super AttributionData, Unit> callback);

	void observe(Function1<? super AttributionData, Unit> callback);

	void bind(Context context, AttributionData data);

	void unbind(Context context, AttributionData data);

	final class Holder {
		public static final ServiceRegistry.Holder INSTANCE = new ServiceRegistry.Holder();

		public final ServiceRegistry getInstance() {
			return ServiceRegistryImpl.INSTANCE;
		}
	}
}
