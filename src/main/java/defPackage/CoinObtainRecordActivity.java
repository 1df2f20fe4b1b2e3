/*
 * Shows a paged list of coin-obtain records with pull-to-refresh and load-more. initView wires the
 * toolbar and refresh listeners, builds the recycler, then subscribes to the view model and starts
 * the first refresh. Each load asks CoinViewModel for the page in pageNo. Records delivered
 * through LiveData reach onDataLoaded, which replaces or appends rows, sets the no-more-data state
 * and advances pageNo. refresh resets pageNo to 1, so the next result replaces the list instead of
 * extending it.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.drake.brv.utils.RecyclerUtilsKt;
import com.teltavik.fread.R;
import com.teltavik.reader.read.model.CoinBean;
import defPackage.BaseViewModelActivity;
import app.ui.dialog.binding.ListPageBinding;
import app.reader.ui.init.CoinViewModel;
import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Modifier;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

/**
 * 코인 획득 기록 Activity
 */
public final class CoinObtainRecordActivity extends BaseViewModelActivity<ListPageBinding, CoinViewModel> {
    /**
     * Stays null until setupRecycler runs, which is why onDataLoaded checks it before use.
     */
    public BindingAdapter adapter;
    /**
     * The page the next loadData requests; 1 also tells onDataLoaded to replace the list rather
     * than append to it.
     */
    public int pageNo = 1;
    
    /**
     * The view model is resolved on first getValue, using the activity's store and default
     * factory.
     */
    public final Lazy viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(CoinViewModel.class),
            new CoinObtainRecordActivity$2(this),
            new CoinObtainRecordActivity$6(this)
    );
    
    public CoinObtainRecordActivity() {
        super(CoinObtainRecordActivity$1.INSTANCE);
    }
    
    /** 획득 기록 데이터 처리 */
    public static final void handleRecords(CoinObtainRecordActivity activity, CoinBean.CoinObtainRecordData data) {
        activity.onDataLoaded(data);
    }
    
    /**
     * Lets the retry listener reach the binding from outside this class.
     */
    public static final ListPageBinding access$getBinding(CoinObtainRecordActivity activity) {
        return activity.getBinding();
    }
    
    public static final int access$getPageNo(CoinObtainRecordActivity activity) {
        return activity.pageNo;
    }
    
    public static final void access$loadData(CoinObtainRecordActivity activity) {
        activity.loadData();
    }
    
    public static final void access$refresh(CoinObtainRecordActivity activity) {
        activity.refresh();
    }
    
    public static final void initView$lambda$0(CoinObtainRecordActivity activity, View view) {
        // Back arrow clicks go through the activity's normal back handling.
        activity.onBackPressed();
    }
    
    public CoinViewModel getViewModel() {
        return (CoinViewModel) viewModel.getValue();
    }
    
    @Override
    public void initView() {
        AppUtils.INSTANCE.setLightNavigationBar(this, false);
        
        ListPageBinding binding = getBinding();
        // 标题
        binding.toolbar.title.setText(getString(R.string.i5));
        // Back arrow clicks are debounced before reaching initView$lambda$0.
        CacheLoader.setDebouncedClickListenerDefault(binding.toolbar.back,
                v -> initView$lambda$0(this, v), 0L, 2, null);
        
        // 下拉刷新和加载更多
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts again from page one.
                refresh();
            }
            
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests whatever page pageNo holds; onDataLoaded advanced it after the previous
                // page.
                loadData();
            }
        });
        
        // setupRecycler must run before observeViewModel, because the auto-refresh started there
        // can deliver data, and rows would be dropped while adapter is still null.
        setupRecycler();
        observeViewModel();
    }
    
    public final void setupRecycler() {
        RecyclerView recyclerView = getBinding().recyclerView;
        RecyclerUtilsKt.linear$default(recyclerView, 0, false, false, false, 15, null);
        
        adapter = RecyclerUtilsKt.setup(recyclerView, (bindingAdapter, rv) -> {
            // Either way, CoinObtainRecordItem is mapped to layout ch; only the pool differs,
            // depending on whether the class is an interface.
            if (Modifier.isInterface(CoinBean.CoinObtainRecordItem.class.getModifiers())) {
                bindingAdapter.getInterfacePool().put(Reflection.typeOf(CoinBean.CoinObtainRecordItem.class),
                        new CoinObtainRecordActivity$3$2_(R.layout.ch));
            } else {
                bindingAdapter.getTypePool().put(Reflection.typeOf(CoinBean.CoinObtainRecordItem.class),
                        new CoinObtainRecordActivity$3$1_(R.layout.ch));
            }
            // Every bound row is filled in by CoinObtainRecordActivity$3$1.
            bindingAdapter.onBind(new CoinObtainRecordActivity$3$1(this));
            return Unit.INSTANCE;
        });
    }
    
    /** 관찰자 */
    public final void observeViewModel() {
        // The observer is tied to this activity's lifecycle, so records arrive only while it is
        // active.
        getViewModel().getObtainRecords().observe(this, data -> handleRecords(this, data));
        
        // Triggers onRefresh, so opening the screen loads page one.
        getBinding().refreshLayout.autoRefresh();
    }
    
    /** 새로고침 */
    public final void refresh() {
        // Resetting to 1 makes the next result replace the list.
        pageNo = 1;
        loadData();
    }
    
    public final void loadData() {
        // The callback given to loadObtainRecords ends the current refresh or load-more without
        // advancing pageNo.
        getViewModel().loadObtainRecords(pageNo, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (pageNo == 1) {
                    // On page one, it stops refreshing with no more data, wires the banner's retry
                    // to an auto-refresh and hides the list.
                    getBinding().refreshLayout.finishRefreshWithNoMoreData();
                    getBinding().banner.setRetryListener(new CoinObtainRecordActivity$4$1(CoinObtainRecordActivity.this));
                    getBinding().recyclerView.setVisibility(View.GONE);
                } else {
                    // On later pages, it ends load-more with success set to false.
                    getBinding().refreshLayout.finishLoadMore(false);
                }
                return Unit.INSTANCE;
            }
        });
    }
    
    public final void onDataLoaded(CoinBean.CoinObtainRecordData data) {
        if (pageNo == 1) {
            // A null or empty first page shows message dv in the banner instead of the list.
            if (data.getRecords() == null || data.getRecords().isEmpty()) {
                EmptyStateView.showMessageDefault(getBinding().banner, getString(R.string.dv), 0, 2, null);
            } else {
                getBinding().banner.hide();
                getBinding().recyclerView.setVisibility(View.VISIBLE);
            }
            // setModels replaces all rows, dropping earlier pages.
            if (adapter != null) adapter.setModels(data.getRecords());
        } else {
            // Later pages are appended after the existing rows.
            if (adapter != null) BindingAdapter.addModels$default(adapter, data.getRecords(), false, 0, 6, null);
        }
        
        // For example, current 3 of pages 3 gives false, so further load-more is disabled.
        boolean hasMore = data.getCurrent() < data.getPages();
        if (pageNo == 1) {
            if (!hasMore) {
                getBinding().refreshLayout.finishRefreshWithNoMoreData();
            } else {
                getBinding().refreshLayout.finishRefresh();
            }
        } else {
            if (!hasMore) {
                getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                getBinding().refreshLayout.finishLoadMore();
            }
        }
        
        // Advanced only after data arrives, so a refresh for page 1 leaves it at 2.
        pageNo++;
    }
    
    public static final class Companion {
        public Companion() {
        }
        
        /**
         * Opens this screen from any Context.
         */
        public final void launch(Context context) {
            context.startActivity(new Intent(context, CoinObtainRecordActivity.class));
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    
    public static final Companion companion = new Companion(null);
}
