/*
 * Loads the daily recommendation and then the book store data from NovelRepository as one Kotlin
 * coroutine, and merges them. SUCCESS_CODE is the resume point: 0 starts the run, 1 resumes after
 * the recommendation fetch, and 2 resumes after the store fetch. A Ref.ObjectRef carries the
 * recommendation across both suspensions through the baseUrl field. A failed recommendation is
 * caught and left null, but a failed store fetch propagates. When the recommendation has a
 * non-empty tag name and tag novels, its category is put first and its novels replace the store's
 * category novels.
 */
package app.reader.init;

import app.util.KotlinResults;

import com.teltavik.reader.bookshelf.bean.NovelInfo;
import com.teltavik.reader.category.bean.Category;
import com.teltavik.reader.home.bean.BookStoreBeanKt;
import com.teltavik.reader.home.bean.BookStoreData;
import com.teltavik.reader.home.bean.BookStoreTag;
import com.teltavik.reader.home.bean.DailyRecommendData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.network.client.api.repository.NovelRepository;

public final class DailyRecommendLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super BookStoreData>, Object> {
    /**
     * Holds the shared recommendation ref across both suspension points.
     */
    public Object baseUrl;
    /**
     * Holds the same ref only while the first fetch is pending, and is set to null before the
     * second fetch.
     */
    public Object refreshObservable;
    public int SUCCESS_CODE;

    /**
     * Arity 2 matches Function2, which takes a scope and a continuation.
     */
    public DailyRecommendLoader(Continuation<? super DailyRecommendLoader> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored, so every run starts at state 0 with empty fields.
        return (Continuation<Unit>) (Continuation) new DailyRecommendLoader((Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super BookStoreData> continuation) {
        // Each invoke runs a fresh instance, so state is never shared between calls.
        return ((DailyRecommendLoader) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Ref.ObjectRef objectRef;
        BookStoreData bookStoreData;
        BookStoreTag tag;
        Collection result;
        CharSequence name;
        // Each fetch result is compared with this marker, and a match means the call suspended and
        // this method will be re-entered with the result in obj.
        Object cachedData = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        boolean z = true;
        loadStore:
        {
            switch (this.SUCCESS_CODE) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    objectRef = new Ref.ObjectRef();
                    // A failed daily recommend load is dropped; the book store data still loads.
                    try {
                        Result.Companion companion = Result.Companion;
                        NovelRepository repository = NovelRepository.INSTANCE;
                        // The ref and state are saved before the call, because on suspension the
                        // method re-enters at case 1 and reads the ref back from these fields.
                        this.baseUrl = objectRef;
                        this.refreshObservable = objectRef;
                        this.SUCCESS_CODE = 1;
                        obj = repository.fetchDailyRecommend(this);
                        if (obj == cachedData) {
                            return cachedData;
                        }
                        // Reached only when the fetch returned without suspending.
                        objectRef.element = obj;
                        KotlinResults.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable th) {
                        Result.Companion companion2 = Result.Companion;
                        KotlinResults.constructor_impl(ResultKt.createFailure(th));
                    }
                    break;
                case 1:
                    // On resume, obj holds the recommendation outcome, and a failure thrown by
                    // throwOnFailure is caught below.
                    Ref.ObjectRef recommendRef = (Ref.ObjectRef) this.refreshObservable;
                    objectRef = (Ref.ObjectRef) this.baseUrl;
                    try {
                        ResultKt.throwOnFailure(obj);
                        recommendRef.element = obj;
                        KotlinResults.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable th) {
                        Result.Companion companion3 = Result.Companion;
                        KotlinResults.constructor_impl(ResultKt.createFailure(th));
                    }
                    break;
                case 2:
                    objectRef = (Ref.ObjectRef) this.baseUrl;
                    // A store fetch failure is not caught here and reaches the caller.
                    ResultKt.throwOnFailure(obj);
                    break loadStore;
                default:
                    throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            // Both the success and failure paths of the recommendation reach this second fetch.
            NovelRepository repository2 = NovelRepository.INSTANCE;
            this.baseUrl = objectRef;
            this.refreshObservable = null;
            // State 2 makes the resumed call skip straight to the merge through break loadStore.
            this.SUCCESS_CODE = 2;
            obj = repository2.fetchBookStore(this);
            if (obj == cachedData) {
                return cachedData;
            }
        }
        bookStoreData = (BookStoreData) obj;
        DailyRecommendData dailyRecommendData = (DailyRecommendData) objectRef.element;
        // For example, a tag name of "" sets z to false, and the store data is returned unchanged.
        if (dailyRecommendData == null || (tag = dailyRecommendData.getTag()) == null || (name = tag.getName()) == null || !(name.length() > 0)) {
            z = false;
        }
        if (z) {
            DailyRecommendData dailyRecommendData2 = (DailyRecommendData) objectRef.element;
            // The merge also needs a non-null, non-empty novel list.
            if ((dailyRecommendData2 == null || (result = dailyRecommendData2.getTagNovelInfos()) == null || result.isEmpty()) ? false : true) {
                Object obj2 = objectRef.element;
                Intrinsics.checkNotNull(obj2);
                Category makeDailyRecommendCategory = BookStoreBeanKt.makeDailyRecommendCategory(((DailyRecommendData) obj2).getTag().getName());
                // Copies the categories so one can be inserted, turning [A, B] into [daily, A, B].
                List mutableList = CollectionsKt.toMutableList((Collection) bookStoreData.getCategorys());
                mutableList.add(0, makeDailyRecommendCategory);
                bookStoreData.setCategorys(mutableList);
                Object obj3 = objectRef.element;
                Intrinsics.checkNotNull(obj3);
                ArrayList<NovelInfo> tagNovelInfos = ((DailyRecommendData) obj3).getTagNovelInfos();
                Intrinsics.checkNotNull(tagNovelInfos);
                // Replaces the store's category novels with a copy of the tag novels.
                bookStoreData.setCateNovelInfos(CollectionsKt.toMutableList((Collection) tagNovelInfos));
            }
        }
        return bookStoreData;
    }
}
