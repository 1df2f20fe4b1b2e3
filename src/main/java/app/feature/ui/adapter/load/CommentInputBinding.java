package app.feature.ui.adapter.load;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.reader.settings.dialog.BaseFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function3;

/** The rank tab of the main screen: the hot list from the server, numbered by place. */
public final class CommentInputBinding extends BaseFragment<FragmentRankBinding, RankViewModel> {
    public final Lazy viewModelLazy = LazyKt.lazy(() ->
            isAdded() && !isDetached() ? new ViewModelProvider(this).get(RankViewModel.class) : null);
    public final RankListAdapter adapter = new RankListAdapter();

    public CommentInputBinding() {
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
        getViewBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getViewBinding().recyclerView.setAdapter(adapter);
        RankViewModel viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.rankList.observe(getViewLifecycleOwner(), adapter::setItems);
            viewModel.loadRankList();
        }
    }
}
