package app.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

import app.core.main.widget.VerificationCodeView;
import app.ui.dialog.ByteTextHelper;

/** The phone login screen (layout activity_login): the phone step, then the code step. */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView filtersFindPlaylistContaining;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final EditText SUCCESS_CODE;

  @NonNull
  public final TextView district;

  @NonNull
  public final ImageView countryCode;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView textConfig;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final TextView sentToText;

  @NonNull
  public final VerificationCodeView refreshObservable;

  @NonNull
  public final TextView zipCode;

  @NonNull
  public final TextView sendPreflightMessage;

  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvPhoneTitle, @NonNull LinearLayout llPhone, @NonNull EditText etPhone,
      @NonNull TextView tvGetCode, @NonNull ImageView ivAgree, @NonNull TextView tvAgreement,
      @NonNull TextView tvCodeTitle, @NonNull LinearLayout llCode, @NonNull TextView tvSentTo,
      @NonNull VerificationCodeView codeView, @NonNull TextView tvCountdown,
      @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.filtersFindPlaylistContaining = ivBack;
    this.phoneTitle = tvPhoneTitle;
    this.phoneContainer = llPhone;
    this.SUCCESS_CODE = etPhone;
    this.district = tvGetCode;
    this.countryCode = ivAgree;
    this.agreementText = tvAgreement;
    this.textConfig = tvCodeTitle;
    this.name = llCode;
    this.sentToText = tvSentTo;
    this.refreshObservable = codeView;
    this.zipCode = tvCountdown;
    this.sendPreflightMessage = tvResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.login_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.login_phone_title;
      TextView tvPhoneTitle = rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.login_phone_container;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.login_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.login_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.login_agree;
      ImageView ivAgree = rootView.findViewById(id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.login_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.login_code_title;
      TextView tvCodeTitle = rootView.findViewById(id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.login_code_container;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.login_sent_to;
      TextView tvSentTo = rootView.findViewById(id);
      if (tvSentTo == null) {
        break missingId;
      }

      id = R.id.login_code;
      VerificationCodeView codeView = rootView.findViewById(id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.login_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.login_resend;
      TextView tvResend = rootView.findViewById(id);
      if (tvResend == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, ivBack, tvPhoneTitle, llPhone,
          etPhone, tvGetCode, ivAgree, tvAgreement, tvCodeTitle, llCode, tvSentTo, codeView,
          tvCountdown, tvResend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
