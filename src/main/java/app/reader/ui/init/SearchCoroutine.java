/*
 * Suspend body that supplies search results for one keyword, preferring a cached copy. In state 0
 * it reads the keyword's JSON from StringCache and parses it into a list of SearchResult. A
 * non-empty list is published through applyResults and the body finishes. Otherwise it moves to
 * state 1 and calls NovelRepository.searchNovels. If that call suspends, the body returns the
 * suspension marker and is resumed later with the list. Each fetched list is published and then
 * stored as JSON under the keyword, for the next search to read.
 */
package app.reader.ui.init;

import com.google.gson.Gson;
import com.teltavik.reader.search.bean.SearchResult;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.gson.cache.holder.AnnotationDao;
import app.reader.core.util.ListType;
import app.ui.dialog.ByteTextHelper;
import app.util.text.cache.lru.StringCache;
import app.network.client.api.repository.NovelRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import outcome.core.model.Outcome;

public final class SearchCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * 0 on the first run, and 1 once searchNovels has been called, so that a resumed call takes
     * the publish-and-cache branch.
     */
    public int label;

    public final String keyword;
    public final FragmentCategoryBinding fragment;


    public SearchCoroutine(
            String keyword, FragmentCategoryBinding fragment, Continuation<? super SearchCoroutine> completion) {
        super(2, (Continuation) completion);
        this.keyword = keyword;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope argument is dropped; the new instance starts at label 0 with the same keyword
        // and view model.
        Continuation continuation = (Continuation) new SearchCoroutine(keyword, fragment, (Continuation) completion);
        return (Continuation<Unit>) continuation;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((SearchCoroutine) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = this.label;
        List data;
        // A non-zero state means this is a resume after searchNovels suspended. Any state other
        // than 1 throws.
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            // Rethrows a failed fetch here, before anything is published or cached.
            ResultKt.throwOnFailure(result);
            data = (List) result;
            FragmentCategoryBinding.applyResults(fragment, keyword, data);
            // Caches only after publishing. The stored JSON is what state 0 parses for the next
            // search with the same keyword.
            StringCache.INSTANCE.put(keyword, AnnotationDao.toJson$default(data, false, 1, null));
        } else {
            ResultKt.throwOnFailure(result);
            // Use the cached results when there are any, otherwise fetch them and cache them
            String cached = StringCache.INSTANCE.get(keyword);
            Gson gson = new Gson();
            List parsed;
            Throwable error;
            try {
                // Any parse error is caught and kept, so a corrupt cache entry leads to a fetch
                // rather than a failed search.
                parsed = (List) gson.fromJson(cached, new ListType(SearchResult.class));
                error = null;
            } catch (Throwable e) {
                error = e;
                parsed = null;
            }
            List cachedResults = (List) new Outcome<>(parsed, error).getOrNull();
            // A null from getOrNull becomes an empty list. A missing or unreadable entry then
            // takes the same path as an empty one.
            if (cachedResults == null) {
                cachedResults = CollectionsKt.emptyList();
            }
            // An empty cached list counts as a miss. A keyword whose earlier fetch returned "[]"
            // is fetched again every time.
            if (!cachedResults.isEmpty()) {
                FragmentCategoryBinding.applyResults(fragment, keyword, cachedResults);
            } else {
                NovelRepository source = NovelRepository.INSTANCE;
                String query = this.keyword;
                // Must be set before the call, because a suspended searchNovels later resumes this
                // same object, and state 1 picks up from there.
                this.label = 1;
                result = source.searchNovels(query, this);
                if (result == suspended) {
                    return suspended;
                }
                // Reached only when searchNovels returned without suspending; this handles the
                // list with the same steps as state 1.
                data = (List) result;
                FragmentCategoryBinding.applyResults(fragment, keyword, data);
                StringCache.INSTANCE.put(keyword, AnnotationDao.toJson$default(data, false, 1, null));
            }
        }
        return Unit.INSTANCE;
    }
}
