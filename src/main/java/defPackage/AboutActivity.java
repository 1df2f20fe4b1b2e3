package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.teltavik.fread.R;

import app.common.util.tools.SingleClickListener;
import app.privacy.ui.binding.app2.AboutUsBinding;
import app.lifecycle.gate.TextFacade;
import app.lifecycle.gate.ResourceProvider;

import app.ui.privacy.BaseBindingActivity;

public final class AboutActivity extends BaseBindingActivity<AboutUsBinding> {
   /**
    * Returns the inflated binding to the base class, which later passes it to onViewBound.
    */
   @Override
   public AboutUsBinding inflateBinding(LayoutInflater inflater) {
      AboutUsBinding binding = AboutUsBinding.inflate(inflater);
      return binding;
   }

   @Override
   public void onViewBound(AboutUsBinding binding, Bundle savedInstanceState) {
      QMUIStatusBarHelper.translucent(this);
      QMUIStatusBarHelper.setStatusBarLightMode(this);
      QMUITopBar topBar = binding.NO_CODE;
      QMUIQQFaceView titleView = topBar.setTitle(AppUtils.getAppName());
      titleView.setTextColor(ContextCompat.getColor(this, R.color.trm_ui_black));
      titleView.setTextSize(ConvertUtils.sp2px(19.0F));
      topBar.setTitleGravity(16);
      QMUIAlphaImageButton backButton = topBar.addLeftBackImageButton();
      backButton.setImageResource(R.drawable.trm_ui_ic_close_black);
      // The close button only finishes this activity; SingleClickListener routes the tap to
      // onSingleClick.
      backButton.setOnClickListener(new SingleClickListener() {
         @Override
         public void onSingleClick(View view) {
            AboutActivity.this.finish();
         }
      });
      binding.refreshObservable.setImageDrawable(AppUtils.getAppIcon());
      binding.SUCCESS_CODE.setText(AppUtils.getAppName());
      binding.FAILURE_CODE.setText(ResourceProvider.HOLDER.getProvider().getChannel(this));
      // Clickable "privacy policy and user agreement" text
      SpanUtils spanBuilder = SpanUtils.with(binding.email);
      spanBuilder.append(getString(R.string.trm_ui_about_us_privacy_policy));
      spanBuilder.setClickSpan(ContextCompat.getColor(this, R.color.trm_ui_color_66282837),
            false, view -> onPrivacyPolicyClick(this, view));
      spanBuilder.setFontSize(13, true);
      spanBuilder.append(" " + getString(R.string.trm_ui_about_us_and) + " ");
      spanBuilder.setForegroundColor(ContextCompat.getColor(this, R.color.trm_ui_color_66282837));
      spanBuilder.setFontSize(13, true);
      spanBuilder.append(getString(R.string.trm_ui_about_us_user_agreement));
      spanBuilder.setClickSpan(ContextCompat.getColor(this, R.color.trm_ui_color_66282837),
            false, view -> onUserAgreementClick(this, view));
      spanBuilder.setFontSize(13, true);
      spanBuilder.create();
      binding.UNKNOWN_ERROR_CODE.setText(getString(R.string.trm_ui_copyright_template,
            ResourceProvider.HOLDER.getProvider().getVersionName(this)));
   }

   /**
    * The span lambdas call this static helper and pass the activity in explicitly;
    * onUserAgreementClick works the same way.
    */
   public static final void onPrivacyPolicyClick(AboutActivity activity, View view) {
      WebViewActivity.start(activity, TextFacade.getTextProvider().getPrimaryText(activity));
   }

   public static final void onUserAgreementClick(AboutActivity activity, View view) {
      WebViewActivity.start(activity, TextFacade.getTextProvider().getSecondaryText(activity));
   }
}
