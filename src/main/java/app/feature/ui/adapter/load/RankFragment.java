package app.feature.ui.adapter.load;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.drake.brv.BindingAdapter;
import com.drake.brv.utils.RecyclerUtilsKt;
import com.teltavik.fread.R;
import com.teltavik.reader.bookshelf.bean.NovelInfo;

import java.lang.reflect.Modifier;

import app.reader.settings.dialog.BaseFragment;
import app.ui.dialog.rank.adapter.RankBadgeFunction;
import app.ui.dialog.rank.adapter.RankBadgeFunctionAlt;
import app.ui.dialog.rank.adapter.RankBinder;
import app.ui.dialog.rank.adapter.RankOpenHandler;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

/** The rank tab of the main screen: the hot list from the server, numbered by place. */
public final class RankFragment extends BaseFragment<FragmentRankBinding, RankViewModel> {
    public final Lazy viewModelLazy = LazyKt.lazy(() ->
            isAdded() && !isDetached() ? new ViewModelProvider(this).get(RankViewModel.class) : null);
    public BindingAdapter adapter;

    public RankFragment() {
    }

    public RankViewModel getViewModel() {
        return (RankViewModel) viewModelLazy.getValue();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentRankBinding> createBindingInflater() {
        return FragmentRankBinding::inflate;
    }

    @Override
    public void setupViews() {
        RecyclerUtilsKt.linear$default(getViewBinding().recyclerView, 0, false, false, false, 15, null);
        adapter = RecyclerUtilsKt.setup(getViewBinding().recyclerView, (bindingAdapter, recyclerView) -> {
            if (Modifier.isInterface(NovelInfo.class.getModifiers())) {
                bindingAdapter.getInterfacePool().put(Reflection.typeOf(NovelInfo.class), new RankBadgeFunction(R.layout.cl));
            } else {
                bindingAdapter.getTypePool().put(Reflection.typeOf(NovelInfo.class), new RankBadgeFunctionAlt(R.layout.cl));
            }
            bindingAdapter.onBind(new RankBinder(this));
            bindingAdapter.onClick(R.id.rank_item, new RankOpenHandler(this));
            return Unit.INSTANCE;
        });
        RankViewModel viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.rankList.observe(getViewLifecycleOwner(), adapter::setModels);
            viewModel.loadRankList();
        }
    }
}
