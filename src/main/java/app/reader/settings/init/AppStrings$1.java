/*
 * Coroutine body that fetches one page of the novel list through NovelRepository with the request
 * map built by AppStrings, then posts the response to that view model's refreshObservable. create
 * builds a fresh instance holding the same map and view model for each start, and invoke runs that
 * instance at once. invokeSuspend is a two-state machine keyed on baseUrl, so the fetch can
 * suspend and later resume with its result.
 */
package app.reader.settings.init;

import com.teltavik.reader.category.bean.CommonNovelListResponse;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.network.client.api.repository.NovelRepository;
import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AppStrings$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int baseUrl;
    public final HashMap<String, Object> map;
    public final AppStrings appStrings;

    /**
     * The map and view model are kept as they are given, and the arity 2 passed to super matches
     * the scope and continuation taken by invoke.
     */
    public AppStrings$1(HashMap hashMap, AppStrings appStrings, Continuation continuation) {
        super(2, continuation);
        this.map = hashMap;
        this.appStrings = appStrings;
    }

    @NotNull
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        return new AppStrings$1(this.map, this.appStrings, continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((AppStrings$1) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        Object obj2;
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // State 0 is the first entry and state 1 is the resumption after the fetch; any other
        // value means the body was resumed after it had already finished.
        switch (this.baseUrl) {
            case 0:
                ResultKt.throwOnFailure(obj);
                NovelRepository instance = NovelRepository.INSTANCE;
                HashMap hashMap = this.map;
                // The state is set before the call, so a resumption that carries the fetch result
                // lands in case 1.
                this.baseUrl = 1;
                obj2 = instance.fetchNovelListPage(hashMap, this);
                // When the fetch suspends, the marker is returned at once and the response arrives
                // later as obj.
                if (obj2 == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // throwOnFailure rethrows a failed fetch, so nothing is posted and the exception
                // leaves this body.
                ResultKt.throwOnFailure(obj);
                obj2 = obj;
                break;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // postValue delivers the value on the main thread, so this works on whatever thread the
        // coroutine resumes.
        this.appStrings.getRefreshObservable().postValue((CommonNovelListResponse) obj2);
        return Unit.INSTANCE;
    }
}
