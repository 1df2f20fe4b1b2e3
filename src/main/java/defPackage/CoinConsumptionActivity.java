/*
 * Shows a paged list of coin consumption records with pull-to-refresh and load-more. initView sets
 * up the toolbar, the refresh listener and the list adapter. observeData then subscribes to the
 * view model's consumption data and starts a refresh. Each refresh or load-more asks the view
 * model for the page held in pageIndex, and bindConsumptions renders the result and advances
 * pageIndex. The view model comes lazily from the activity's own store and default factory, and
 * pageIndex is shared by the loader, the result handler and the error callback.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;
import com.teltavik.reader.read.model.CoinBean;

import java.lang.reflect.Modifier;
import java.util.Collection;

import app.bridge.core.util.CacheLoader;
import app.bridge.core.util.AppUtils;
import defPackage.BaseViewModelActivity;
import app.ui.dialog.binding.ListPageBinding;
import app.reader.ui.init.CoinViewModel;
import com.drake.brv.BindingAdapter;
import com.drake.brv.utils.RecyclerUtilsKt;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CoinConsumptionActivity extends BaseViewModelActivity<ListPageBinding, CoinViewModel> {

   /**
    * Resolved on the first getViewModel() call from this activity's ViewModelStore and default
    * factory, so later reads return the same CoinViewModel.
    */
   public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CoinViewModel.class), new ViewModelStoreProducer(this), new ViewModelFactoryProducer(this));

   /**
    * Next page to request, starting at 1; page 1 means the list is replaced rather than appended.
    * bindConsumptions increments it after each result and resetAndLoad sets it back to 1.
    */
   public int pageIndex = 1;
   /**
    * Assigned by setupRecyclerView; until then bindConsumptions skips updating the list.
    */
   public BindingAdapter adapter;
   /**
    * Static entry point; navigator.launch(context) starts this screen with an explicit intent.
    */
   public static final AppEnv navigator = new AppEnv((DefaultConstructorMarker)null);

   public CoinConsumptionActivity() {
      super(CoinConsumptionBindingInflater.INSTANCE);
   }

   /**
    * Static accessor so helper classes such as ReloadListener can reach this activity's binding.
    */
   public static final ListPageBinding getBinding(CoinConsumptionActivity activity) {
      return (ListPageBinding)activity.getBinding();
   }

   public final void setupRecyclerView() {
      RecyclerView recyclerView = ((ListPageBinding)this.getBinding()).recyclerView;
      // Gives the list a linear layout manager with the helper's default options.
      RecyclerUtilsKt.linear$default(recyclerView, 0, false, false, false, 15, (Object)null);
      // Registers the item layout and the item binder on the created adapter
      final class AdapterSetup extends Lambda implements Function2 {
         @Override
         public Object invoke(Object receiver, Object view) {
            invoke((BindingAdapter)receiver, (RecyclerView)view);
            return Unit.INSTANCE;
         }

         public final void invoke(BindingAdapter $this$create, RecyclerView $noName_1) {
            // Interface types go into the adapter's interface pool and other types into its type
            // pool; either way each CoinConsumption model maps to layout R.layout.cg.
            if (Modifier.isInterface(CoinBean.CoinConsumption.class.getModifiers())) {
               $this$create.getInterfacePool().put(Reflection.typeOf(CoinBean.CoinConsumption.class), new ItemRegistrarTwo(R.layout.cg));
            } else {
               $this$create.getTypePool().put(Reflection.typeOf(CoinBean.CoinConsumption.class), new ItemRegistrarOne(R.layout.cg));
            }

            // ConsumptionBinder fills each row from its CoinConsumption model.
            $this$create.onBind(new ConsumptionBinder(CoinConsumptionActivity.this));
         }

         public AdapterSetup() {
            super(2);
         }
      }
      this.adapter = RecyclerUtilsKt.setup(recyclerView, new AdapterSetup());
   }

   /**
    * Applies one page of results. Page 1 replaces the list and toggles the empty banner, while
    * later pages are appended. It then closes the refresh or load-more gesture.
    */
   public final void bindConsumptions(CoinBean.CoinConsumptionData data) {
      if(this.pageIndex == 1) {
         Collection it = (Collection)data.getRecords();
         boolean empty;
         if(it != null && !it.isEmpty()) {
            empty = false;
         } else {
            empty = true;
         }

         // A null or empty first page shows the empty message in the banner. Otherwise the banner
         // is hidden and the list made visible (0 is View.VISIBLE).
         if(empty) {
            EmptyStateView.showMessageDefault(((ListPageBinding)this.getBinding()).banner, this.getString(R.string.dt), 0, 2, (Object)null);
         } else {
            ((ListPageBinding)this.getBinding()).banner.hide();
            ((ListPageBinding)this.getBinding()).recyclerView.setVisibility(0);
         }

         BindingAdapter holders = this.adapter;
         if(holders != null) {
            holders.setModels(data.getRecords());
         }
      } else {
         BindingAdapter holders = this.adapter;
         if(holders != null) {
            BindingAdapter.addModels$default(holders, data.getRecords(), false, 0, 6, (Object)null);
         }
      }

      byte lastPage;
      // The end is reached when the current page is at or past the page count. For example,
      // current 2 of 2 pages gives lastPage 1, while current 1 of 2 gives 0.
      if(data.getCurrent() >= data.getPages()) {
         lastPage = 1;
      } else {
         lastPage = 0;
      }

      // Closes the gesture that started the load: refresh for page 1, load-more otherwise. After
      // the last page it also stops further load-more.
      if(this.pageIndex == 1) {
         if(lastPage != 0) {
            ((ListPageBinding)this.getBinding()).refreshLayout.finishRefreshWithNoMoreData();
         } else {
            ((ListPageBinding)this.getBinding()).refreshLayout.finishRefresh();
         }
      } else if(lastPage != 0) {
         ((ListPageBinding)this.getBinding()).refreshLayout.finishLoadMoreWithNoMoreData();
      } else {
         ((ListPageBinding)this.getBinding()).refreshLayout.finishLoadMore();
      }

      // Advances only after a delivered result, so the next load-more asks for the following page;
      // after page 1 of 3 it becomes 2.
      ++this.pageIndex;
   }

   public final void observeData() {
      // The observer is registered before autoRefresh triggers onRefresh, which resets to page 1
      // and issues the first request.
      this.getViewModel().getConsumptionData().observe(this, it -> this.bindConsumptions(it));
      ((ListPageBinding)this.getBinding()).refreshLayout.autoRefresh();
   }

   @Override
   public void initView() {
      AppUtils.setStatusBarLightMode(this, false);
      ListPageBinding binding = (ListPageBinding)this.getBinding();
      binding.toolbar.title.setText(this.getString(R.string.i2));
      CacheLoader.setDebouncedClickListenerDefault(binding.toolbar.back, (View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            CoinConsumptionActivity.this.onBackPressed();
         }
      }), 0L, 2, (Object)null);
      // Load-more fetches the page now held in pageIndex, while refresh first resets it to 1.
      binding.refreshLayout.setOnRefreshLoadMoreListener((OnRefreshLoadMoreListener)(new OnRefreshLoadMoreListener() {
         @Override
         public void onLoadMore(RefreshLayout status) {
            CoinConsumptionActivity.this.loadFirstPage();
         }

         @Override
         public void onRefresh(RefreshLayout status) {
            CoinConsumptionActivity.this.resetAndLoad();
         }
      }));
      // The listener and adapter are in place before observeData starts the first refresh.
      this.setupRecyclerView();
      this.observeData();
   }

   public final void resetAndLoad() {
      this.pageIndex = 1;
      this.loadFirstPage();
   }

   /**
    * Requests the page in pageIndex and hands the view model a callback that restores the refresh
    * controls when it is invoked.
    */
   public final void loadFirstPage() {
      // Switches the screen to its reload state for the requested page
      final class LoadErrorAction extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            showReloadState();
            return Unit.INSTANCE;
         }

         public final void showReloadState() {
            // On page 1 the refresh ends, the banner's retry is wired to ReloadListener and the
            // list is hidden (8 is View.GONE). On later pages finishLoadMore(false) marks the load
            // as failed and pageIndex stays unchanged, so the next load-more asks for the same
            // page again.
            if(CoinConsumptionActivity.this.pageIndex == 1) {
               ListPageBinding binding = (ListPageBinding)CoinConsumptionActivity.this.getBinding();
               binding.refreshLayout.finishRefreshWithNoMoreData();
               binding.banner.setRetryListener(new ReloadListener(CoinConsumptionActivity.this));
               binding.recyclerView.setVisibility(8);
            } else {
               ListPageBinding binding = (ListPageBinding)CoinConsumptionActivity.this.getBinding();
               binding.refreshLayout.finishLoadMore(false);
            }

         }

         public LoadErrorAction() {
            super(0);
         }
      }
      this.getViewModel().fetchConsumptionRecords(this.pageIndex, new LoadErrorAction());
   }

   public CoinViewModel getViewModel() {
      return (CoinViewModel)this.viewModel.getValue();
   }

   /**
    * Holds launch; the marker constructor only forwards to the no-argument one.
    */
   public static final class AppEnv {
      public final void launch(Context context) {
         context.startActivity(new Intent(context, CoinConsumptionActivity.class));
      }

      public AppEnv() {
      }

      public AppEnv(DefaultConstructorMarker marker) {
         this();
      }
   }
}
