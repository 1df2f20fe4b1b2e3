/*
 * Supplies the application-variant hooks defined by AppVariants. The lifecycle, attribution and
 * privacy callbacks are all empty, and the registrant it returns is a shared function that does
 * nothing with the registry. Only the splash hook does any work: it prepares the status bar for
 * the activity, applies the top inset to the splash binding, and replaces the splash text with a
 * styled copy of a string resource.
 */
package com.teltavik.reader;

import android.app.Application;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.teltavik.fread.R;
import com.teltavik.reader.spi.AppVariants;

import app.data.model.AttributionInfo;

import app.ui.privacy.BindingInsets;
import lib.common.android.ui.splash.BaseSplashActivity;
import lib.common.android.ui.splash.databinding.SplashBinding;

import base.bridge.core.activity.StatusBarUtils;
import app.bridge.core.util.CacheLoader;
import app.ui.dialog.ByteTextHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import service.registry.core.api.ServiceRegistry;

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
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return AppVariantsImpl$1.INSTANCE;
    }

    @Override
    public void onAttributionComplete(Application app, AttributionInfo callback, boolean isPrivacyAgreed) {

    }

    @Override
    public void onPrivacyAgreementAgreed(Application app, boolean isReopen) {

    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean isReopen) {

    }

    @Override
    public void onSplashActivityContentViewCreated(BaseSplashActivity activity, SplashBinding splashHolder) {
        StatusBarUtils.attachActivity(activity);
        StatusBarUtils.prepareActivity(activity);
        BindingInsets.applyTopInset(splashHolder);
        // Enlarge and bold the first four characters of the splash text
        SpannableString ss = new SpannableString(CacheLoader.getFormattedString(R.string.m2));
        // The span covers indices 0 to 4, so the string must hold at least four characters or
        // setSpan throws IndexOutOfBoundsException; with 20sp base text those characters render at
        // 30sp. With EXCLUSIVE_INCLUSIVE, text later inserted at index 4 joins the span, but text
        // inserted at index 0 does not.
        ss.setSpan(new RelativeSizeSpan(1.5f), 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        splashHolder.textView.setText(ss);
    }

    /**
     * Companion holds no members; the constructor that takes a DefaultConstructorMarker only calls
     * the no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
