/*
 * Error handler attached by prefetchAll: it clears the pending pair, logs in debug builds, and
 * hands false plus a readable message to the caller's callback. invoke copies the captured values
 * into a fresh instance, stores the throwable in failure and runs invokeSuspend at once. The body
 * has no suspension point, so state stays 0 there.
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

public final class AppContextFailure extends SuspendLambda implements Function3<CoroutineScope, Throwable, Continuation<? super Unit>, Object> {
	public Object  failure;
	public int state;
	public final Function2<Boolean, String, Unit> val$callback;
	public final String val$key;
	public final String val$status;

	public AppContextFailure(String str, String str2, Function2<? super Boolean, ? super String, Unit> function2, Continuation<? super AppContextFailure> continuation) {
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
		Throwable th = (Throwable) this.failure;
		// The release happens before the callback runs, so the callback can start a new
		// prefetchAll for the same pair.
		AppContext.doRelease(AppContext.INSTANCE, val$key, val$status);
		String key = val$key;
		String str = val$status;
		if (LogConfig.isDebug()) {
			Log.i(ByteTextHelper.toText(new byte[] {}, new byte[] {}), ByteTextHelper.toText(new byte[] {}, new byte[] {}) + key + ByteTextHelper.toText(new byte[] {}, new byte[] {}) + str + ByteTextHelper.toText(new byte[] {}, new byte[] {}) + AppContext.messageOf(AppContext.INSTANCE, th));
		}
		Function2<Boolean, String, Unit> function2 = val$callback;
		if (function2 != null) {
			// A null callback is allowed. The message comes from describe, so non-HTTP errors show
			// the fixed resource text.
			function2.invoke(Boxing.boxBoolean(false), AppContext.messageOf(AppContext.INSTANCE, th));
		}

		return Unit.INSTANCE;
	}

	@Override // kotlin.jvm.functions.Function3
	public final Object invoke(CoroutineScope scope, Throwable th, Continuation<? super Unit> continuation) {
		AppContextFailure lambda = new AppContextFailure(val$key, val$status, val$callback, (Continuation) continuation);
		lambda.failure = th;
		return lambda.invokeSuspend(Unit.INSTANCE);
	}
}
