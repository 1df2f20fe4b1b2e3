/*
 * Fans lifecycle, consent and attribution events out to a list of modules gathered from a
 * delegate, which also answers the consent and attribution queries. attachModules lets every
 * module register services and then reports base-context attachment. initialize reports creation
 * and then wires the consent and attribution callbacks to fire either at once, when consent
 * already exists, or later through listeners that remove themselves. The module list is built
 * lazily on first access and reused, so every broadcast reaches the same modules in the same
 * order.
 */
package app.lifecycle.modules;

import app.data.model.AttributionInfo;

import android.app.Application;
import android.content.Context;

import java.util.List;

import app.bridge.core.util.AppUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import service.registry.core.api.ServiceRegistry;

public final class ModuleAggregator<T extends AttributionLifecycle & Collector & PrivacyChecker & AttributionProvider>
    implements AttributionLifecycle, PrivacyChecker, AttributionProvider {

  public final T delegate;

  /**
   * Kotlin's SYNCHRONIZED lazy computes the list once under a lock, so the delegate's collect()
   * runs only once even if several threads ask first.
   */
  public final Lazy<List<AttributionLifecycle>> observers;

  public ModuleAggregator(T delegate) {
    this.delegate = delegate;
    this.observers = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ObserversLoader());
  }

  public final void attachModules(Context context, Application application) {
    // Services are registered before the attach broadcast, and this call builds the observer list
    // if nothing has accessed it yet.
    provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
    // The main process is the one whose name equals the package name.
    onBaseContextAttached(
        application,
        Intrinsics.areEqual(context.getPackageName(), AppUtils.INSTANCE.getProcessName()),
        isPrivacyAgreementAgreed(application));
  }

  public final List<AttributionLifecycle> getObservers() {
    return (List<AttributionLifecycle>) observers.getValue();
  }

  public final void registerAttributionObserver(Application application) {
    ValueObservable.instance.addListener(
        new ValueObservable.ValueListener() {
          @Override
          public void onValueChanged(ValueObservable observable,
              AttributionInfo attributionInfo) {
            // Detaching before acting means only the first delivered value is handled by this
            // listener.
            observable.deleteObserver(this);
            OnceRunner.instance.runOnce(attributionInfo,
                new ModuleAggregator$AttributionAction(ModuleAggregator.this, application));
          }
        });
  }

  @Override
  public void onBaseContextAttached(Application application,
      boolean processInfo, boolean firstLaunch) {
    for (AttributionLifecycle next : getObservers()) {
      ((AttributionLifecycle) next).onBaseContextAttached(application, processInfo, firstLaunch);
    }
  }

  @Override
  public void onCreate(Application application,
      boolean processInfo, boolean firstLaunch) {
    for (AttributionLifecycle next : getObservers()) {
      ((AttributionLifecycle) next).onCreate(application, processInfo, firstLaunch);
    }
  }

  public final void initialize(Application application) {
    // The second argument here is the AppUtils enabled flag, whereas attachModules passes the
    // main-process check in that position.
    onCreate(application, AppUtils.INSTANCE.isEnabled(), isPrivacyAgreementAgreed(application));

    // With consent already present, agreement is reported right away; attribution is forwarded
    // immediately when the delegate has it, otherwise a listener waits for it.
    if (isPrivacyAgreementAgreed((Context) application)) {
      OnceGuard.INSTANCE.runOnce(() -> {
        onPrivacyAgreementAgreed(application, AppUtils.INSTANCE.isEnabled());
        return Unit.INSTANCE;
      });

      AttributionInfo attributionInfo = getAttribution((Context) application);
      if (attributionInfo != null) {
        OnceRunner.instance.runOnce(
            attributionInfo,
            attribution -> {
              onAttributionComplete(application, (AttributionInfo) attribution, AppUtils.INSTANCE.isEnabled());
              return Unit.INSTANCE;
            });
        return;
      }
      registerAttributionObserver(application);
      return;
    }

    // Without consent, the agreement callback waits for the first consent change, while the
    // attribution listener below is registered regardless, so attribution can be forwarded before
    // consent arrives.
    ConsentObservable.instance.addListener(
        new ConsentObservable.ConsentListener() {
          @Override
          public void onChanged(ConsentObservable observable) {
            observable.deleteObserver(this);

            OnceGuard.INSTANCE.runOnce(
                new ModuleAggregator$AgreedAction(ModuleAggregator.this, application));
          }
        });

    registerAttributionObserver(application);
    // Modules hear that consent is missing only after both listeners are in place.
    onPrivacyAgreementDisagreedWhenApplicationOnCreate(application, AppUtils.INSTANCE.isEnabled());
  }

  @Override
  public void onPrivacyAgreementAgreed(Application application, boolean privacy) {
    for (AttributionLifecycle next : getObservers()) {
      ((AttributionLifecycle) next).onPrivacyAgreementAgreed(application, privacy);
    }
  }

  @Override
  public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean privacy) {
    for (AttributionLifecycle next : getObservers()) {
      ((AttributionLifecycle) next).onPrivacyAgreementDisagreedWhenApplicationOnCreate(application, privacy);
    }
  }

  @Override
  public void onAttributionComplete(Application application,
      AttributionInfo info, boolean flag) {
    for (AttributionLifecycle next : getObservers()) {
      ((AttributionLifecycle) next).onAttributionComplete(application, info, flag);
    }
  }

  @Override
  public boolean isPrivacyAgreementAgreed(Context context) {
    return ((PrivacyChecker) delegate).isPrivacyAgreementAgreed(context);
  }

  @Override
  public AttributionInfo getAttribution(Context context) {
    return ((AttributionProvider) delegate).getAttribution(context);
  }

  @Override
  public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
    return new ServiceRegistrantAction();
  }

  /**
   * Registers services for all modules by invoking each module's own registrant with the same
   * registry, in list order.
   */
  public final class ServiceRegistrantAction extends Lambda
      implements Function1 {

    public ServiceRegistrantAction() {
      super(1);
    }

    @Override
    public Object invoke(Object o) {
      register((ServiceRegistry) o);
      return Unit.INSTANCE;
    }

    public final void register(ServiceRegistry intentHelpers) {
      for (AttributionLifecycle next : getObservers()) {
        ((AttributionLifecycle) next).provideServiceRegistrant().invoke(intentHelpers);
      }
    }
  }

  public final class ObserversLoader extends Lambda<List<AttributionLifecycle>>
      implements Function0<List<AttributionLifecycle>> {

    public ObserversLoader() {
      super(0);
    }

    // The collected modules, followed by the delegate itself.
    @Override
    public final List<AttributionLifecycle> invoke() {
      // If collect() yields [A, B], the list is [A, B, delegate]; plus returns a new list and
      // leaves the collected one unchanged.
      return CollectionsKt.plus(delegate.collect(), delegate);
    }
  }
}
