/*
 * A coroutine body that moves work to the IO dispatcher. It hands its five captured values to a
 * new ChapterFetcher, runs that through withContext, and completes with Unit once it returns.
 * invokeSuspend is a two-state machine keyed on label: state 0 starts the call and state 1 handles
 * the resume after a suspension. invoke always builds a fresh copy through create, so each run
 * begins at state 0.
 */
package app.ui.dialog.reading.sync;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.ui.dialog.ByteTextHelper;
import app.ui.dialog.data.entity.BookReadInfo;
import app.ui.dialog.data.source.ChapterSource;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class BookStoreLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int $count;
    public final ObjectRef<String> $loader;
    public final String $refreshObservable;
    public final ChapterSource this$0;
    public final BookReadInfo $readInfo;
    /**
     * Resume point: 0 before the withContext call, 1 after it. Any other value reaches the default
     * branch and throws.
     */
    public int label;

    @Override
    public final Object invokeSuspend(Object objectHolder) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(objectHolder);
                BookReadInfo bookReadInfo = this.$readInfo;
                ChapterSource objectHolder2 = this.this$0;
                String str = this.$refreshObservable;
                ObjectRef<String> cacheLoader = this.$loader;
                int i = this.$count;
                // Set before the call so that, if withContext suspends, the next invokeSuspend
                // lands in case 1 instead of starting the work again.
                this.label = 1;
                // the captured values are handed to a lambda running on the IO dispatcher
                return BuildersKt.withContext(Dispatchers.getIO(), new ChapterFetcher(bookReadInfo, objectHolder2, str, cacheLoader, i, (Continuation<? super ChapterFetcher>) null), this) == coroutine_suspended ? coroutine_suspended : Unit.INSTANCE;
            case 1:
                // On resume after a suspension, objectHolder carries the outcome of withContext.
                // Only a failure is acted on, by rethrowing it; the value itself is not used.
                ResultKt.throwOnFailure(objectHolder);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    public BookStoreLoader(BookReadInfo bookReadInfo, ChapterSource objectHolder, String str, ObjectRef<String> cacheLoader, int i, Continuation<? super BookStoreLoader> continuation) {
        super(2, (Continuation) continuation);
        this.$readInfo = bookReadInfo;
        this.this$0 = objectHolder;
        this.$refreshObservable = str;
        this.$loader = cacheLoader;
        this.$count = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; only the captured values and the new continuation go into
        // the copy.
        BookStoreLoader release = new BookStoreLoader(this.$readInfo, this.this$0, this.$refreshObservable, this.$loader, this.$count, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) release;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((BookStoreLoader) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
