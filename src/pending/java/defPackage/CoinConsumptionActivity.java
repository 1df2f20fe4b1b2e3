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

import app.main.common.util.AppContext;
import app.bridge.core.util.AppUtils;
import defPackage.BaseViewModelActivity;
import app.main.ui.databinding.ActivityCoinConsumptionBinding;
import app.main.ui.viewmodel.CoinViewModel;
import app.recycler.adapter.RecyclerHolders;
import app.recycler.adapter.setup.ListSetup;
import app.refresh.widget.layout.api.core.LoginCallback;
import app.refresh.widget.layout.api.listener.LoadMoreCallback;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CoinConsumptionActivity extends BaseViewModelActivity<ActivityCoinConsumptionBinding, CoinViewModel> {

   public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CoinViewModel.class), new ViewModelStoreProducer(this), new ViewModelFactoryProducer(this));

   public int pageIndex = 1;
   public RecyclerHolders adapter;
   public static final AppEnv navigator = new AppEnv((DefaultConstructorMarker)null);

   public CoinConsumptionActivity() {
      super(BindingInflater.INSTANCE);
   }

   public static final ActivityCoinConsumptionBinding getBinding(CoinConsumptionActivity activity) {
      return (ActivityCoinConsumptionBinding)activity.getBinding();
   }

   public final void setupRecyclerView() {
      RecyclerView recyclerView = ((ActivityCoinConsumptionBinding)this.getBinding()).recyclerView;
      ListSetup.recyclerView$default(recyclerView, 0, false, false, false, 15, (Object)null);
      // Registers the item layout and the item binder on the created adapter
      final class AdapterSetup extends Lambda implements Function2 {
         @Override
         public Object invoke(Object receiver, Object view) {
            invoke((RecyclerHolders)receiver, (RecyclerView)view);
            return Unit.INSTANCE;
         }

         public final void invoke(RecyclerHolders $this$create, RecyclerView $noName_1) {
            if (Modifier.isInterface(CoinBean.CoinConsumption.class.getModifiers())) {
               $this$create.getMapping().put(Reflection.typeOf(CoinBean.CoinConsumption.class), new ItemRegistrarTwo(R.layout.cg));
            } else {
               $this$create.getSingle().put(Reflection.typeOf(CoinBean.CoinConsumption.class), new ItemRegistrarOne(R.layout.cg));
            }

            $this$create.setBinder(new ConsumptionBinder(CoinConsumptionActivity.this));
         }

         public AdapterSetup() {
            super(2);
         }
      }
      this.adapter = ListSetup.create(recyclerView, new AdapterSetup());
   }

   public final void bindConsumptions(CoinBean.CoinConsumptionData data) {
      if(this.pageIndex == 1) {
         Collection it = (Collection)data.getRecords();
         boolean empty;
         if(it != null && !it.isEmpty()) {
            empty = false;
         } else {
            empty = true;
         }

         if(empty) {
            StatusBannerView.showMessageDefault$default(((ActivityCoinConsumptionBinding)this.getBinding()).statusBanner, this.getString(R.string.dt), 0, 2, (Object)null);
         } else {
            ((ActivityCoinConsumptionBinding)this.getBinding()).statusBanner.hide();
            ((ActivityCoinConsumptionBinding)this.getBinding()).recyclerView.setVisibility(0);
         }

         RecyclerHolders holders = this.adapter;
         if(holders != null) {
            holders.setItems(data.getRecords());
         }
      } else {
         RecyclerHolders holders = this.adapter;
         if(holders != null) {
            RecyclerHolders.updateItems$default(holders, data.getRecords(), false, 0, 6, (Object)null);
         }
      }

      byte lastPage;
      if(data.getCurrent() >= data.getPages()) {
         lastPage = 1;
      } else {
         lastPage = 0;
      }

      if(this.pageIndex == 1) {
         if(lastPage != 0) {
            ((ActivityCoinConsumptionBinding)this.getBinding()).loadState.showEnd();
         } else {
            ((ActivityCoinConsumptionBinding)this.getBinding()).loadState.showLoading();
         }
      } else if(lastPage != 0) {
         ((ActivityCoinConsumptionBinding)this.getBinding()).loadState.showNoMore();
      } else {
         ((ActivityCoinConsumptionBinding)this.getBinding()).loadState.showRetry();
      }

      ++this.pageIndex;
   }

   public final void observeData() {
      this.getViewModel().getConsumptions().observe(this, it -> this.bindConsumptions(it));
      ((ActivityCoinConsumptionBinding)this.getBinding()).loadState.load();
   }

   @Override
   public void initView() {
      AppUtils.setStatusBarLightMode(this, false);
      ActivityCoinConsumptionBinding binding = (ActivityCoinConsumptionBinding)this.getBinding();
      binding.header.title.setText(this.getString(R.string.i2));
      AppContext.setDebouncedClickListener$default(binding.header.back, (View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            CoinConsumptionActivity.this.onBackPressed();
         }
      }), 0L, 2, (Object)null);
      binding.loadState.setListener((LoadMoreCallback)(new LoadMoreCallback() {
         @Override
         public void onRetry(LoginCallback status) {
            CoinConsumptionActivity.this.loadFirstPage();
         }

         @Override
         public void onLoadMore(LoginCallback status) {
            CoinConsumptionActivity.this.resetAndLoad();
         }
      }));
      this.setupRecyclerView();
      this.observeData();
   }

   public final void resetAndLoad() {
      this.pageIndex = 1;
      this.loadFirstPage();
   }

   public final void loadFirstPage() {
      // Switches the screen to its reload state for the requested page
      final class LoadErrorAction extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            showReloadState();
            return Unit.INSTANCE;
         }

         public final void showReloadState() {
            if(CoinConsumptionActivity.this.pageIndex == 1) {
               ActivityCoinConsumptionBinding binding = (ActivityCoinConsumptionBinding)CoinConsumptionActivity.this.getBinding();
               binding.loadState.showEnd();
               binding.statusBanner.setListener(new ReloadListener(CoinConsumptionActivity.this));
               binding.recyclerView.setVisibility(8);
            } else {
               ActivityCoinConsumptionBinding binding = (ActivityCoinConsumptionBinding)CoinConsumptionActivity.this.getBinding();
               binding.loadState.finishLoadMore(false);
            }

         }

         public LoadErrorAction() {
            super(0);
         }
      }
      this.getViewModel().loadConsumptions(this.pageIndex, new LoadErrorAction());
   }

   public CoinViewModel getViewModel() {
      return (CoinViewModel)this.viewModel.getValue();
   }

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
