/*
 * Walks the database's pending entries for one key and fetches each through FetchService in turn.
 * It works as a hand-written state machine: state 0 starts the walk, and state 1 means
 * invokeSuspend was resumed after a fetch suspended, with the iterator, entry and key parked in
 * fields. The local step picks between taking the next entry, handling a fetch result and handling
 * an error. A failure on one entry is recorded and the walk continues; SUCCESS_CODE is cleared
 * when the walk ends.
 */
package app.ui.dialog.prefetch;

import app.util.KotlinResults;

import android.util.Log;

import java.util.Iterator;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.LogConfig;
import app.ui.dialog.ByteTextHelper;
import app.cache.holder.DatabaseHolder;
import app.ui.dialog.db.entity.CacheEntry;
import app.ui.dialog.net.service.FetchService;

public final class AppContextFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public Object  iteratorHolder;
	public Object currentEntry;
	public Object  fetchedKey;
	public int state;
	public final String val$key;

	public AppContextFetch(String str, Continuation<? super AppContextFetch> continuation) {
		super(2, (Continuation) continuation);
		val$key = str;
	}

	@Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new AppContextFetch(val$key, (Continuation) continuation);
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
		return ((AppContextFetch) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
	public final Object invokeSuspend(Object obj) {
		Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
		int i = state;
		Iterator it;
		String str;
		Object fetched = null;
		CacheEntry entry = null;
		Throwable failure = null;
		int step;
		if (i != 0) {
			if (i != 1) {
				throw new IllegalStateException(ByteTextHelper.toText(new byte[] {}, new byte[] {}));
			}
			// On resuming after a suspended fetch, the locals saved before the call are restored,
			// and the fetch's error, if any, is sent to the error step.
			entry = (CacheEntry) currentEntry;
			it = (Iterator) iteratorHolder;
			str = (String) fetchedKey;
			try {
				ResultKt.throwOnFailure(obj);
				fetched = obj;
				step = 1;
			} catch (Throwable th) {
				failure = th;
				step = 2;
			}
		} else {
			ResultKt.throwOnFailure(obj);
			Iterable iterableLoadPending = DatabaseHolder.getInstance()
					.getDao()
					.loadPending(val$key);
			// A null list ends the run the same way an empty one does, clearing SUCCESS_CODE.
			if (iterableLoadPending == null) {
				AppContext.setSuccessCode(false);
				return Unit.INSTANCE;
			}
			str = val$key;
			it = iterableLoadPending.iterator();
			step = 0;
		}
		// step: 0 取下一項，1 處理抓取結果，2 處理異常
		while (true) {
			failed: {
				Object result;
				switch (step) {
					case 0: {
						if (it.hasNext()) {
							entry = (CacheEntry) it.next();
							// Entries that are not pending are skipped without marking. A pending
							// one is claimed first, so another walk holding the same marker skips
							// it.
							if (entry.isPending()) {
								if (!AppContext.doMarkPending(AppContext.INSTANCE, str, entry.getKey())) {
									if (LogConfig.isDebug()) {
										Log.i(ByteTextHelper.toText(new byte[] {}, new byte[] {}), ByteTextHelper.toText(new byte[] {}, new byte[] {}) + str + ByteTextHelper.toText(new byte[] {}, new byte[] {}) + entry.getKey() + ByteTextHelper.toText(new byte[] {}, new byte[] {}));
									}
									step = 0;
									continue;
								}
								if (LogConfig.isDebug()) {
									Log.i(ByteTextHelper.toText(new byte[] {}, new byte[] {}), ByteTextHelper.toText(new byte[] {}, new byte[] {}) + str + ByteTextHelper.toText(new byte[] {}, new byte[] {}) + entry.getKey());
								}
								try {
									Result.Companion companion = Result.Companion;
									FetchService service = FetchService.INSTANCE;
									String key = entry.getKey();
									// The locals must be stored before calling fetch, because a
									// suspended call returns below and the next invokeSuspend
									// starts with only these fields.
									fetchedKey = str;
									iteratorHolder = it;
									currentEntry = entry;
									state = 1;
									fetched = service.fetch(key, this);
									if (fetched == coroutine_suspended) {
										return coroutine_suspended;
									}
									step = 1;
									continue;
								} catch (Throwable th) {
									failure = th;
									break failed;
								}
							}
							step = 0;
							continue;
						}
						AppContext.setSuccessCode(false);
						return Unit.INSTANCE;
					}
					case 1:
						try {
							// A non-Boolean result fails this cast and is handled as an error;
							// false just releases the entry without persisting.
							if ((Boolean) fetched) {
								if (LogConfig.isDebug()) {
									Log.i(ByteTextHelper.toText(new byte[] {}, new byte[] {}), ByteTextHelper.toText(new byte[] {}, new byte[] {}) + str + ByteTextHelper.toText(new byte[] {}, new byte[] {}) + entry.getKey() + ByteTextHelper.toText(new byte[] {}, new byte[] {}));
								}
								AppContext.doPersist(AppContext.INSTANCE, entry.getStatus(), entry.getKey());
							}
							AppContext.doRelease(AppContext.INSTANCE, entry.getStatus(), entry.getKey());
							result = KotlinResults.constructor_impl(Unit.INSTANCE);
							break;
						} catch (Throwable th) {
							failure = th;
							break failed;
						}
					default: {
						Result.Companion companion2 = Result.Companion;
						result = KotlinResults.constructor_impl(ResultKt.createFailure(failure));
						break;
					}
				}
				// Reached for both a finished fetch and a failure. Only a failure is logged,
				// written through handleError and released; either way the loop moves on to the
				// next entry.
				Throwable throwable = KotlinResults.exceptionOrNull_impl(result);
				if (throwable != null) {
					if (LogConfig.isDebug()) {
						Log.i(ByteTextHelper.toText(new byte[] {}, new byte[] {}), ByteTextHelper.toText(new byte[] {}, new byte[] {}) + str + ByteTextHelper.toText(new byte[] {}, new byte[] {}) + entry.getKey() + ByteTextHelper.toText(new byte[] {}, new byte[] {}) + AppContext.messageOf(AppContext.INSTANCE, throwable));
					}
					AppContext.reportError(AppContext.INSTANCE, throwable, entry.getStatus(), entry.getKey());
					AppContext.doRelease(AppContext.INSTANCE, entry.getStatus(), entry.getKey());
				}
				step = 0;
				continue;
			}
			// Reached only by break failed, which sends the captured throwable to the default case
			// as a failed result.
			step = 2;
		}
	}
}
