/*
 * Suspend lambda that holds a MessageFormatter and a list of NovelInfo, passes both to the static
 * MessageFormatter.loadBooks and completes with Unit. The scope argument to invoke is ignored.
 * create copies both captured fields into a new instance, so each run starts at label 0 with the
 * same formatter and list.
 */
package app.reader.core.init;

import com.teltavik.reader.bookshelf.bean.NovelInfo;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadBooksLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    /**
     * Set once by the constructor and passed unchanged to every instance that create builds.
     */
    public final List<NovelInfo> novelInfos;
    public int label;
    public final MessageFormatter refreshObservable;

    public LoadBooksLambda(MessageFormatter formatter, List<NovelInfo> books, Continuation<? super LoadBooksLambda> $completion) {
        super(2, (Continuation) $completion);
        this.refreshObservable = formatter;
        this.novelInfos = books;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                MessageFormatter formatter = this.refreshObservable;
                List<NovelInfo> books = this.novelInfos;
                // label is set before the call so that resuming after a suspension enters case 1
                // instead of starting loadBooks again.
                this.label = 1;
                // Any value loadBooks returns other than the suspension marker is discarded; the
                // lambda still finishes with Unit.
                if (MessageFormatter.loadBooks(formatter, books, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // resumed after loadBooks suspended
                ResultKt.throwOnFailure(result);
                // Nothing remains to do after resuming; a failure inside loadBooks has already
                // been rethrown by throwOnFailure.
                break;
            default:
                throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new LoadBooksLambda(this.refreshObservable, this.novelInfos, (Continuation) completion));
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LoadBooksLambda) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
