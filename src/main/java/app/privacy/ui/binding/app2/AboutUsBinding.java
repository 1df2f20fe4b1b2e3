package app.privacy.ui.binding.app2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;
public final class AboutUsBinding
        implements ViewBinding {

    @NonNull
    public final LinearLayout baseUrl;

    @NonNull
    public final RoundedImageView refreshObservable;

    @NonNull
    public final TextView SUCCESS_CODE;

    @NonNull
    public final TextView FAILURE_CODE;

    @NonNull
    public final TextView UNKNOWN_ERROR_CODE;

    @NonNull
    public final QMUITopBar NO_CODE;

    @NonNull
    public final TextView email;

    public AboutUsBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView appIcon, @NonNull TextView appName, @NonNull TextView appVersion, @NonNull TextView copyright, @NonNull QMUITopBar toolbar, @NonNull TextView userAgreementAndPrivacyPolicy) {
        this.baseUrl = rootView;
        this.refreshObservable = appIcon;
        this.SUCCESS_CODE = appName;
        this.FAILURE_CODE = appVersion;
        this.UNKNOWN_ERROR_CODE = copyright;
        this.NO_CODE = toolbar;
        this.email = userAgreementAndPrivacyPolicy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.baseUrl;
    }

    @NonNull
    public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the parent only supplies layout parameters. When
        // attachToParent is true, parent must be non-null for the explicit addView below.
        View root = inflater.inflate(R.layout.trm_ui_activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutUsBinding bind(@NonNull View rootView) {
        int missingId;
        RoundedImageView appIcon = rootView.findViewById(R.id.app_icon);
        if (appIcon != null) {
            TextView appName = rootView.findViewById(R.id.app_name);
            if (appName != null) {
                TextView appVersion = rootView.findViewById(R.id.app_version);
                if (appVersion != null) {
                    TextView copyright = rootView.findViewById(R.id.copyright);
                    if (copyright != null) {
                        QMUITopBar toolbar = rootView.findViewById(R.id.toolbar);
                        if (toolbar != null) {
                            TextView userAgreementAndPrivacyPolicy = rootView.findViewById(R.id.user_agreement_and_privacy_policy);
                            if (userAgreementAndPrivacyPolicy != null) {
                                // The cast requires the layout's root to be a LinearLayout; any
                                // other root type raises ClassCastException.
                                return new AboutUsBinding((LinearLayout) rootView, appIcon, appName, appVersion, copyright, toolbar, userAgreementAndPrivacyPolicy);
                            }
                            missingId = R.id.user_agreement_and_privacy_policy;
                        } else {
                            missingId = R.id.toolbar;
                        }
                    } else {
                        missingId = R.id.copyright;
                    }
                } else {
                    missingId = R.id.app_version;
                }
            } else {
                missingId = R.id.app_name;
            }
        } else {
            missingId = R.id.app_icon;
        }
        // getResourceName turns the missing numeric id into its full resource name. That name is
        // appended to the helper's text to build the exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(resourceName));
    }
}
