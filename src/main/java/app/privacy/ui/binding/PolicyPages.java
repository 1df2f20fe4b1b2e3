/*
 * Opens the user agreement or the privacy policy in WebViewActivity. The target comes from
 * TextFacade's text provider: the secondary text for the agreement and the primary text for the
 * policy.
 */
package app.privacy.ui.binding;

import android.content.Context;

import androidx.annotation.NonNull;

import defPackage.WebViewActivity;

import app.lifecycle.gate.TextFacade;

public final class PolicyPages {

    public static void openUserAgreement(@NonNull Context context) {
        WebViewActivity.start(context, TextFacade.getTextProvider().getSecondaryText(context));
    }

    public static void openPrivacyPolicy(@NonNull Context context) {
        WebViewActivity.start(context, TextFacade.getTextProvider().getPrimaryText(context));
    }
}
