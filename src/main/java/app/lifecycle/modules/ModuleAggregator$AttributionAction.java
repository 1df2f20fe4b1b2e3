/*
 * Wraps attribution delivery as a one-argument Kotlin function: invoke casts its argument to
 * AttributionInfo and hands it, with the captured Application and the enabled flag read at call
 * time, to the aggregator's onAttributionComplete.
 */
package app.lifecycle.modules;

import app.data.model.AttributionInfo;

import android.app.Application;

import app.bridge.core.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModuleAggregator$AttributionAction extends Lambda
    implements Function1 {

  public final void register(AttributionInfo attributionInfo) {
    aggregator.onAttributionComplete(application, attributionInfo, AppUtils.INSTANCE.isEnabled());
  }

  public final ModuleAggregator aggregator;
  public final Application application;

  public ModuleAggregator$AttributionAction(ModuleAggregator aggregator,
      Application application) {
    super(1);
    this.aggregator = aggregator;
    this.application = application;
  }

  @Override
  public Object invoke(Object p1) {
    // An argument of another type fails here with ClassCastException.
    register((AttributionInfo) p1);
    return Unit.INSTANCE;
  }
}
