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

import screens.BookshelfActivity;
import defPackage.CoinActivity;
import defPackage.HomeActivity;
import defPackage.LoginActivity;
import defPackage.MainActivity;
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

import vendor.net.common.network.NetworkUtils;

import app.account.AccountNavigator;
import app.reader.common.util.AppPrefs;
import app.bridge.core.util.AppUtils;
import app.reader.common.util.DebugConfig;
import app.reader.common.util.UrlHelper;
import app.reader.common.util.ViewHelper;
import app.bridge.core.util.ViewUtils;
import app.ui.dialog.ByteTextHelper;
import app.reader.main.account.UserManager;
import app.reader.settings.dialog.BaseFragment;
import app.reader.main.coin.CoinManager;
import app.reader.main.databinding.FragmentMainTabBinding;
import app.reader.main.dialog.ActionDialog;
import app.reader.main.dialog.ChoiceDialog;
import app.reader.main.dialog.InfoDialog;
import app.reader.main.reader.WebPageLauncher;
import app.reader.main.report.EventReporter;
import app.reader.main.viewmodel.AppViewModelProvider;
import app.reader.main.viewmodel.MainViewModel;
import app.widget.common.toast.ToastUtils;

public final class MainTabFragment extends BaseFragment<FragmentMainTabBinding, MainViewModel> {

    public final Lazy<MainViewModel> viewModel = LazyKt.lazy(new ViewModelLazy2(this));
    public final BooleanChangeObserver booleanObserver = new BooleanChangeObserver();
    public final Observer<Boolean> visibilityObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean bool) {
            if (Intrinsics.areEqual(bool, Boolean.TRUE) && ViewUtils.isFragmentReady(MainTabFragment.this)) {
                View root = MainTabFragment.bindingOf(MainTabFragment.this).getRoot();
                MainTabFragment fragment = MainTabFragment.this;
                root.postDelayed(new DeferredRunnable(fragment), 100L);
            }
        }
    };

    public static final void onCountChanged(MainTabFragment fragment, Integer count) {
        fragment.getBinding().countText.setText(String.valueOf(count));
    }

    public static final void onBookshelfPageClick(MainTabFragment fragment, View view) {
        String event = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        String userId = UserManager.INSTANCE.getUserId();
        EventReporter.report(event, null, null, null, null, null, userId == null ? "" : userId,
                0L, 190, null);
        BookshelfActivity.Companion.start(fragment.requireContext());
    }

    public static final void triggerUpdateState(MainTabFragment fragment) {
        fragment.updateState();
    }

    public static final void triggerRefreshViews(MainTabFragment fragment) {
        fragment.refreshViews();
    }

    public static final void onWebEntryClick(MainTabFragment fragment, View view) {
        String event = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        String userId = UserManager.INSTANCE.getUserId();
        EventReporter.report(event, null, null, null, null, null, userId == null ? "" : userId,
                0L, 190, null);
        WebPageLauncher.open(fragment.requireActivity(),
                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                MapsKt.mapOf(TuplesKt.to(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                ByteTextHelper.toText(new byte[]{}, new byte[]{}))), 0.0F, null, 48, null);
    }

    // Hides the hint view once its stored flag is set
    public static final void applyHintVisibility(MainTabFragment fragment) {
        AppPrefs prefs = AppPrefs.INSTANCE;
        boolean hidden = prefs.getBoolean(prefs.getHintKey(), false);
        if (DebugConfig.isDebug()) {
            Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                    Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{},
                    new byte[]{}), Boolean.valueOf(hidden)), null);
        }
        if (hidden) {
            fragment.getBinding().hintView.setVisibility(8);
        } else {
            fragment.getBinding().hintView.setVisibility(0);
        }
    }

    public static final void onDialogEntryClick(MainTabFragment fragment, View view) {
        String event = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        String userId = UserManager.INSTANCE.getUserId();
        EventReporter.report(event, null, null, null, null, null, userId == null ? "" : userId,
                0L, 190, null);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                AppUtils.showDialog(new InfoDialog(),
                        supportFragmentManager,
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final void onCoinPageClick(MainTabFragment fragment, View view) {
        String event = ByteTextHelper.toText(new byte[]{},
                new byte[]{});
        String userId = UserManager.INSTANCE.getUserId();
        EventReporter.report(event, null, null, null, null, null, userId == null ? "" : userId,
                0L, 190, null);
        CoinActivity.Companion.start(fragment.requireContext());
    }

    public static final void onShelfTabClick(MainTabFragment fragment, View view) {
        String event = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        String userId = UserManager.INSTANCE.getUserId();
        EventReporter.report(event, null, null, null, null, null, userId == null ? "" : userId,
                0L, 190, null);
        FragmentActivity activity = fragment.getActivity();
        MainActivity mainActivity;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.switchTab(3);
        }
    }

    public static final void onLinkClick(MainTabFragment fragment, View view) {
        String event = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        String userId = UserManager.INSTANCE.getUserId();
        EventReporter.report(event, null, null, null, null, null, userId == null ? "" : userId,
                0L, 190, null);
        if (!NetworkUtils.isConnected(fragment.getActivity())) {
            ToastUtils.show(fragment, com.teltavik.fread.R.string.jp);
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            String url = Intrinsics.stringPlus(fragment.getResolvedUrl(),
                    ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            WebPageActivity.Companion.start(activity, url, false);
        }
    }

    public static final FragmentMainTabBinding bindingOf(MainTabFragment fragment) {
        return fragment.getBinding();
    }

    public static final void onLoginClick(MainTabFragment fragment, View view) {
        String event = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        String userId = UserManager.INSTANCE.getUserId();
        EventReporter.report(event, null, null, null, null, null, userId == null ? "" : userId,
                0L, 190, null);
        LoginActivity.Companion.start(fragment.requireContext());
    }

    public static final void onHomePageClick(MainTabFragment fragment, View view) {
        String event = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        String userId = UserManager.INSTANCE.getUserId();
        EventReporter.report(event, null, null, null, null, null, userId == null ? "" : userId,
                0L, 190, null);
        HomeActivity.Companion.start(fragment.requireContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        WebPageLauncher.release();
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        if (DebugConfig.isDebug()) {
            Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                    ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                    null);
        }
        if (!z) {
            refreshViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (DebugConfig.isDebug()) {
            Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                    ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
        }
        String event = ByteTextHelper.toText(new byte[]{},
                new byte[]{});
        String userId = UserManager.INSTANCE.getUserId();
        EventReporter.report(event, null, null, null, null, null, userId == null ? "" : userId,
                0L, 190, null);
        refreshViews();
    }

    public final void updateState() {
        getBinding().hintView.post(() -> applyHintVisibility(this));
        Pair<Boolean, Boolean> loginState = CoinManager.INSTANCE.getLoginState();
        if (loginState.getFirst().booleanValue()) {
            if (loginState.getSecond().booleanValue()) {
                ViewHelper.show(getBinding().coinLayout);
                ViewHelper.hide(getBinding().balanceLayout);
                ViewHelper.setInvisible(getBinding().coinTipView);
                ViewHelper.show(getBinding().coinInfoLayout);
                ViewHelper.hide(getBinding().coinEntryView);
                getBinding().coinText
                        .setText(CoinManager.INSTANCE.formatBalance(true));
                final class CoinActionClick extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        onClick((View) o);
                        return Unit.INSTANCE;
                    }

                    public final void onClick(View view) {
                        EventReporter.report(ByteTextHelper.toText(new byte[]{},
                                new byte[]{}), null, null, null, null, null, null, 0L, 254, null);
                        WebPageLauncher.open(MainTabFragment.this.requireContext(),
                                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                                MapsKt.mapOf(TuplesKt.to(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                                ByteTextHelper.toText(new byte[]{}, new byte[]{}))), 0.0F, null, 48, null);
                    }

                    public CoinActionClick() {
                        super(1);
                    }
                }
                ViewHelper.setDebouncedClick(getBinding().coinActionButton,
                        0L, new CoinActionClick(), 1, null);
            } else {
                ViewHelper.hide(getBinding().coinLayout);
                ViewHelper.hide(getBinding().coinEntryView);
                ViewHelper.show(getBinding().balanceLayout);
                getBinding().balanceText
                        .setText(CoinManager.INSTANCE.formatBalance(false));
                ViewHelper.hide(getBinding().coinPageEntry);
            }
        } else {
            if (DebugConfig.isDebug()) {
                Log.i(ByteTextHelper.toText(new byte[]{},
                        new byte[]{}),
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            ViewHelper.show(getBinding().coinEntryView);
            ViewHelper.hide(getBinding().balanceLayout);
            getBinding().balanceText.setText("");
            ViewHelper.show(getBinding().coinPageEntry);
            ViewHelper.show(getBinding().coinLayout);
            ViewHelper.setInvisible(getBinding().coinInfoLayout);
            ViewHelper.show(getBinding().coinTipView);
            final class CoinLoginClick extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    onClick((View) o);
                    return Unit.INSTANCE;
                }

                public final void onClick(View view) {
                    EventReporter.report(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                            null, null, null, null, null, null, 0L, 254, null);
                    WebPageLauncher.open(MainTabFragment.this.requireContext(),
                            ByteTextHelper.toText(new byte[]{},
                            new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                            MapsKt.mapOf(TuplesKt.to(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                            ByteTextHelper.toText(new byte[]{}, new byte[]{}))), 0.0F, null, 48, null);
                }

                public CoinLoginClick() {
                    super(1);
                }
            }
            ViewHelper.setDebouncedClick(getBinding().coinLoginButton,
                    0L, new CoinLoginClick(), 1, null);
            if (DebugConfig.isDebug()) {
                Log.i(ByteTextHelper.toText(new byte[]{},
                        new byte[]{}),
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentMainTabBinding> getBindingInflater() {
        return BindingInflaterFunction.INSTANCE;
    }

    public final String getResolvedUrl() {
        return UrlHelper.INSTANCE.getUrl(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    @Override
    public void initViews() {
        FragmentMainTabBinding binding = getBinding();
        binding.titleText.setText(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        ViewUtils.setDebouncedClickListener(binding.coinPageEntry,
                view -> onCoinPageClick(this, view), 0L, 2, null);
        ViewUtils.setDebouncedClickListener(binding.shelfTabEntry,
                view -> onShelfTabClick(this, view), 0L, 2, null);
        ViewUtils.setDebouncedClickListener(binding.webEntry,
                view -> onWebEntryClick(this, view), 0L, 2, null);
        final class BannerClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                String event = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                String userId = UserManager.INSTANCE.getUserId();
                EventReporter.report(event, null, null, null, null, null,
                        userId == null ? "" : userId, 0L, 190, null);
                WebPageLauncher.open(MainTabFragment.this.requireContext(),
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, 0.0F, null, 56, null);
            }

            public BannerClick() {
                super(1);
            }
        }
        ViewHelper.setDebouncedClick(binding.bannerView, 0L,
                new BannerClick(), 1, null);
        ViewUtils.setDebouncedClickListener(binding.linkEntry,
                view -> onLinkClick(this, view), 0L, 2, null);
        ViewUtils.setDebouncedClickListener(binding.bookshelfPageEntry,
                view -> onBookshelfPageClick(this, view), 0L, 2, null);
        ViewUtils.setDebouncedClickListener(binding.homePageEntry,
                view -> onHomePageClick(this, view), 0L, 2, null);
        ViewUtils.setDebouncedClickListener(binding.dialogEntry,
                view -> onDialogEntryClick(this, view), 0L, 2, null);
        ViewUtils.setDebouncedClickListener(binding.loginView,
                view -> onLoginClick(this, view), 0L, 2, null);
        final class ShowActionDialogClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                String event = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                String userId = UserManager.INSTANCE.getUserId();
                EventReporter.report(event, null, null, null, null, null,
                        userId == null ? "" : userId, 0L, 190, null);
                FragmentActivity activity = MainTabFragment.this.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        MainTabFragment fragment = MainTabFragment.this;
                        AppUtils.showDialog(new ActionDialog(new ActionDialogCallback(fragment)),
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
        ViewHelper.setDebouncedClickAlt(binding.coinEntryView,
                0L, new ShowActionDialogClick(), 1, null);
        final class ShowChoiceDialogClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                String event = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                String userId = UserManager.INSTANCE.getUserId();
                EventReporter.report(event, null, null, null, null, null,
                        userId == null ? "" : userId, 0L, 190, null);
                FragmentActivity activity = MainTabFragment.this.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        MainTabFragment fragment = MainTabFragment.this;
                        AppUtils.showDialog(new ChoiceDialog(new ChoiceDialogCallback(fragment)),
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
        ViewHelper.setDebouncedClickAlt(binding.hintView, 0L, new ShowChoiceDialogClick(), 1, null);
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
        ViewHelper.setDebouncedClickAlt(binding.accountEntry, 0L, new AccountEntryClick(), 1, null);
        refreshViews();
        observeViewModel();
        Context context = getContext();
        if (context != null) {
            WebPageLauncher.INSTANCE.init(context,
                    ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        AppViewModelProvider.INSTANCE.get(AppUtils.getApp())
                .getRefreshEvent().observe(getViewLifecycleOwner(), booleanObserver);
        AppViewModelProvider.INSTANCE.get(AppUtils.getApp())
                .getShowEvent().observe(getViewLifecycleOwner(), visibilityObserver);
    }

    public final void observeViewModel() {
        MainViewModel mainViewModel = getViewModel();
        if (mainViewModel != null) {
            LiveData liveData = mainViewModel.getLiveData();
            if (liveData != null) {
                liveData.observe(this, (Observer<Integer>) count -> onCountChanged(this, count));
            }
        }
    }

    public final void refreshViews() {
        MainViewModel mainViewModel = getViewModel();
        if (mainViewModel != null) {
            mainViewModel.refresh();
        }
        FragmentMainTabBinding binding = getBinding();
        boolean isLoggedIn = UserManager.INSTANCE.isLoggedIn();
        if (DebugConfig.isDebug()) {
            Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                    Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{},
                    new byte[]{}), Boolean.valueOf(isLoggedIn)), null);
        }
        String empty = "";
        if (isLoggedIn) {
            binding.loginView.setVisibility(8);
            binding.userNameText.setVisibility(0);
            binding.userInfoLayout.setVisibility(0);
            UserManager.INSTANCE.loadUserInfo(new ErrorTextSetter(binding));
            TextView textView = binding.userIdText;
            String userId = UserManager.INSTANCE.getUserId();
            textView.setText(userId != null ? userId : empty);
        } else {
            binding.loginView.setVisibility(0);
            binding.userNameText.setVisibility(8);
            binding.userNameText.setText("");
            binding.userInfoLayout.setVisibility(8);
            binding.userIdText.setText("");
        }
        updateState();
    }

    public MainViewModel getViewModel() {
        return viewModel.getValue();
    }
}
