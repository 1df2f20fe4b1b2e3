package com.teltavik.reader;

import android.app.Application;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.teltavik.fread.R;
import com.teltavik.reader.spi.AppVariants;

import app.lifecycle.modules.AttributionCallback;

import app.ui.privacy.BindingInsets;
import feature.common.ui.splash.view.SplashActivity;
import feature.common.ui.splash.view.databinding.SplashHolder;

import base.bridge.core.activity.AppContext;
import app.bridge.core.util.ViewUtilsKt;
import app.ui.dialog.ByteTextHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import service.core.registry.env.AppEnv;

public final class AppVariantsImpl implements AppVariants {

    public static final String TAG = ByteTextHelper.toText(

            new byte[]{}, new byte[]{}

    );

    @Override
    public void onBaseContextAttached(Application app, boolean isolated, boolean isPrivacyAgreed) {

    }

    @Override
    public void onCreate(Application app, boolean isMainProcess, boolean isPrivacyAgreed) {

    }

    // This variant registers no services
    @Override
    public Function1<AppEnv, Unit> provideServiceRegistrant() {
        return AppVariantsImpl$1.INSTANCE;
    }

    @Override
    public void onAttributionComplete(Application app, AttributionCallback callback, boolean isPrivacyAgreed) {

    }

    @Override
    public void onPrivacyAgreementAgreed(Application app, boolean isReopen) {

    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean isReopen) {

    }

    @Override
    public void onSplashActivityContentViewCreated(SplashActivity activity, SplashHolder splashHolder) {
        AppContext.attachActivity(activity);
        AppContext.prepareActivity(activity);
        BindingInsets.applyTopInset(splashHolder);
        // Enlarge and bold the first four characters of the splash text
        SpannableString ss = new SpannableString(ViewUtilsKt.getFormattedString(R.string.m2));
        ss.setSpan(new RelativeSizeSpan(1.5f), 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        splashHolder.textView.setText(ss);
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
