/*
 * Coroutine body that shows a short Toast on the application context, with the given message
 * string or, when that is null, with the text CacheLoader.getFormattedString returns for
 * resultCode. invoke builds a fresh instance through create and runs invokeSuspend once with Unit;
 * since the body never suspends, it finishes within that single call.
 */
package defPackage;

import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;
import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * 在协程中显示 Toast 消息
 */
public final class ShowToastCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final int resultCode;

    /**
     * 协程状态机标签
     */
    public int label;

    /**
     * 存储要显示的消息字符串
     * final 修饰确保初始化后不可变
     */
    public final String message;

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspend marker is fetched but never returned, because no branch suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // 只有初始状态，其它状态视为非法
        if (label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // If the resumed value holds a failure, it is rethrown here before any Toast is shown.
        ResultKt.throwOnFailure(obj);
        // message wins when set: the int constructor leaves it null, while the string constructor
        // sets resultCode to 0, so passing a null string falls back to the text for code 0.
        if (message != null) {
            Toast.makeText(AppUtils.getApp(), this.message, Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        Toast.makeText(AppUtils.getApp(), CacheLoader.getFormattedString(resultCode), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    public ShowToastCoroutine(int i, Continuation continuation) {
        super(2, continuation);
        resultCode = i;
        this.message = null;
    }

    public ShowToastCoroutine(String message, Continuation completion) {
        super(2, completion);
        this.resultCode = 0;
        this.message = message;
    }

    /**
     * 创建协程实例
     * @return 新的协程Continuation对象
     */
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // 创建协程实例（捕获外部的message参数）
        if (message != null) {
            // The copy carries the same message or resultCode, and its label starts at 0, so it
            // passes the state check in invokeSuspend.
            return (Continuation<Unit>) (Continuation) new ShowToastCoroutine(message, completion);
        }
        return (Continuation) new ShowToastCoroutine(resultCode, completion);
    }

    /**
     * 协程入口方法
     * @return 协程执行结果
     */
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // The scope is only handed to create, which ignores it; the result is Unit once the Toast
        // is shown.
        return ((ShowToastCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
