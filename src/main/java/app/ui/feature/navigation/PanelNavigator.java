package app.ui.feature.navigation;

import android.app.Activity;

import defPackage.MainActivity;
import app.privacy.ui.binding.PolicyPages;

/**
 * Where the panels of the settings page (HomeActivity) lead: the page itself opens the account
 * page, its right panel the privacy policy.
 */
public final class PanelNavigator {

    public static void start(Activity activity) {
        MainActivity.Companion.start(activity);
    }

    public static void showPanel(Activity activity) {
        PolicyPages.openPrivacyPolicy(activity);
    }
}
