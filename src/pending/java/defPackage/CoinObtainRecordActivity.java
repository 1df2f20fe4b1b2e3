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
import com.reader.app.databinding.ActivityCoinObtainRecordBinding;
import com.reader.app.viewmodel.CoinViewModel;
import com.reader.common.util.AppContext;
import com.reader.common.util.ClickUtils;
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
public final class CoinObtainRecordActivity extends BaseViewModelActivity<ActivityCoinObtainRecordBinding, CoinViewModel> {
    public BindingAdapter adapter;
    public int pageNo = 1;
    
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
    
    public static final ActivityCoinObtainRecordBinding access$getBinding(CoinObtainRecordActivity activity) {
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
        activity.onBackPressed();
    }
    
    public CoinViewModel getViewModel() {
        return (CoinViewModel) viewModel.getValue();
    }
    
    @Override
    public void initView() {
        AppContext.setLightNavigationBar(this, false);
        
        ActivityCoinObtainRecordBinding binding = getBinding();
        // 标题
        binding.title.title.setText(getString(R.string.i5));
        ClickUtils.setDebouncedClickListener$default(binding.title.back,
                v -> initView$lambda$0(this, v), 0L, 2, null);
        
        // 下拉刷新和加载更多
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
            
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        
        setupRecycler();
        observeViewModel();
    }
    
    public final void setupRecycler() {
        RecyclerView recyclerView = getBinding().recycler;
        RecyclerUtilsKt.linear$default(recyclerView, 0, false, false, false, 15, null);
        
        adapter = RecyclerUtilsKt.setup(recyclerView, (bindingAdapter, rv) -> {
            if (Modifier.isInterface(CoinBean.CoinObtainRecordItem.class.getModifiers())) {
                bindingAdapter.getInterfacePool().put(Reflection.typeOf(CoinBean.CoinObtainRecordItem.class),
                        new CoinObtainRecordActivity$3$2_(R.layout.ch));
            } else {
                bindingAdapter.getTypePool().put(Reflection.typeOf(CoinBean.CoinObtainRecordItem.class),
                        new CoinObtainRecordActivity$3$1_(R.layout.ch));
            }
            bindingAdapter.onBind(new CoinObtainRecordActivity$3$1(this));
            return Unit.INSTANCE;
        });
    }
    
    /** 관찰자 */
    public final void observeViewModel() {
        getViewModel().getRecords().observe(this, data -> handleRecords(this, data));
        
        getBinding().refresh.autoRefresh();
    }
    
    /** 새로고침 */
    public final void refresh() {
        pageNo = 1;
        loadData();
    }
    
    public final void loadData() {
        getViewModel().loadRecords(pageNo, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (pageNo == 1) {
                    getBinding().refresh.finishRefreshWithNoMoreData();
                    getBinding().empty.setOnRetryListener(new CoinObtainRecordActivity$4$1(CoinObtainRecordActivity.this));
                    getBinding().recycler.setVisibility(View.GONE);
                } else {
                    getBinding().refresh.finishLoadMore(false);
                }
                return Unit.INSTANCE;
            }
        });
    }
    
    public final void onDataLoaded(CoinBean.CoinObtainRecordData data) {
        if (pageNo == 1) {
            if (data.getRecords() == null || data.getRecords().isEmpty()) {
                EmptyLayout.showEmpty$default(getBinding().empty, getString(R.string.dv), 0, 2, null);
            } else {
                getBinding().empty.hide();
                getBinding().recycler.setVisibility(View.VISIBLE);
            }
            if (adapter != null) adapter.setModels(data.getRecords());
        } else {
            if (adapter != null) BindingAdapter.addModels$default(adapter, data.getRecords(), false, 0, 6, null);
        }
        
        boolean hasMore = data.getCurrent() < data.getPages();
        if (pageNo == 1) {
            if (!hasMore) {
                getBinding().refresh.finishRefreshWithNoMoreData();
            } else {
                getBinding().refresh.finishRefresh();
            }
        } else {
            if (!hasMore) {
                getBinding().refresh.finishLoadMoreWithNoMoreData();
            } else {
                getBinding().refresh.finishLoadMore();
            }
        }
        
        pageNo++;
    }
    
    public static final class Companion {
        public Companion() {
        }
        
        public final void launch(Context context) {
            context.startActivity(new Intent(context, CoinObtainRecordActivity.class));
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    
    public static final Companion companion = new Companion(null);
}
