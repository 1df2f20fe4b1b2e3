/*
 * Success handler attached by prefetchAll, receiving the Boolean produced by AppContextRetry.
 * invoke unboxes it into isSuccess on a fresh copy and runs invokeSuspend straight away, which has
 * no suspension point. The pending pair is released on every call, but the log line and the
 * callback with true and an empty message happen only when the result is true.
 */
package app.ui.dialog.prefetch;

import android.util.Log;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.LogConfig;
import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppContextSuccess extends SuspendLambda implements Function3 {
	public boolean isSuccess;
	public int state;
	public final Function2<Boolean, String, Unit> val$callback;
	public final String val$key;
	public final String val$status;

	public AppContextSuccess(String str, String str2, Function2<? super Boolean, ? super String, Unit> function2, Continuation<? super AppContextSuccess> continuation) {
		super(3, (Continuation) continuation);
		val$key = str;
		val$status = str2;
		val$callback = (Function2<Boolean, String, Unit>) function2;
	}

	@Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
	public final Object invokeSuspend(Object obj) {
		IntrinsicsKt.getCOROUTINE_SUSPENDED();
		if (state != 0) {
			throw new IllegalStateException(ByteTextHelper.toText(new byte[] {}, new byte[] {}));
		}
		ResultKt.throwOnFailure(obj);
		boolean zIsSuccess = this.isSuccess;
		// The release comes first, so the pair is free again even if the callback throws.
		AppContext.doRelease(AppContext.INSTANCE, val$key, val$status);
		if (zIsSuccess) {
			String str = val$key;
			String str2 = val$status;
			if (LogConfig.isDebug()) {
				Log.i(ByteTextHelper.toText(new byte[] {}, new byte[] {}), ByteTextHelper.toText(new byte[] {}, new byte[] {}) + str + ByteTextHelper.toText(new byte[] {}, new byte[] {}) + str2 + ByteTextHelper.toText(new byte[] {}, new byte[] {}));
			}
		}
		Function2<Boolean, String, Unit> function2 = val$callback;
		// A false result leaves the callback uncalled by this handler.
		if (zIsSuccess && function2 != null) {
			function2.invoke(Boxing.boxBoolean(true), "");
		}

		return Unit.INSTANCE;
	}

	@Override // kotlin.jvm.functions.Function3
	public Object invoke(Object scope, Object success, Object continuation) {
		// Because success is unboxed here, a null result would throw.
		return invokeSuccess((CoroutineScope) scope, (Boolean) success, (Continuation) continuation);
	}

	public final Object invokeSuccess(CoroutineScope scope, boolean success, Continuation<? super Unit> continuation) {
		AppContextSuccess lambda = new AppContextSuccess(val$key, val$status, val$callback, (Continuation) continuation);
		lambda.isSuccess = success;
		return lambda.invokeSuspend(Unit.INSTANCE);
	}
}
