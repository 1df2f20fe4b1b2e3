package app.feature.ui.adapter.load;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.teltavik.reader.bookshelf.bean.NovelInfo;

import java.util.List;

import app.network.client.api.repository.NovelRepository;
import app.reader.settings.dialog.BaseViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Loads the rank list (/novel/hot/list) for the rank tab. */
public final class RankViewModel extends BaseViewModel {
    public final MutableLiveData<List<NovelInfo>> rankList = new MutableLiveData<>();

    public RankViewModel(Application application) {
        super(application);
    }

    public final void loadRankList() {
        launchRequest((scope, continuation) -> NovelRepository.INSTANCE.fetchHotList((Continuation) continuation),
                null, null, false, (list, continuation) -> {
                    rankList.setValue((List<NovelInfo>) list);
                    return Unit.INSTANCE;
                });
    }
}
