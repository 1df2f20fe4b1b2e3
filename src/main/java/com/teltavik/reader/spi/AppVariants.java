package com.teltavik.reader.spi;

import android.app.Application;

import app.data.model.AttributionInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lib.common.android.ui.splash.BaseSplashActivity;
import lib.common.android.ui.splash.databinding.SplashBinding;
import service.registry.core.api.ServiceRegistry;

/**
 * What a build variant of the app adds to the common code; its implementation is
 * {@code com.teltavik.reader.AppVariantsImpl}, when the build holds one.
 */
public interface AppVariants {
    Companion Companion = new Companion();

    void onBaseContextAttached(Application app, boolean isolated, boolean isPrivacyAgreed);

    void onCreate(Application app, boolean isMainProcess, boolean isPrivacyAgreed);

    Function1<ServiceRegistry, Unit> provideServiceRegistrant();

    void onAttributionComplete(Application app, AttributionInfo attribution, boolean isPrivacyAgreed);

    void onPrivacyAgreementAgreed(Application app, boolean isReopen);

    void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean isReopen);

    void onSplashActivityContentViewCreated(BaseSplashActivity activity, SplashBinding binding);

    final class Companion {
        public static final String IMPL = "com.teltavik.reader.AppVariantsImpl";
        public AppVariants variants;
        public boolean loaded;

        /** The variant's implementation, or null when the build has none. */
        public final synchronized AppVariants getOrNull() {
            if (!loaded) {
                loaded = true;
                try {
                    variants = (AppVariants) Class.forName(IMPL).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    variants = null;
                }
            }
            return variants;
        }
    }
}
