/*
 * A fragment that shows the user's login and coin status and a set of entries opening other
 * screens, dialogs and web pages. setupViews runs first: it wires debounced click listeners,
 * starts WebPageLauncher, subscribes to two login-callback streams and to the view model's count,
 * then calls refreshViews. refreshViews also runs on resume and whenever the fragment is unhidden.
 * It refreshes the view model, toggles the logged-in and logged-out views, and ends in
 * updateState, which picks one of three coin layouts from a pair of flags. Most click handlers
 * report an event carrying the current user id, then navigate; onDestroyView releases the launcher
 * that setupViews initialised.
 */
package app.reader.main.tab.mine;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import defPackage.BookshelfActivity;
import defPackage.CoinActivity;
import defPackage.HomeActivity;
import defPackage.LoginActivity;
import defPackage.WebPageActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.blankj.utilcode.util.NetworkUtils;

import app.account.AccountNavigator;
import app.bridge.core.util.ReaderPrefsStore;
import app.bridge.core.util.AppUtils;
import app.bridge.core.util.LogConfig;
import app.reader.common.util.UrlHelper;
import app.bridge.core.util.ViewUtils;
import app.bridge.core.util.CacheLoader;
import app.ui.dialog.ByteTextHelper;
import app.bookshelf.adapter.callback.AppEnv;
import app.reader.settings.dialog.BaseFragment;
import app.core.equity.cache.CoinViewModel2;
import app.ui.binding.DownloadDbHelper;
import app.reader.main.dialog.ActionDialog;
import app.reader.main.dialog.ChoiceDialog;
import app.reader.main.dialog.InfoDialog;
import app.reader.main.reader.WebPageLauncher;
import app.init.feature.config.CoroutineIntrinsics;
import app.monitor.lifecycle.report.FragmentDialogs;
import app.reader.settings.init.AppContext;
import app.reader.main.viewmodel.MainViewModel;
import app.widget.common.toast.ToastUtils;

import app.reader.load.ui.main.BindingInflaterFunction;
import app.reader.load.ui.main.BooleanChangeObserver;
import app.reader.load.ui.main.DeferredRunnable;
import app.reader.load.ui.main.ErrorTextSetter;
import app.reader.load.ui.main.OuterRefCallbackA;
import app.reader.load.ui.main.OuterRefCallbackB;
import app.reader.load.ui.main.ViewModelLazy2;

/**
 * The two type arguments are the binding class returned by getViewBinding and the view model type
 * that getViewModel returns.
 */
public final class MainTabFragment extends BaseFragment<DownloadDbHelper, MainViewModel> {

    /**
     * Created on first getValue through ViewModelLazy2, which is given this fragment, so the view
     * model is built only when getViewModel is first called, and the same instance is returned
     * after that.
     */
    public final Lazy<MainViewModel> viewModel = LazyKt.lazy(new ViewModelLazy2(this));
    /**
     * Observes the success stream of the login callback, subscribed in setupViews against the view
     * lifecycle owner, so it stops receiving when the view is destroyed.
     */
    public final BooleanChangeObserver booleanObserver = new BooleanChangeObserver();
    /**
     * Observes the failure stream of the login callback; only a TRUE emission while CacheLoader
     * reports the fragment ready leads to work, and anything else, including null, is ignored.
     */
    public final Observer<Boolean> visibilityObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean bool) {
            // areEqual is null-safe, so a null emission simply fails the test instead of throwing
            // on unboxing.
            if (Intrinsics.areEqual(bool, Boolean.TRUE) && CacheLoader.isFragmentReady(MainTabFragment.this)) {
                View root = MainTabFragment.bindingOf(MainTabFragment.this).getRoot();
                MainTabFragment fragment = MainTabFragment.this;
                // Posting to the root view with a 100 ms delay defers DeferredRunnable until after
                // the current frame and ties it to the view's message queue rather than running it
                // inside the LiveData callback.
                root.postDelayed(new DeferredRunnable(fragment), 100L);
            }
        }
    };

    /**
     * Target of the view model count observer; String.valueOf turns a null Integer into the text
     * "null" rather than throwing.
     */
    public static final void onCountChanged(MainTabFragment fragment, Integer count) {
        fragment.getViewBinding().countText.setText(String.valueOf(count));
    }

    /**
     * Click body for the bookshelf page entry: it reports the event, then starts BookshelfActivity
     * with requireContext, which throws if the fragment is detached.
     */
    public static final void onBookshelfPageClick(MainTabFragment fragment, View view) {
        String event = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        String userId = AppEnv.INSTANCE.refreshObservable();
        // In the mask 190 (binary 10111110) bits 0 and 6 are clear, so only the event and the user
        // id are taken as passed; the five nulls and the 0L fall back to the method's defaults. A
        // null user id is replaced by an empty string before the call.
        FragmentDialogs.report$default(event, null, null, null, null, null, userId == null ? "" : userId,
                0L, 190, null);
        BookshelfActivity.Companion.start(fragment.requireContext());
    }

    /**
     * Static bridges that let helper objects holding only a fragment reference run updateState or
     * refreshViews.
     */
    public static final void triggerUpdateState(MainTabFragment fragment) {
        fragment.updateState();
    }

    public static final void triggerRefreshViews(MainTabFragment fragment) {
        fragment.refreshViews();
    }

    /**
     * Click body for the web entry: it reports the event, then opens a page through
     * CoroutineIntrinsics with two strings and a one-entry map of parameters.
     */
    public static final void onWebEntryClick(MainTabFragment fragment, View view) {
        String event = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        String userId = AppEnv.INSTANCE.refreshObservable();
        FragmentDialogs.report$default(event, null, null, null, null, null, userId == null ? "" : userId,
                0L, 190, null);
        // Mask 48 sets bits 4 and 5, so the 0.0F and the trailing null take their defaults while
        // the context, both strings and the map are used as given.
        CoroutineIntrinsics.open(fragment.requireActivity(),
                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                MapsKt.mapOf(TuplesKt.to(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                ByteTextHelper.toText(new byte[]{}, new byte[]{}))), 0.0F, null, 48, null);
    }

    // Hides the hint view once its stored flag is set
    public static final void applyHintVisibility(MainTabFragment fragment) {
        // Its boolean result alone picks the hint view's state: true sets GONE (8), false sets
        // VISIBLE (0). updateState posts this method to the hint view, so it runs on the main
        // thread after pending layout work.
        ReaderPrefsStore prefs = ReaderPrefsStore.INSTANCE;
        boolean hidden = prefs.putBoolean(prefs.getInviteCodeExchangeSuccessKey(), false);
        // The debug log prints the flag value and only runs in debug builds.
        if (LogConfig.isDebug()) {
            Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                    Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{},
                    new byte[]{}), Boolean.valueOf(hidden)), null);
        }
        if (hidden) {
            fragment.getViewBinding().hintView.setVisibility(8);
        } else {
            fragment.getViewBinding().hintView.setVisibility(0);
        }
    }

    /**
     * Click body for the dialog entry: after reporting, it shows InfoDialog through
     * showFragmentSafely. Both the activity and its fragment manager are checked for null, so a
     * detached fragment skips the dialog silently while the event is still reported.
     */
    public static final void onDialogEntryClick(MainTabFragment fragment, View view) {
        String event = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        String userId = AppEnv.INSTANCE.refreshObservable();
        FragmentDialogs.report$default(event, null, null, null, null, null, userId == null ? "" : userId,
                0L, 190, null);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                AppUtils.showFragmentSafely(new InfoDialog(),
                        supportFragmentManager,
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Click body for the coin page entry: it reports, then starts CoinActivity; requireContext
     * throws if the fragment is not attached.
     */
    public static final void onCoinPageClick(MainTabFragment fragment, View view) {
        String event = ByteTextHelper.toText(new byte[]{},
                new byte[]{});
        String userId = AppEnv.INSTANCE.refreshObservable();
        FragmentDialogs.report$default(event, null, null, null, null, null, userId == null ? "" : userId,
                0L, 190, null);
        CoinActivity.Companion.start(fragment.requireContext());
    }

    /**
     * Click body for the shelf tab entry. The tab switch only happens when the host activity is a
     * BookshelfActivity; in any other host, or with no host, the click only reports the event.
     */
    public static final void onShelfTabClick(MainTabFragment fragment, View view) {
        String event = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        String userId = AppEnv.INSTANCE.refreshObservable();
        FragmentDialogs.report$default(event, null, null, null, null, null, userId == null ? "" : userId,
                0L, 190, null);
        FragmentActivity activity = fragment.getActivity();
        BookshelfActivity mainActivity;
        if (activity instanceof BookshelfActivity) {
            mainActivity = (BookshelfActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            // Tab index 3 is passed to the host's switchTab unchanged.
            mainActivity.switchTab(3);
        }
    }

    /**
     * Click body for the link entry: the event is reported first, even when there is no network.
     */
    public static final void onLinkClick(MainTabFragment fragment, View view) {
        String event = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        String userId = AppEnv.INSTANCE.refreshObservable();
        FragmentDialogs.report$default(event, null, null, null, null, null, userId == null ? "" : userId,
                0L, 190, null);
        // With no connection it shows a toast and returns before building the URL, so no page is
        // opened offline.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(fragment, com.teltavik.fread.R.string.jp);
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // The page URL is the result of getResolvedUrl with a fixed suffix appended;
            // stringPlus concatenates, writing "null" if the left side is null.
            String url = Intrinsics.stringPlus(fragment.getResolvedUrl(),
                    ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            WebPageActivity.Companion.start(activity, url, false);
        }
    }

    /**
     * Static accessor for the view binding, used by visibilityObserver to reach the root view.
     */
    public static final DownloadDbHelper bindingOf(MainTabFragment fragment) {
        return fragment.getViewBinding();
    }

    /**
     * Click body for the login view, which refreshViews shows only when logged out; it reports,
     * then starts LoginActivity.
     */
    public static final void onLoginClick(MainTabFragment fragment, View view) {
        String event = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        String userId = AppEnv.INSTANCE.refreshObservable();
        FragmentDialogs.report$default(event, null, null, null, null, null, userId == null ? "" : userId,
                0L, 190, null);
        LoginActivity.Companion.start(fragment.requireContext());
    }

    /**
     * Click body for the home page entry: it reports, then starts HomeActivity with the fragment's
     * context.
     */
    public static final void onHomePageClick(MainTabFragment fragment, View view) {
        String event = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        String userId = AppEnv.INSTANCE.refreshObservable();
        FragmentDialogs.report$default(event, null, null, null, null, null, userId == null ? "" : userId,
                0L, 190, null);
        HomeActivity.Companion.start(fragment.requireContext());
    }

    /**
     * Pairs with WebPageLauncher.INSTANCE.init in setupViews; release runs unconditionally, even
     * if init was skipped because the context was null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        WebPageLauncher.release();
    }

    /**
     * z is true when the fragment becomes hidden. Only the transition to visible triggers
     * refreshViews, so switching back to this tab re-reads login and coin state.
     */
    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        if (LogConfig.isDebug()) {
            Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                    ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                    null);
        }
        if (!z) {
            refreshViews();
        }
    }

    /**
     * Every resume reports a page event and reruns refreshViews, so state changed in other
     * screens, such as after login, shows up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (LogConfig.isDebug()) {
            Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                    ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
        }
        String event = ByteTextHelper.toText(new byte[]{},
                new byte[]{});
        String userId = AppEnv.INSTANCE.refreshObservable();
        FragmentDialogs.report$default(event, null, null, null, null, null, userId == null ? "" : userId,
                0L, 190, null);
        refreshViews();
    }

    /**
     * Lays out the coin area from CoinViewModel2.checkCoin. When first is false the entry and
     * login button are shown and the balance text is cleared. When first and second are both true
     * the coin layout and info are shown with the action button. When first is true and second
     * false only the balance layout with its text is shown, and the coin page entry is hidden.
     */
    public final void updateState() {
        // Hint visibility is posted rather than applied inline, so it is set after the current
        // message finishes.
        getViewBinding().hintView.post(() -> applyHintVisibility(this));
        Pair<Boolean, Boolean> loginState = CoinViewModel2.INSTANCE.checkCoin();
        if (loginState.getFirst().booleanValue()) {
            if (loginState.getSecond().booleanValue()) {
                ViewUtils.show(getViewBinding().coinLayout);
                ViewUtils.hide(getViewBinding().balanceLayout);
                ViewUtils.setInvisible(getViewBinding().coinTipView);
                ViewUtils.show(getViewBinding().coinInfoLayout);
                ViewUtils.hide(getViewBinding().coinEntryView);
                // formatRemaining(true) fills the coin text here, while the balance-only branch
                // uses formatRemaining(false) for the balance text.
                getViewBinding().coinText
                        .setText(CoinViewModel2.INSTANCE.formatRemaining(true));
                // A Function1 adapter: invoke casts its argument to View, runs onClick, and
                // returns Unit as the listener helper expects.
                final class CoinActionClick extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        onClick((View) o);
                        return Unit.INSTANCE;
                    }

                    public final void onClick(View view) {
                        // Mask 254 leaves only bit 0 clear, so this report sends just the event;
                        // unlike the other handlers, no user id is passed.
                        FragmentDialogs.report$default(ByteTextHelper.toText(new byte[]{},
                                new byte[]{}), null, null, null, null, null, null, 0L, 254, null);
                        CoroutineIntrinsics.open(MainTabFragment.this.requireContext(),
                                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                                MapsKt.mapOf(TuplesKt.to(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                                ByteTextHelper.toText(new byte[]{}, new byte[]{}))), 0.0F, null, 48, null);
                    }

                    public CoinActionClick() {
                        super(1);
                    }
                }
                // The listener is attached again on each updateState call; setting a click
                // listener replaces any earlier one on the same view, so repeated refreshes do not
                // stack handlers.
                ViewUtils.setDebouncedClickListenerDefaults(getViewBinding().coinActionButton,
                        0L, new CoinActionClick(), 1, null);
            } else {
                ViewUtils.hide(getViewBinding().coinLayout);
                ViewUtils.hide(getViewBinding().coinEntryView);
                ViewUtils.show(getViewBinding().balanceLayout);
                getViewBinding().balanceText
                        .setText(CoinViewModel2.INSTANCE.formatRemaining(false));
                ViewUtils.hide(getViewBinding().coinPageEntry);
            }
        } else {
            if (LogConfig.isDebug()) {
                Log.i(ByteTextHelper.toText(new byte[]{},
                        new byte[]{}),
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            ViewUtils.show(getViewBinding().coinEntryView);
            ViewUtils.hide(getViewBinding().balanceLayout);
            // Clearing the balance text here keeps a previous user's balance from lingering in the
            // hidden layout after the flags change.
            getViewBinding().balanceText.setText("");
            ViewUtils.show(getViewBinding().coinPageEntry);
            ViewUtils.show(getViewBinding().coinLayout);
            // The info layout is made invisible rather than hidden, so it keeps its space in the
            // layout while the tip view is shown.
            ViewUtils.setInvisible(getViewBinding().coinInfoLayout);
            ViewUtils.show(getViewBinding().coinTipView);
            // Same shape as CoinActionClick, but bound to the login button in the logged-out coin
            // state; it reports with mask 254 and opens a page through CoroutineIntrinsics.
            final class CoinLoginClick extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    onClick((View) o);
                    return Unit.INSTANCE;
                }

                public final void onClick(View view) {
                    FragmentDialogs.report$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                            null, null, null, null, null, null, 0L, 254, null);
                    CoroutineIntrinsics.open(MainTabFragment.this.requireContext(),
                            ByteTextHelper.toText(new byte[]{},
                            new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                            MapsKt.mapOf(TuplesKt.to(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                            ByteTextHelper.toText(new byte[]{}, new byte[]{}))), 0.0F, null, 48, null);
                }

                public CoinLoginClick() {
                    super(1);
                }
            }
            // Like the action button, this listener is re-attached on every updateState call that
            // reaches this branch.
            ViewUtils.setDebouncedClickListenerDefaults(getViewBinding().coinLoginButton,
                    0L, new CoinLoginClick(), 1, null);
            if (LogConfig.isDebug()) {
                Log.i(ByteTextHelper.toText(new byte[]{},
                        new byte[]{}),
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Supplies the inflater the base fragment uses to create the view binding; the same shared
     * BindingInflaterFunction instance is returned on every call.
     */
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, DownloadDbHelper> createBindingInflater() {
        return BindingInflaterFunction.INSTANCE;
    }

    /**
     * Looks up a URL by key through UrlHelper; onLinkClick appends a further path to the result.
     */
    public final String getResolvedUrl() {
        return UrlHelper.INSTANCE.getUrl(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    /**
     * Called once the view exists. The order matters: listeners are wired first, then
     * refreshViews, which calls updateState and needs the binding, then the count observer, the
     * launcher init and the two login-stream subscriptions.
     */
    @Override
    public void setupViews() {
        DownloadDbHelper binding = getViewBinding();
        binding.titleText.setText(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // Most simple entries use CacheLoader's debounced listener with a method reference to the
        // matching static click body, so a burst of taps produces one action.
        CacheLoader.setDebouncedClickListenerDefault(binding.coinPageEntry,
                view -> onCoinPageClick(this, view), 0L, 2, null);
        CacheLoader.setDebouncedClickListenerDefault(binding.shelfTabEntry,
                view -> onShelfTabClick(this, view), 0L, 2, null);
        CacheLoader.setDebouncedClickListenerDefault(binding.webEntry,
                view -> onWebEntryClick(this, view), 0L, 2, null);
        // Banner click: it reports with the user id, then opens a page. Mask 56 sets bits 3 to 5,
        // so unlike the other open calls, the parameter map is defaulted as well as the float and
        // the trailing argument.
        final class BannerClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                String event = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                String userId = AppEnv.INSTANCE.refreshObservable();
                FragmentDialogs.report$default(event, null, null, null, null, null,
                        userId == null ? "" : userId, 0L, 190, null);
                CoroutineIntrinsics.open(MainTabFragment.this.requireContext(),
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, 0.0F, null, 56, null);
            }

            public BannerClick() {
                super(1);
            }
        }
        ViewUtils.setDebouncedClickListenerDefaults(binding.bannerView, 0L,
                new BannerClick(), 1, null);
        CacheLoader.setDebouncedClickListenerDefault(binding.linkEntry,
                view -> onLinkClick(this, view), 0L, 2, null);
        CacheLoader.setDebouncedClickListenerDefault(binding.bookshelfPageEntry,
                view -> onBookshelfPageClick(this, view), 0L, 2, null);
        CacheLoader.setDebouncedClickListenerDefault(binding.homePageEntry,
                view -> onHomePageClick(this, view), 0L, 2, null);
        CacheLoader.setDebouncedClickListenerDefault(binding.dialogEntry,
                view -> onDialogEntryClick(this, view), 0L, 2, null);
        CacheLoader.setDebouncedClickListenerDefault(binding.loginView,
                view -> onLoginClick(this, view), 0L, 2, null);
        // Click for the coin entry view, shown only in the logged-out coin state. After reporting,
        // it shows ActionDialog with a callback holding this fragment, guarded by null checks on
        // the activity and its fragment manager.
        final class ShowActionDialogClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                String event = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                String userId = AppEnv.INSTANCE.refreshObservable();
                FragmentDialogs.report$default(event, null, null, null, null, null,
                        userId == null ? "" : userId, 0L, 190, null);
                FragmentActivity activity = MainTabFragment.this.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        MainTabFragment fragment = MainTabFragment.this;
                        AppUtils.showFragmentSafely(new ActionDialog(new OuterRefCallbackA(fragment)),
                                supportFragmentManager,
                                ByteTextHelper.toText(new byte[]{},
                                new byte[]{}));
                    }
                }
            }

            public ShowActionDialogClick() {
                super(1);
            }
        }
        ViewUtils.setDebouncedClickListenerCompatDefaults(binding.coinEntryView,
                0L, new ShowActionDialogClick(), 1, null);
        // Click for the hint view: it shows ChoiceDialog with a callback that holds this fragment,
        // with the same reporting and null guards as ShowActionDialogClick.
        final class ShowChoiceDialogClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                String event = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                String userId = AppEnv.INSTANCE.refreshObservable();
                FragmentDialogs.report$default(event, null, null, null, null, null,
                        userId == null ? "" : userId, 0L, 190, null);
                FragmentActivity activity = MainTabFragment.this.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        MainTabFragment fragment = MainTabFragment.this;
                        AppUtils.showFragmentSafely(new ChoiceDialog(new OuterRefCallbackB(fragment)),
                                supportFragmentManager,
                                ByteTextHelper.toText(new byte[]{},
                                new byte[]{}));
                    }
                }
            }

            public ShowChoiceDialogClick() {
                super(1);
            }
        }
        ViewUtils.setDebouncedClickListenerCompatDefaults(binding.hintView, 0L, new ShowChoiceDialogClick(), 1, null);
        // Account entry click: it reports nothing and passes getContext, which may be null when
        // detached, straight to AccountNavigator.open.
        final class AccountEntryClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                AccountNavigator.open(MainTabFragment.this.getContext());
            }

            public AccountEntryClick() {
                super(1);
            }
        }
        ViewUtils.setDebouncedClickListenerCompatDefaults(binding.accountEntry, 0L, new AccountEntryClick(), 1, null);
        // The first refreshViews happens here, before any LiveData emission, so the layout
        // reflects the current login and coin state at once.
        refreshViews();
        observeViewModel();
        Context context = getContext();
        // The launcher is initialised only when a context is available; onDestroyView releases it
        // regardless.
        if (context != null) {
            WebPageLauncher.INSTANCE.init(context,
                    ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // Both login-callback streams are observed with the view lifecycle owner, so the
        // subscriptions end with the view and a new view subscribes again.
        AppContext.INSTANCE.getLoginCallback(AppUtils.getApp())
                .getSuccessCode().observe(getViewLifecycleOwner(), booleanObserver);
        AppContext.INSTANCE.getLoginCallback(AppUtils.getApp())
                .getFailureCode().observe(getViewLifecycleOwner(), visibilityObserver);
    }

    /**
     * Subscribes onCountChanged to the view model's LiveData and skips it if the view model or its
     * LiveData is null. Unlike the login streams, the owner here is the fragment itself rather
     * than its view lifecycle.
     */
    public final void observeViewModel() {
        MainViewModel mainViewModel = getViewModel();
        if (mainViewModel != null) {
            LiveData liveData = mainViewModel.getLiveData();
            if (liveData != null) {
                liveData.observe(this, (Observer<Integer>) count -> onCountChanged(this, count));
            }
        }
    }

    /**
     * Asks the view model to refresh first, then switches the header on AppEnv.shouldShowDialog.
     * When true, the login view is hidden, the name and info views are shown, user info is fetched
     * into the binding through ErrorTextSetter, and the id text shows the user id or an empty
     * string. When false, the login view is shown and the name, info and id views are cleared and
     * hidden. It always ends with updateState.
     */
    public final void refreshViews() {
        MainViewModel mainViewModel = getViewModel();
        if (mainViewModel != null) {
            mainViewModel.refresh();
        }
        DownloadDbHelper binding = getViewBinding();
        // Evaluated once per refresh, so the header and the later coin layout in updateState rest
        // on values read in the same pass.
        boolean isLoggedIn = AppEnv.INSTANCE.shouldShowDialog();
        if (LogConfig.isDebug()) {
            Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                    Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{},
                    new byte[]{}), Boolean.valueOf(isLoggedIn)), null);
        }
        String empty = "";
        if (isLoggedIn) {
            binding.loginView.setVisibility(8);
            binding.userNameText.setVisibility(0);
            binding.userInfoLayout.setVisibility(0);
            AppEnv.INSTANCE.fetchUserInfo(new ErrorTextSetter(binding));
            TextView textView = binding.userIdText;
            String userId = AppEnv.INSTANCE.refreshObservable();
            textView.setText(userId != null ? userId : empty);
        } else {
            binding.loginView.setVisibility(0);
            binding.userNameText.setVisibility(8);
            // Both text fields are emptied on logout so a previous user's name and id do not
            // reappear when the views are shown again.
            binding.userNameText.setText("");
            binding.userInfoLayout.setVisibility(8);
            binding.userIdText.setText("");
        }
        updateState();
    }

    /**
     * Resolves the lazy field; the first call builds the view model, and later calls return the
     * same instance.
     */
    public MainViewModel getViewModel() {
        return viewModel.getValue();
    }
}
