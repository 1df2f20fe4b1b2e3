package app.reader.settings.init;

import app.network.client.api.repository.NovelRepository;
import kotlinx.coroutines.CoroutineScope;
import com.teltavik.reader.bookshelf.bean.BookShelfUpdateSortRequest;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Uploads the order of the shelf (/novel/bookShelf/batchSave/v2). */
public final class MessageFormatter$11 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public int label;
    public final BookShelfUpdateSortRequest request;

    public MessageFormatter$11(BookShelfUpdateSortRequest request, Continuation<? super MessageFormatter$11> completion) {
        super(2, (Continuation) completion);
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure($result);
                label = 1;
                Object result = NovelRepository.INSTANCE.updateBookShelfSort(request, this);
                if (result == suspended) {
                    return suspended;
                }
                return result;
            case 1:
                ResultKt.throwOnFailure($result);
                return $result;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MessageFormatter$11(request, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Object> completion) {
        return ((MessageFormatter$11) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
