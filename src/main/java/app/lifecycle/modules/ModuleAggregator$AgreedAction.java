/*
 * Adapts a no-argument Kotlin function so that invoking it tells the captured ModuleAggregator
 * that privacy consent was given, passing the captured Application and the AppUtils enabled flag
 * as read at call time.
 */
package app.lifecycle.modules;

import android.app.Application;

import app.bridge.core.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModuleAggregator$AgreedAction extends Lambda implements Function0 {
  @Override
  public Object invoke() {
    notifyAgreed();
    return Unit.INSTANCE;
  }

  public final void notifyAgreed() {
    aggregator.onPrivacyAgreementAgreed(application, AppUtils.INSTANCE.isEnabled());
  }

  public final ModuleAggregator aggregator;
  public final Application application;

  public ModuleAggregator$AgreedAction(ModuleAggregator aggregator,
      Application application) {
    // Arity 0 matches Function0's no-argument invoke.
    super(0);
    this.aggregator = aggregator;
    this.application = application;
  }
}
