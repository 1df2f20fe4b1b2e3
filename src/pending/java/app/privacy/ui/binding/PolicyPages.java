package app.privacy.ui.binding;

import android.content.Context;

import androidx.annotation.NonNull;

import defPackage.WebViewActivity;

import app.lifecycle.gate.TextFacade;

public final class PolicyPages {

    public static void openUserAgreement(@NonNull Context context) {
        WebViewActivity.start(context, TextFacade.getTextProvider().getUserAgreementUrl(context));
    }

    public static void baseUrl(@NonNull Context context) {
        WebViewActivity.start(context, TextFacade.getTextProvider().getPrivacyPolicyUrl(context));
    }
}
