package app.reader.settings.init;

import com.teltavik.reader.bookshelf.bean.NovelInfo;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Writes the shelf loaded from the server into the local shelf. */
public final class MessageFormatter$6$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final MessageFormatter viewModel;
    public final List<NovelInfo> books;

    public MessageFormatter$6$1(MessageFormatter viewModel, List<NovelInfo> books, Continuation<? super MessageFormatter$6$1> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.books = books;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure($result);
                label = 1;
                Object result = MessageFormatter.access$saveSortedBooks(viewModel, books, this);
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
        return (Continuation<Unit>) (Continuation) new MessageFormatter$6$1(viewModel, books, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        return ((MessageFormatter$6$1) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
