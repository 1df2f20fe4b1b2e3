package app.ui.feature.splash.viewmodel;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import app.data.model.AttributionInfo;
import app.lifecycle.modules.ConsentObservable;
import app.ui.privacy.PopupDialog;
import app.ui.privacy.PrivacyAgreement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lib.common.android.ui.splash.databinding.SplashBinding;

/**
 * Drives the splash: on a start without the privacy agreement it shows the consent dialog;
 * once the agreement is given it hands on to {@code next}.
 */
public final class SplashViewModel {
    public final ComponentActivity activity;
    public final Function1<? super AttributionInfo, Unit> next;
    public PopupDialog consentDialog;

    public SplashViewModel(ComponentActivity activity, Function1<? super AttributionInfo, Unit> next) {
        this.activity = activity;
        this.next = next;
    }

    public final void onAttach(SplashBinding binding, Bundle savedInstanceState) {
        PrivacyAgreement store = PrivacyAgreement.holder.getStore();
        if (store.isPrivacyAgreementAgreed(activity)) {
            goNext();
            return;
        }
        consentDialog = PopupDialog.DialogFactory.holder.getFactory().create(activity, () -> {
            store.grantAgreement(activity);
            ConsentObservable.instance.notifyChanged();
            goNext();
            return Unit.INSTANCE;
        }, () -> {
            activity.finish();
            return Unit.INSTANCE;
        });
        consentDialog.show();
    }

    /** No attribution service runs in this build: the next screen gets none. The splash closes once it has handed on. */
    public final void goNext() {
        next.invoke(null);
        activity.finish();
    }

    public final void onStart() {
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void stop() {
    }

    public final void onDestroy() {
    }

    public final void saveState(Bundle outState) {
    }

    public static final class Factory {
        public static final Companion Companion = new Companion();
        public static final Factory instance = new Factory();

        public final SplashViewModel create(ComponentActivity activity,
                Function1<? super AttributionInfo, Unit> next) {
            return new SplashViewModel(activity, next);
        }

        public static final class Companion {
            public final Factory getInstance() {
                return instance;
            }
        }
    }
}
