/*
 * Runs a suspendable fetch for one status value that yields FetchService's Boolean result,
 * retrying a failed fetch only when val$isSuccess is true. retryState records where invokeSuspend
 * must resume: 1 after the first fetch, 2 after a delay, 3 after a retry fetch. attempt keeps the
 * retry count across suspensions. After the last attempt, a failure is written to the database
 * through handleError and then thrown out of the coroutine.
 */
package app.ui.dialog.prefetch;

import app.util.KotlinResults;

import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import app.ui.dialog.ByteTextHelper;
import app.ui.dialog.net.service.FetchService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AppContextRetry extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
	public int attempt;
	public int retryState;
	public final boolean val$isSuccess;
	public final String val$key;
	public final String val$status;

	public AppContextRetry(boolean z, String str, String str2, Continuation<? super AppContextRetry> continuation) {
		super(2, (Continuation) continuation);
		val$isSuccess = z;
		val$key = str;
		val$status = str2;
	}

	@Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new AppContextRetry(val$isSuccess, val$key, val$status, (Continuation) continuation);
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
		return ((AppContextRetry) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
	public final Object invokeSuspend(Object obj) {
		Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
		int i = retryState;
		Object result = null;
		done: {
			int count;
			Throwable failure = null;
			int step;
			retrying: {
				firstResult: {
					Throwable firstFailure;
					firstFailed: {
						if (i != 0) {
							if (i != 1) {
								if (i != 2) {
									if (i != 3) {
										throw new IllegalStateException(ByteTextHelper.toText(new byte[] {}, new byte[] {}));
									}
									count = this.attempt;
									try {
										ResultKt.throwOnFailure(obj);
										step = 2;
									} catch (Throwable th) {
										failure = th;
										step = 3;
									}
									break retrying;
								}
								// On resuming after the one-second delay, a failure is not caught,
								// so it leaves invokeSuspend without being recorded.
								count = this.attempt;
								ResultKt.throwOnFailure(obj);
								step = 1;
								break retrying;
							}
							count = this.attempt;
							try {
								ResultKt.throwOnFailure(obj);
							} catch (Throwable th) {
								firstFailure = th;
								break firstFailed;
							}
						} else {
							ResultKt.throwOnFailure(obj);
							count = 0;
							String str = val$status;
							try {
								Result.Companion companion = Result.Companion;
								FetchService service = FetchService.INSTANCE;
								this.attempt = 0;
								retryState = 1;
								obj = service.fetch(str, this);
								if (obj == coroutine_suspended) {
									return coroutine_suspended;
								}
							} catch (Throwable th) {
								firstFailure = th;
								break firstFailed;
							}
						}
						try {
							// Both a thrown fetch and a non-Boolean result become a failed Result
							// rather than escaping.
							result = KotlinResults.constructor_impl(Boxing.boxBoolean((Boolean) obj));
							break firstResult;
						} catch (Throwable th) {
							firstFailure = th;
						}
					}
					Result.Companion companion = Result.Companion;
					result = KotlinResults.constructor_impl(ResultKt.createFailure(firstFailure));
				}
				// Without val$isSuccess, the first result is final, whether it succeeded or
				// failed.
				if (!this.val$isSuccess) {
					break done;
				}
				step = 0;
			}
			// 失敗時每隔一秒重試，最多 getFailureCode() 次
			retry: while (true) {
				switch (step) {
					case 0:
						// With FAILURE_CODE at 3, a fetch that keeps failing runs four times:
						// count 0 for the first run, then 1, 2 and 3 after one-second delays. Once
						// count reaches 3 the loop stops, and a success at any point stops it too.
						if (KotlinResults.isFailure_impl(result) && count < AppContext.getFailureCode()) {
							this.attempt = count;
							retryState = 2;
							if (DelayKt.delay(1000L, this) == coroutine_suspended) {
								return coroutine_suspended;
							}
							step = 1;
							continue;
						}
						break retry;
					case 1: {
						count++;
						String str = val$status;
						try {
							Result.Companion companion = Result.Companion;
							FetchService service = FetchService.INSTANCE;
							this.attempt = count;
							retryState = 3;
							obj = service.fetch(str, this);
							if (obj == coroutine_suspended) {
								return coroutine_suspended;
							}
							step = 2;
							continue;
						} catch (Throwable th) {
							failure = th;
							break;
						}
					}
					case 2:
						try {
							result = KotlinResults.constructor_impl(Boxing.boxBoolean((Boolean) obj));
							step = 0;
							continue;
						} catch (Throwable th) {
							failure = th;
							break;
						}
					default: {
						Result.Companion companion = Result.Companion;
						result = KotlinResults.constructor_impl(ResultKt.createFailure(failure));
						step = 0;
						continue;
					}
				}
				// Reached after a synchronous throw or a bad cast in cases 1 and 2. The default
				// case then wraps failure and checks the loop condition again.
				step = 3;
			}
		}
		if (!KotlinResults.isFailure_impl(result)) {
			return result;
		}
		Throwable error = KotlinResults.exceptionOrNull_impl(result);
		// Only the last failure is recorded, under the AppEnv key and this status, and it is then
		// rethrown so the coroutine ends with that error.
		AppContext.reportError(AppContext.INSTANCE, error, val$key, val$status);
		Throwable thrown = KotlinResults.exceptionOrNull_impl(result);
		throw sneakyThrow(thrown);
	}

	/**
	 * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown as
	 * itself. The RuntimeException return type only lets callers write throw; the method never
	 * returns.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
