/*
 * Forwards a loaded book list to a callback as a success. invoke stores the list in result on a
 * new instance, and invokeSuspend then passes true and that list to the callback and finishes
 * without suspending. It is a three-argument suspend lambda taking a scope, the list and a
 * continuation, and LoginCallback.loadData registers it through CoroutineRequest.onSuccess.
 */
package app.reader.home.tag.adapter;

import com.teltavik.reader.bookshelf.bean.NovelInfo;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Passes the loaded books to the callback as a success. */
public final class LoadBooksSuspendLambda extends SuspendLambda
        implements Function3<Object, Object, Object, Object> {
    /**
     * List to report; filled by invoke before invokeSuspend reads it.
     */
    public Object result;
    /**
     * Stays 0 on a fresh instance; the body has a single step, so any other value throws.
     */
    public int label;
    /**
     * Receives (true, list); the same callback is given to the error lambda in the same loadData
     * call.
     */
    public final Function2<Boolean, List<NovelInfo>, Unit> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        // Unchecked cast; a null list is passed on unchanged, and LoginCallback's handler treats
        // null like an empty list.
        List list = (List) result;
        callback.invoke(Boxing.boxBoolean(true), list);
        return Unit.INSTANCE;
    }

    public LoadBooksSuspendLambda(Function2<? super Boolean, ? super List<NovelInfo>, Unit> callback,
            Continuation<? super LoadBooksSuspendLambda> continuation) {
        // Arity 3 matches Function3: a scope, the list and a continuation.
        super(3, (Continuation) continuation);
        this.callback = (Function2<Boolean, List<NovelInfo>, Unit>) (Function2) callback;
    }

    @Override
    public Object invoke(Object scope, Object list, Object continuation) {
        return invoke((CoroutineScope) scope, (List) list,
                (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope scope, List<NovelInfo> list,
            Continuation<? super Unit> continuation) {
        // A new instance per call keeps the stored list tied to this call alone.
        LoadBooksSuspendLambda lambda = new LoadBooksSuspendLambda(callback,
                (Continuation) continuation);
        lambda.result = list;
        // The Unit argument only satisfies throwOnFailure.
        return lambda.invokeSuspend(Unit.INSTANCE);
    }
}
