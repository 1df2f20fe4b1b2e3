/*
 * Shows coin recharge records as a paged, pull-to-refresh list. initView wires the toolbar, the
 * refresh listener and the adapter, and observeViewModel then triggers an automatic refresh.
 * refresh resets page and loadPage asks the view model for it. Each emitted result goes to
 * bindRecords, which replaces or appends items, ends the refresh or load-more state and advances
 * page, while a failed fetch goes to LoadErrorHandler. page and adapter are the state these steps
 * share.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.drake.brv.utils.RecyclerUtilsKt;
import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;
import app.reader.settings.dialog.BaseActivity;
import app.ui.dialog.binding.ListPageBinding;
import app.reader.ui.init.CoinViewModel;
import com.teltavik.reader.read.model.CoinBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Modifier;
import java.util.Collection;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CoinRecordActivity extends BaseActivity<ListPageBinding, CoinViewModel> {
    /**
     * Holds launch(), which starts this activity from any Context.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Null until setupRecyclerView runs. bindRecords checks for null and skips setting models
     * while it is unset.
     */
    public BindingAdapter adapter;
    public final Lazy viewModelLazy;
    /**
     * Next page to request, counted from 1. refresh sets it to 1 and each bindRecords adds one. A
     * failure leaves it unchanged, so a retry asks for the same page.
     */
    public int page;

    public CoinRecordActivity() {
        super(BindingFactory.INSTANCE);
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CoinViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer);
        page = 1;
    }

    /**
     * These static helpers let the listener, lambda and binder classes reach the activity's
     * binding, page and methods.
     */
    public static final void callBindRecords(CoinRecordActivity activity, CoinBean.CoinRechargeRecordData data) {
        activity.bindRecords(data);
    }

    public static final ListPageBinding getBindingOf(CoinRecordActivity activity) {
        return activity.getBinding();
    }

    public static final int getPageOf(CoinRecordActivity activity) {
        return activity.page;
    }

    public static final void callLoadPage(CoinRecordActivity activity) {
        activity.loadPage();
    }

    public static final void callRefresh(CoinRecordActivity activity) {
        activity.refresh();
    }

    public static final void callOnBackPressed(CoinRecordActivity activity, View view) {
        activity.onBackPressed();
    }

    public final void setupRecyclerView() {
        RecyclerView view;
        RecyclerView view1 = view = ((ListPageBinding) getBinding()).recyclerView;
        // Kotlin default mask 15 marks all four optional arguments as defaulted, so the 0 and
        // false values passed here are ignored.
        RecyclerUtilsKt.linear$default(view, 0, false, false, false, 15, null);
        // Registers the record item layout and its binder on the adapter.
        final class AdapterSetup extends Lambda implements Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
                configure((BindingAdapter) o, (RecyclerView) o1);
                return Unit.INSTANCE;
            }

            public final void configure(BindingAdapter bindingAdapter, RecyclerView recyclerView) {
                // Interface types are registered in the interface pool and concrete classes in the
                // type pool. Both map the record item type to the ci layout.
                if (Modifier.isInterface(CoinBean.CoinRechargeRecordItem.class.getModifiers())) {
                    bindingAdapter.getInterfacePool()
                            .put(Reflection.typeOf(CoinBean.CoinRechargeRecordItem.class),
                            new ItemTypeFunctionAlt(com.teltavik.fread.R.layout.ci));
                } else {
                    bindingAdapter.getTypePool()
                            .put(Reflection.typeOf(CoinBean.CoinRechargeRecordItem.class),
                            new ItemTypeFunction(com.teltavik.fread.R.layout.ci));
                }
                bindingAdapter.onBind(new ItemBinder(CoinRecordActivity.this));
            }

            public AdapterSetup() {
                super(2);
            }
        }
        adapter = RecyclerUtilsKt.setup(view1, new AdapterSetup());
    }

    public final void bindRecords(CoinBean.CoinRechargeRecordData data) {
        // Page 1 means a refresh, so the list is replaced. Later pages are appended to what is
        // already shown.
        if (page == 1) {
            Collection items = data.getItems();
            // A null or empty first page shows the banner message. setModels is still called with
            // that same value.
            if (items == null || items.isEmpty()) {
                EmptyStateView.showMessageDefault(((ListPageBinding) getBinding()).banner,
                        getString(com.teltavik.fread.R.string.dw), 0, 2, null);
            } else {
                ((ListPageBinding) getBinding()).banner.hide();
                ((ListPageBinding) getBinding()).recyclerView.setVisibility(View.VISIBLE);
            }
            BindingAdapter bindingAdapter = adapter;
            if (bindingAdapter != null) {
                bindingAdapter.setModels(data.getItems());
            }
        } else {
            BindingAdapter bindingAdapter = adapter;
            if (bindingAdapter != null) {
                BindingAdapter.addModels$default(bindingAdapter, data.getItems(), false, 0, 6, null);
            }
        }
        boolean isEnd = data.isEnd();
        // On a later page that is the last one, the layout is told there is no more data, which
        // stops further load-more.
        if (page == 1) {
            if (isEnd) {
                ((ListPageBinding) getBinding()).refreshLayout.finishRefresh();
            } else {
                ((ListPageBinding) getBinding()).refreshLayout.finishRefresh();
            }
        } else if (isEnd) {
            ((ListPageBinding) getBinding()).refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            ((ListPageBinding) getBinding()).refreshLayout.finishLoadMore();
        }
        // Advances only when a result arrives. For example, refresh loads page 1 and this makes it
        // 2; the next load-more then requests page 2 and leaves page at 3.
        page++;
    }

    /**
     * Must run after setupRecyclerView and after the refresh listener is set, because the
     * automatic refresh calls onRefresh, which makes the first request.
     */
    public final void observeViewModel() {
        // Each emission of the records LiveData is bound while this activity is at least started.
        getViewModel().getRechargeRecords().observe(this, data -> callBindRecords(this, data));
        ((ListPageBinding) getBinding()).refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        AppUtils.setStatusBarLightMode(this, false);
        ListPageBinding binding = getBinding();
        binding.toolbar.title.setText(getString(com.teltavik.fread.R.string.ib));
        CacheLoader.setDebouncedClickListenerDefault(binding.toolbar.back,
                view -> callOnBackPressed(this, view), 0L, 2, null);
        // Pull-down maps to refresh and pull-up to loadPage, and both share the same page counter.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                CoinRecordActivity.callLoadPage(CoinRecordActivity.this);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                CoinRecordActivity.callRefresh(CoinRecordActivity.this);
            }
        });
        // The adapter must exist before observeViewModel triggers the first load, or that first
        // page's models would be skipped.
        setupRecyclerView();
        observeViewModel();
    }

    public final void refresh() {
        page = 1;
        loadPage();
    }

    public final void loadPage() {
        // On the first page the list is hidden and the banner reloads on dismiss; later pages end the load-more.
        final class LoadErrorHandler extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                onFailure();
                return Unit.INSTANCE;
            }

            public final void onFailure() {
                // page is read when the failure arrives. Since page only moves on success, it
                // still names the page that failed.
                if (CoinRecordActivity.getPageOf(CoinRecordActivity.this) == 1) {
                    CoinRecordActivity.getBindingOf(CoinRecordActivity.this).refreshLayout.finishRefresh();
                    CoinRecordActivity.getBindingOf(CoinRecordActivity.this).banner
                            .setRetryListener(new BannerDismissListener(CoinRecordActivity.this));
                    CoinRecordActivity.getBindingOf(CoinRecordActivity.this).recyclerView.setVisibility(View.GONE);
                } else {
                    // A failed later page ends load-more as unsuccessful. page stays unchanged, so
                    // the next pull-up retries it.
                    CoinRecordActivity.getBindingOf(CoinRecordActivity.this).refreshLayout
                            .finishLoadMore(false);
                }
            }

            public LoadErrorHandler() {
                super(0);
            }
        }
        // Results come back through the LiveData observed in observeViewModel. Only failures use
        // the handler passed here.
        getViewModel().fetchRechargeRecords(page, new LoadErrorHandler());
    }

    public CoinViewModel getViewModel() {
        return (CoinViewModel) viewModelLazy.getValue();
    }

    public static final class Companion {
        public Companion() {}

        public final void launch(Context context) {
            context.startActivity(new Intent(context, CoinRecordActivity.class));
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
