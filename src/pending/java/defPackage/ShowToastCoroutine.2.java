package defPackage;

import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * 在协程中显示 Toast 消息
 */
public final class ShowToastCoroutine extends SuspendLambda
      implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * 协程状态机标签
    */
   public int label;
   /**
    * 存储要显示的消息字符串
    * final 修饰确保初始化后不可变
    */
   public final String message;

   public ShowToastCoroutine(String message, Continuation completion) {
      super(2, completion);
      this.message = message;
   }

   /**
    * 创建协程实例
    * @return 新的协程Continuation对象
    */
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // 创建协程实例（捕获外部的message参数）
      return (Continuation<Unit>) (Continuation) new ShowToastCoroutine(message, completion);
   }

   /**
    * 协程入口方法
    * @return 协程执行结果
    */
   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((ShowToastCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // 只有初始状态，其它状态视为非法
      if (label != 0) {
         throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      }
      ResultKt.throwOnFailure(result);
      Toast.makeText(AppUtils.getApp(), this.message, 0).show();
      return Unit.INSTANCE;
   }
}
