package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.widget.QMUITopBar;

import app.privacy.ui.binding.AnnotationDao;
import app.privacy.ui.binding.AttributionInfo;
import app.privacy.ui.binding.ColorResources;
import app.privacy.ui.binding.databinding.AboutBinding;
import app.privacy.ui.config.LoginPolicyProvider;
import app.lifecycle.gate.ResourceProvider;

import app.ui.privacy.BaseBindingActivity;

import common.ui.base.button.TopBarImageButton;
import common.ui.base.statusbar.AppContext;
import common.ui.base.text.TitleTextView;
import common.util.core.helper.AppClock;
import common.util.core.helper.AppInfo;
import common.util.core.helper.SingleClickListener;
import common.util.core.helper.SpanBuilder;

public final class AboutActivity extends BaseBindingActivity<AboutBinding> {
   @Override
   public AboutBinding inflateBinding(LayoutInflater inflater) {
      AboutBinding binding = AboutBinding.inflate(inflater);
      return binding;
   }

   @Override
   public void initView(AboutBinding binding, Bundle savedInstanceState) {
      AppContext.setupWindow(this);
      AppContext.setupStatusBar(this);
      QMUITopBar topBar = binding.topBar;
      TitleTextView titleView = topBar.setTitle(AppInfo.getAppName());
      titleView.setTextColor(ContextCompat.getColor(this, ColorResources.trm_ui_black));
      titleView.setTextSize(AppClock.toSp(19.0F));
      topBar.setTitleGravity(16);
      TopBarImageButton backButton = topBar.addLeftBackImageButton();
      backButton.setImageResource(AnnotationDao.trm_ui_ic_close_black);
      backButton.setOnClickListener(new SingleClickListener() {
         @Override
         public void onSingleClick(View view) {
            AboutActivity.this.finish();
         }
      });
      binding.logo.setImageDrawable(AppInfo.getAppIcon());
      binding.appNameView.setText(AppInfo.getAppName());
      binding.label.setText(ResourceProvider.Companion.getInstance().getChannel(this));
      // Clickable "privacy policy and user agreement" text
      SpanBuilder spanBuilder = SpanBuilder.with(binding.privacyText);
      spanBuilder.append(getString(AttributionInfo.trm_ui_about_us_privacy_policy));
      spanBuilder.setClickSpan(ContextCompat.getColor(this, ColorResources.trm_ui_color_66282837),
            false, view -> onPrivacyPolicyClick(this, view));
      spanBuilder.setFontSize(13, true);
      spanBuilder.append(" " + getString(AttributionInfo.trm_ui_about_us_and) + " ");
      spanBuilder.setForegroundColor(ContextCompat.getColor(this, ColorResources.trm_ui_color_66282837));
      spanBuilder.setFontSize(13, true);
      spanBuilder.append(getString(AttributionInfo.trm_ui_about_us_user_agreement));
      spanBuilder.setClickSpan(ContextCompat.getColor(this, ColorResources.trm_ui_color_66282837),
            false, view -> onUserAgreementClick(this, view));
      spanBuilder.setFontSize(13, true);
      spanBuilder.create();
      binding.copyright.setText(getString(AttributionInfo.trm_ui_copyright_template,
            ResourceProvider.Companion.getInstance().getVersionName(this)));
   }

   public static final void onPrivacyPolicyClick(AboutActivity activity, View view) {
      WebViewActivity.Companion.start(activity, LoginPolicyProvider.Companion.getInstance().getPrimaryText(activity));
   }

   public static final void onUserAgreementClick(AboutActivity activity, View view) {
      WebViewActivity.Companion.start(activity, LoginPolicyProvider.Companion.getInstance().getSecondaryText(activity));
   }
}
