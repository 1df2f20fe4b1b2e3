/*
 * Implements the PrivacyInitializer lifecycle callbacks. Only two callbacks do work: attribution
 * completion and supplying the service registrant both forward to Setup and pass this instance
 * along. The base-context, create and privacy-agreement callbacks only check that the application
 * is non-null and do nothing else.
 */
package app.lifecycle.gate;

import android.app.Application;

import app.data.model.AttributionInfo;
import app.lifecycle.modules.PrivacyInitializer;
import app.ui.dialog.ByteTextHelper;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import service.registry.core.api.ServiceRegistry;

public final class StartupDelegate implements PrivacyInitializer {
   // Decodes a string once at class load; the result is not used.
   static {
      ByteTextHelper.toText(new byte[]{}, new byte[]{});
   }

   @Override
   public void onAttributionComplete(Application application, AttributionInfo attributionCallback, boolean isMainProcess) {
      // Setup gets the delegate itself together with the attribution info and the main-process
      // flag, so any setup work tied to attribution happens there.
      Setup.init(this, application, attributionCallback, isMainProcess);
   }

   @Override
   public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
      // The returned function is invoked with a ServiceRegistry. What it registers is decided by
      // Setup, not here.
      return Setup.getListeners(this);
   }

   @Override
   public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isFirstLaunch) {
      // This throws if application is null; no other work is done at this stage.
      Intrinsics.checkNotNullParameter(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
   }

   @Override
   public void onCreate(Application application, boolean isMainProcess, boolean isFirstLaunch) {
      Intrinsics.checkNotNullParameter(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
   }

   @Override
   public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
      Intrinsics.checkNotNullParameter(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
   }

   @Override
   public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
      // Even when the agreement is refused during onCreate, only the null check runs.
      Intrinsics.checkNotNullParameter(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
   }
}
