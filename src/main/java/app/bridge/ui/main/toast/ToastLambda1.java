package app.bridge.ui.main.toast;

import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.ui.dialog.ByteTextHelper;

public final class ToastLambda1 extends SuspendLambda
    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

  public int label;
  final public int resId;

  @Override
  final public Object invokeSuspend(Object obj) {
    IntrinsicsKt.getCOROUTINE_SUSPENDED();
    if(label != 0) {
        throw new IllegalStateException(ByteTextHelper.toText(new byte[] {}, new byte[] {}));
    }
    ResultKt.throwOnFailure(obj);
    Toast.makeText(
      AppUtils.getApp(),
      CacheLoader.getFormattedString(resId),
      0
    ).show();
    return Unit.INSTANCE;
  }

  public ToastLambda1(int i, Continuation continuation) {
    super(2, continuation);
    resId = i;
  }

  @Override
  final public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new ToastLambda1(resId, continuation);
  }

  @Override
  final public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
    return ((ToastLambda1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
  }
}
