/*
 * Backs a book store screen. Network loads go through the inherited launchRequest, which is given
 * a loader plus failure and success continuations. The class also caches a list of hot novels and
 * hands out their titles in rotation. fetchRecommendedNovel serves titles from that cache and
 * moves currentIndex one step per title. When the cache is empty it starts a single load, guarded
 * by the volatile isLoading flag, and that load's success continuation fills the cache, delivers
 * one title and clears the flag. The other two fetch methods only build their requests and pass
 * the caller's callbacks through.
 */
package app.ui.dialog.bookstore;

import android.app.Application;
import android.util.Log;

import com.teltavik.reader.bookshelf.bean.NovelInfo;
import com.teltavik.reader.category.bean.CommonNovelListResponse;
import com.teltavik.reader.home.bean.BookStoreData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

import app.ui.dialog.ByteTextHelper;
import app.reader.settings.dialog.BaseViewModel;
import app.bridge.core.util.LogConfig;
import app.reader.init.DailyRecommendLoader;
import app.reader.init.NovelListLoader;

public final class BookStoreViewModel extends BaseViewModel {
    public final String refreshObservable = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    /**
     * Only the recommendation load's success path fills this list, replacing its contents; while
     * it is empty, fetchRecommendedNovel starts a load instead of serving a title.
     */
    public final List<NovelInfo> hot_novel_list = new ArrayList();
    /**
     * Rotation cursor, reduced modulo the list size when read, so it may grow past the size: with
     * 3 novels and index 4 the title at position 1 is served and the index becomes 5.
     */
    public int currentIndex = 0;
    /**
     * Volatile so a reset made in the completion callback is seen by the next caller of
     * fetchRecommendedNovel.
     */
    public volatile boolean isLoading = false;

    public BookStoreViewModel(Application application) {
        super(application);
    }

    public final List<NovelInfo> getHotNovelList() {
        return this.hot_novel_list;
    }

    public final void setLoading(boolean loading) {
        this.isLoading = loading;
    }

    public final void fetchBookStore(Function0<Unit> function0, Function1<? super BookStoreData, Unit> function1) {
        launchRequest(new DailyRecommendLoader(null), new ErrorStartContinuation(function0), null, false, new SuccessContinuation(function1));
    }

    public final void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    /**
     * Puts the four int arguments and a fixed 20 into the request's parameter map; the failure and
     * success continuations both receive the same callback and the same four ints.
     */
    public final void fetchBookStoreNovelList(int i, int i2, int i3, int i4, Function6<? super Boolean, ? super Integer, ? super Integer, ? super Integer, ? super Integer, ? super CommonNovelListResponse, Unit> function6) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Integer.valueOf(i));
        hashMap.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Integer.valueOf(i2));
        hashMap.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Integer.valueOf(i3));
        hashMap.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Integer.valueOf(i4));
        hashMap.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 20);
        launchRequest(new NumberException(hashMap), new CallbackException(function6, i, i2, i3, i4), null, false, new RefreshIconException(function6, i, i2, i3, i4));
    }

    public final void fetchRecommendedNovel(final Function1<? super String, Unit> function1) {
        if (LogConfig.isDebug()) {
            Log.i(this.refreshObservable, ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.currentIndex);
        }
        // Cache hit: the title is served without a request, and the cursor still advances when
        // function1 is null, so the rotation keeps moving.
        if (!this.hot_novel_list.isEmpty()) {
            if (function1 != null) {
                function1.invoke(this.hot_novel_list.get(this.currentIndex % this.hot_novel_list.size()).getTitle());
            }
            this.currentIndex++;
            return;
        }
        // A load is already running; its result will be delivered by that request.
        if (this.isLoading) {
            return;
        }
        // Set before launching, so a call that arrives while the load runs returns at the check
        // above; the success continuation clears it again.
        this.isLoading = true;

        // Stores the loaded novels and hands out the next title in turn.
        final class HotNovelsLoadedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object novelList;
            public int label;

            HotNovelsLoadedContinuation(Continuation<?> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    // The body has no suspension point, so any label other than 0 means
                    // invokeSuspend was entered a second time.
                    throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(result);
                List<NovelInfo> novels = (List<NovelInfo>) this.novelList;
                // Only a non-empty result replaces the cache; after a null or empty result the
                // cache stays empty, so the next call starts a fresh load.
                if (novels != null && !novels.isEmpty()) {
                    BookStoreViewModel.this.getHotNovelList().clear();
                    BookStoreViewModel.this.getHotNovelList().addAll(novels);
                    if (function1 != null) {
                        function1.invoke(BookStoreViewModel.this.getHotNovelList().get(BookStoreViewModel.this.getCurrentIndex() % BookStoreViewModel.this.getHotNovelList().size()).getTitle());
                    }
                    BookStoreViewModel.this.setCurrentIndex(BookStoreViewModel.this.getCurrentIndex() + 1);
                } else {
                    if (function1 != null) {
                        // The caller still gets an answer, an empty title, when nothing was
                        // loaded.
                        function1.invoke("");
                    }
                    if (LogConfig.isDebug()) {
                        Log.i(BookStoreViewModel.this.refreshObservable, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    }
                }
                // Cleared on both branches; if throwOnFailure throws above, this line is not
                // reached.
                BookStoreViewModel.this.setLoading(false);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Each run gets a fresh instance that holds the loaded list; the instance built
                // below with a null completion serves only as the factory.
                HotNovelsLoadedContinuation continuation = new HotNovelsLoadedContinuation(completion);
                continuation.novelList = value;
                return (Continuation) continuation;
            }

            @Override
            public Object invoke(Object value, Object completion) {
                return invoke((List<NovelInfo>) value, (Continuation) completion);
            }

            public final Object invoke(List<NovelInfo> list, Continuation<? super Unit> completion) {
                return ((HotNovelsLoadedContinuation) (Object) create(list, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        launchRequest(new NovelListLoader(null), new RecommendErrorContinuation(function1, this), null, false, new HotNovelsLoadedContinuation(null));
    }

    public final int getCurrentIndex() {
        return this.currentIndex;
    }
}
