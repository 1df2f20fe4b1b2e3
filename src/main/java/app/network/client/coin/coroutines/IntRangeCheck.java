package app.network.client.coin.coroutines;

import com.teltavik.reader.net.api.ApiResult;
import com.teltavik.reader.read.model.CoinBean;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.network.client.remote.ApiProvider;
import app.network.client.remote.api.AppEnv;

public final class IntRangeCheck extends SuspendLambda
    implements Function2<CoroutineScope, Continuation<? super CoinBean.CoinObtainRecordData>,
    Object> {
  public final HashMap<String, Object> map;
  public int label;

  @Override
  public final Object invokeSuspend(Object obj) {
    Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
    int i = label;
    if (i == 0) {
      ResultKt.throwOnFailure(obj);
      AppEnv coinApi = ApiProvider.INSTANCE.getApi();
      HashMap<String, Object> map = this.map;
      label = 1;
      obj = coinApi.getPointsLogRecord(map, this);
      if (obj == coroutine_suspended) {
        return coroutine_suspended;
      }
    } else if (i == 1) {
      ResultKt.throwOnFailure(obj);
    } else {
      throw new IllegalStateException(ByteTextHelper.toText(new byte[]{},new byte[]{}));
    }
    return ((ApiResult) obj).apiData();
  }

  public IntRangeCheck(HashMap<String, Object> hashMap,
      Continuation<? super IntRangeCheck> continuation) {
    super(2, (Continuation) continuation);
    this.map = hashMap;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new IntRangeCheck(map, (Continuation) continuation);
  }

  @Override
  public final Object invoke(CoroutineScope coroutineScope,
      Continuation<? super CoinBean.CoinObtainRecordData> continuation) {
    return ((IntRangeCheck) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
  }
}
