/*
 * Suspendable task that calls PointService.syncPoints once and completes with Unit whether the
 * sync succeeds or fails. It is a two-state resumable block. State 0 records state 1 and starts
 * the sync, returning the suspension marker if the service suspends; state 1 resumes with the
 * sync's outcome. Any Throwable, thrown directly or delivered on resume, is wrapped into a failure
 * value by KotlinResults.constructor_impl and that value is discarded, so sync errors do not reach
 * the caller.
 */
package app.ui.dialog.prefetch;

import app.util.KotlinResults;

import kotlin.Result;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import app.ui.dialog.points.service.PointService;

/**
 * 积分同步任务
 *
 */
public final class PointSyncTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   
    /**
     * Resume state: 0 on the first run and 1 once syncPoints has been started; any other value
     * throws IllegalStateException.
     */
    public int mCoroutineType;
    
    public PointSyncTask(Continuation<? super PointSyncTask> continuation) {
        super(2, (Continuation) continuation);
    }
    
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PointSyncTask((Continuation) continuation);
    }
    
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PointSyncTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.mCoroutineType;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            try {
                Result.Companion companion = Result.Companion;
                PointService pointService = PointService.INSTANCE;
                String str = ByteTextHelper.getCanvasSize(new byte[]{}, new byte[]{});
                // Set before the call so that a resumption after suspension enters the state 1
                // branch instead of starting the sync again.
                this.mCoroutineType = 1;
                if (pointService.syncPoints(str, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                KotlinResults.constructor_impl(ResultKt.createFailure(th));
                return Unit.INSTANCE;
            }
        } else if (i == 1) {
            try {
                // Rethrows a failure that the sync delivered on resume, so it is handled the same
                // way as a direct throw.
                ResultKt.throwOnFailure(obj);
            } catch (Throwable th2) {
                Result.Companion companion3 = Result.Companion;
                KotlinResults.constructor_impl(ResultKt.createFailure(th2));
                return Unit.INSTANCE;
            }
        } else {
            throw new IllegalStateException(ByteTextHelper.getCanvasSize(new byte[]{}, new byte[]{}));
        }
        // Reached when the sync finished without suspending or resumed successfully; the success
        // value is wrapped the same way and likewise dropped.
        Unit unit = Unit.INSTANCE;
        try {
            KotlinResults.constructor_impl(unit);
        } catch (Throwable th3) {
            Result.Companion companion4 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(th3));
        }
        return Unit.INSTANCE;
    }
}
