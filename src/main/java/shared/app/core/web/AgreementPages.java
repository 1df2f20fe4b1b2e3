package shared.app.core.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.teltavik.fread.R;

/**
 * Opens the user agreement and the privacy policy, whose addresses are string resources.
 */
public final class AgreementPages {

    public static void openUserAgreement(Context context) {
        open(context, context.getString(R.string.splash_user_agreement_url));
    }

    public static void openPrivacyPolicy(Context context) {
        open(context, context.getString(R.string.splash_privacy_policy_url));
    }

    public static void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
