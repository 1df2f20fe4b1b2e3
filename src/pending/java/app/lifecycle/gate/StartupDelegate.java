package app.lifecycle.gate;

import android.app.Application;

import app.lifecycle.modules.AttributionCallback;
import app.lifecycle.modules.PrivacyInitializer;
import app.ui.dialog.ByteTextHelper;
import common.Unit;
import common.util.check.ObjectHelper;
import common.util.function.Callback2;
import platform.service.core.registry.AppEnv;

public final class StartupDelegate implements PrivacyInitializer {
   // Decodes a string once at class load; the result is not used.
   static {
      ByteTextHelper.toText(new byte[]{}, new byte[]{});
   }

   @Override
   public void onAttributionComplete(Application application, AttributionCallback attributionCallback, boolean isMainProcess) {
      Setup.init(this, application, attributionCallback, isMainProcess);
   }

   @Override
   public Callback2<AppEnv, Unit> provideServiceRegistrant() {
      return Setup.getListeners(this);
   }

   @Override
   public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isFirstLaunch) {
      ObjectHelper.register(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
   }

   @Override
   public void onCreate(Application application, boolean isMainProcess, boolean isFirstLaunch) {
      ObjectHelper.register(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
   }

   @Override
   public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
      ObjectHelper.register(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
   }

   @Override
   public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
      ObjectHelper.register(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
   }
}
