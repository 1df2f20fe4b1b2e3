/*
 * Hosts one page fragment in an activity that opens either full screen under a theme or as a
 * bottom popup of a given height, all driven by intent extras. onCreate sets up shared-element
 * transitions on R.id.baseView before calling the base class. setupViews picks the theme from the
 * popup height and theme id. bindContent reads the remaining extras, writes the cache tier, cache
 * key and source into shared singletons, then builds the fragment with its arguments and callbacks
 * and commits it into fragment_container. The dismissing flag, shared with the close callback,
 * stops the close work from running twice.
 */
package com.brilaria.lazyprofit.activity;

import android.app.Instrumentation;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;

import java.io.Serializable;
import java.util.HashMap;

import app.vip.store.lazy.VipGoodsStore;
import app.web.util.log.AppClock;
import vip.purchase.core.navigate.CoinViewModel;
import app.browser.chrome.AnnotationDao;
import app.feature.web.databinding.BugActivityBinding;
import app.browser.chrome.callback.VipActionHandler;
import com.teltavik.fread.R;
import app.browser.chrome.ResultCode;
import app.iap.bridge.support.ResultKt;
import app.core.log.state.Logger;
import app.browser.chrome.client.WebCacheInterceptor;
import app.ui.dialog.ByteTextHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class VipBuyActivity extends CoinViewModel<BugActivityBinding> {

    /**
     * Theme resource from the extras; zero or less means no explicit theme, and setupViews then
     * falls back to the popup or default theme.
     */
    public int themeId;

    /**
     * Set on the first close run and never reset, so later close requests do nothing.
     */
    public boolean dismissing;

    /**
     * Stays null until bindContent creates it, so a back press before then is ignored.
     */
    public AppClock pageFragment;

    /**
     * Assigned only at the end of bindContent; applyBackgroundColor throws if it runs before that.
     */
    public FrameLayout fragmentContainer;

    /**
     * Height in pixels, 0 without extras; a positive value also decides the popup theme and is
     * truncated by the int cast, e.g. 640.7f gives 640.
     */
    public float popupHeight;

    /**
     * Read once from the extras and cached; null when there are no extras or no such key, and that
     * null later chooses a plain finish over finishAfterTransition.
     */
    public final Lazy transitionNameLazy = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            Bundle extras = getIntent().getExtras();
            String string;
            if (extras != null) {
                string = extras.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            } else {
                string = null;
            }
            return string;
        }
    });

    /**
     * Static accessors let the anonymous close callback read and set activity state.
     */
    public static final String getActivityTransitionName(VipBuyActivity vipBuyActivity) {
        return vipBuyActivity.getTransitionName();
    }

    public static final boolean isDismissing(VipBuyActivity vipBuyActivity) {
        return vipBuyActivity.dismissing;
    }

    /**
     * Color.parseColor throws IllegalArgumentException if the string is not a color it can parse.
     */
    public static final void applyBackgroundColor(VipBuyActivity vipBuyActivity) {
        FrameLayout frameLayout = vipBuyActivity.fragmentContainer;
        if (frameLayout != null) {
            frameLayout.setBackgroundColor(Color.parseColor(ByteTextHelper.toText(new byte[]{}, new byte[]{})));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw null;
        }
    }

    public static final void setDismissing(VipBuyActivity vipBuyActivity, boolean z) {
        vipBuyActivity.dismissing = z;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the fragment alone decides whether a back press closes the page.
        AppClock appClock = this.pageFragment;
        if (appClock != null) {
            appClock.handleBack();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Feature 13 is Window.FEATURE_ACTIVITY_TRANSITIONS; it must be requested before any
        // content exists, which is why this runs ahead of super.onCreate.
        getWindow().requestFeature(13);
        // Platform container transforms need this callback on the entering activity to capture the
        // shared element's state.
        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        Window window = getWindow();
        MaterialContainerTransform materialContainerTransform = new MaterialContainerTransform();
        materialContainerTransform.addTarget(R.id.baseView);
        materialContainerTransform.setDuration(500);
        window.setSharedElementReturnTransition(materialContainerTransform);
        Window window2 = getWindow();
        MaterialContainerTransform materialContainerTransform2 = new MaterialContainerTransform();
        materialContainerTransform2.addTarget(R.id.baseView);
        // Enter uses a zero duration, so the page appears at once, while return and exit morph
        // over 500 ms.
        materialContainerTransform2.setDuration(0);
        window2.setSharedElementEnterTransition(materialContainerTransform2);
        Window window3 = getWindow();
        MaterialContainerTransform materialContainerTransform3 = new MaterialContainerTransform();
        materialContainerTransform3.addTarget(R.id.baseView);
        materialContainerTransform3.setDuration(500);
        window3.setSharedElementExitTransition(materialContainerTransform3);
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume schedules this again; the 600 ms delay is longer than the 500 ms
        // transitions, and fragmentContainer must be set by then.
        ResultKt.INSTANCE.postDelayed(new Runnable() {
            @Override
            public final void run() {
                VipBuyActivity.applyBackgroundColor(VipBuyActivity.this);
            }
        }, 600);
    }

    @Override
    public void onStop() {
        // On API 29+ the state is saved explicitly while the activity is still alive
        if (Build.VERSION.SDK_INT >= 29 && !isFinishing()) {
            new Instrumentation().callActivityOnSaveInstanceState(this, new Bundle());
        }
        super.onStop();
    }

    @Override
    public BugActivityBinding inflateBinding(LayoutInflater layoutInflater) {
        return BugActivityBinding.inflate(layoutInflater);
    }

    @Override
    public void setupViews(Bundle bundle) {
        Bundle extras = getIntent().getExtras();
        // Bundle.getFloat yields 0f for an absent key, the same as having no extras.
        this.popupHeight = extras != null ? extras.getFloat(ByteTextHelper.toText(new byte[]{}, new byte[]{})) : 0.0f;
        Bundle extras2 = getIntent().getExtras();
        this.themeId = extras2 != null ? extras2.getInt(ByteTextHelper.toText(new byte[]{}, new byte[]{})) : 0;
        // A popup height without an explicit theme shows the page as a bottom sheet
        if (!(this.popupHeight > 0.0f) || themeId > 0) {
            int i = this.themeId;
            setTheme(i <= 0 ? R.style.QMUI_Compat_NoActionBar : i);
            return;
        }
        setTheme(R.style.Theme_Popup_Activity_InvisibleActivity);
        // Slides the popup in from the bottom.
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
    }

    public final String getTransitionName() {
        return (String) this.transitionNameLazy.getValue();
    }

    @Override
    public void bindContent(BugActivityBinding bugActivityBinding, Bundle bundle) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        if (this.popupHeight > 0.0f) {
            ViewGroup.LayoutParams layoutParams = bugActivityBinding.fragmentContainer.getLayoutParams();
            // checkNotNull throws on null params, and the cast needs FrameLayout.LayoutParams, so
            // the container must sit in a FrameLayout.
            Intrinsics.checkNotNull(layoutParams, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
            layoutParams2.height = (int) this.popupHeight;
            bugActivityBinding.fragmentContainer.setLayoutParams(layoutParams2);
        }
        Bundle extras = getIntent().getExtras();
        // getInt returns 0 for a missing key, so these Integers are null only when the extras
        // themselves are missing.
        Integer valueOf = extras != null ? Integer.valueOf(extras.getInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) : null;
        Bundle extras2 = getIntent().getExtras();
        Integer valueOf2 = extras2 != null ? Integer.valueOf(extras2.getInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) : null;
        Bundle extras3 = getIntent().getExtras();
        Integer valueOf3 = extras3 != null ? Integer.valueOf(extras3.getInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) : null;
        Bundle extras4 = getIntent().getExtras();
        String string = extras4 != null ? extras4.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{})) : null;
        // Empty strings replace missing values so the fragment arguments never carry null.
        if (string == null) {
            string = "";
        }
        Bundle extras5 = getIntent().getExtras();
        String string2 = extras5 != null ? extras5.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{})) : null;
        if (string2 == null) {
            string2 = "";
        }
        Bundle extras6 = getIntent().getExtras();
        String string3 = extras6 != null ? extras6.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{})) : null;
        if (string3 == null) {
            string3 = "";
        }
        // The same name read from the extras lets the launching screen's shared element map onto
        // this container; a null name sets none.
        bugActivityBinding.container.setTransitionName(getTransitionName());
        Bundle extras7 = getIntent().getExtras();
        int i = extras7 != null ? extras7.getInt(ByteTextHelper.toText(new byte[]{}, new byte[]{})) : 0;
        Bundle extras8 = getIntent().getExtras();
        Serializable serializable = extras8 != null ? extras8.getSerializable(ByteTextHelper.toText(new byte[]{}, new byte[]{})) : null;
        Bundle extras9 = getIntent().getExtras();
        // The -1 default applies only without extras; with extras but no key, getInt gives 0.
        int i2 = extras9 != null ? extras9.getInt(ByteTextHelper.toText(new byte[]{}, new byte[]{})) : -1;
        Bundle extras10 = getIntent().getExtras();
        String string4 = extras10 != null ? extras10.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{})) : null;
        String str = string4 != null ? string4 : "";
        Logger.log(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + i2 + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + str, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // These singletons are written on every bindContent, even when an existing fragment is
        // reused.
        WebCacheInterceptor.INSTANCE.setCacheTier(i2);
        WebCacheInterceptor.INSTANCE.setCacheKey(str);
        VipGoodsStore.INSTANCE.setSource(string3);
        // The fragment, its arguments and its callbacks are built only once; later calls reuse
        // that instance.
        if (this.pageFragment == null) {
            this.pageFragment = new AppClock();
            Bundle bundle2 = new Bundle();
            bundle2.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), string);
            bundle2.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), string2);
            // Only a HashMap is passed on; any other Serializable is dropped, and instanceof
            // already rejects null.
            if (serializable != null && (serializable instanceof HashMap)) {
                bundle2.putSerializable(ByteTextHelper.toText(new byte[]{}, new byte[]{}), serializable);
            }
            Fragment fragment = this.pageFragment;
            if (fragment != null) {
                fragment.setArguments(bundle2);
            }
            AppClock appClock = this.pageFragment;
            if (appClock != null) {
                appClock.setCloseCallback(new Function0<Unit>() {
                    // Runs the close actions only once, then leaves the page
                    private void dismissActivity(VipBuyActivity activity) {
                        if (!VipBuyActivity.isDismissing(activity)) {
                            VipBuyActivity.setDismissing(activity, true);
                            // With no handler the page still finishes; only the dismiss notice is
                            // skipped.
                            VipActionHandler handler = AnnotationDao.Companion.getInstance().getAppContext().getHandler();
                            if (handler != null) {
                                handler.dismiss(activity);
                            }
                            // finishAfterTransition plays the shared-element return only when a
                            // transition name was given.
                            if (VipBuyActivity.getActivityTransitionName(activity) != null) {
                                activity.finishAfterTransition();
                            } else {
                                activity.finish();
                            }
                        }
                    }

                    public final void invokeDismiss() {
                        ResultKt uiHandler = ResultKt.INSTANCE;
                        final VipBuyActivity vipBuyActivity = VipBuyActivity.this;
                        // Posting moves the dismissal out of the fragment's own callback onto the
                        // handler's queue, where the flag is checked.
                        uiHandler.post(new Runnable() {
                            @Override
                            public final void run() {
                                dismissActivity(vipBuyActivity);
                            }
                        });
                    }

                    @Override
                    public Unit invoke() {
                        invokeDismiss();
                        return Unit.INSTANCE;
                    }

                });
            }
            // All three must be positive, e.g. 3, 1, 0 is skipped because the index is 0.
            if (valueOf != null && valueOf2 != null && valueOf3 != null && valueOf.intValue() > 0 && valueOf2.intValue() > 0 && valueOf3.intValue() > 0) {
                AppClock appClock2 = this.pageFragment;
                Intrinsics.checkNotNull(appClock2);
                appClock2.setResultCode(new ResultCode() {
                    @Override
                    public int getCode() {
                        // Returns the values captured when bindContent ran, not a fresh read of
                        // the extras.
                        return valueOf.intValue();
                    }

                    @Override
                    public int getCount() {
                        return valueOf2.intValue();
                    }

                    @Override
                    public int getIndex() {
                        return valueOf3.intValue();
                    }
                });
            }
            AppClock appClock3 = this.pageFragment;
            Intrinsics.checkNotNull(appClock3);
            // The value comes from the extras and is 0 when they are missing.
            appClock3.setBackgroundRes(i);
        }
        AppClock appClock4 = this.pageFragment;
        if (appClock4 != null) {
            // Re-commits on every bindContent under the activity's simple class name as tag;
            // commitAllowingStateLoss avoids the exception a plain commit throws once state is
            // saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, appClock4, Reflection.getOrCreateKotlinClass(VipBuyActivity.class).getSimpleName()).commitAllowingStateLoss();
        }
        // Set last, after the commit; the delayed background change in onResume depends on it.
        this.fragmentContainer = bugActivityBinding.container;
    }
}
