/*
 * Coroutine body that fetches point balance items from PointBalanceRepository and sums their
 * points. It then looks up the stored point value for $userId and constvalue in the cache DAO and
 * returns Pair(stored points, sum). refreshObservable is the resume label. Case 0 starts the
 * fetch, which may suspend, and first saves the sum holder in baseUrl. Case 1 restores that holder
 * when the fetch result arrives, and both paths then meet at the summing loop.
 */
package app.core.common.prefetch;

import com.teltavik.reader.read.model.PointBalanceItem;

import java.util.Iterator;

import kotlin.Pair;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.cache.holder.DatabaseHolder;
import app.core.common.cache.entity.PointBalance;
import app.core.common.data.remote.PointBalanceRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * PointBalanceItem 목록의 포인트를 합산하고, DB에 저장된 포인트 값과 함께 Pair(저장값, 합계)로 돌려주는 코루틴 블록.
 */
public final class MessageFormatterPointsTask extends SuspendLambda implements Function2 {
    public final /* synthetic */ String $userId;
    /**
     * Second key passed together with $userId to queryPoints.
     */
    public final /* synthetic */ int constvalue;
    /**
     * Holds the Ref.IntRef sum across the suspension, since locals are lost when invokeSuspend
     * returns the suspended marker.
     */
    public Object baseUrl;
    /**
     * Resume label: 0 before the fetch, 1 once it has been started.
     */
    public int refreshObservable;

    public MessageFormatterPointsTask(String str, int constvalue, Continuation<? super MessageFormatterPointsTask> continuation) {
        super(2, (Continuation) continuation);
        this.$userId = str;
        this.constvalue = constvalue;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object audioAttributesCompat;
        Ref.IntRef summary;
        int points;
        audioAttributesCompat = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.refreshObservable) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // A mutable holder is used so that the same object can be stored in baseUrl and
                // restored on resume.
                Ref.IntRef summary2 = new Ref.IntRef();
                PointBalanceRepository pointRepository = PointBalanceRepository.INSTANCE;
                this.baseUrl = summary2;
                // The label and saved state are set before the call, so a suspended fetch resumes
                // in case 1.
                this.refreshObservable = 1;
                obj = pointRepository.fetchPointBalanceItems(this);
                // On suspension the marker is returned; the fetched items come back later as obj
                // in case 1.
                if (obj == audioAttributesCompat) {
                    return audioAttributesCompat;
                }
                summary = summary2;
                break;
            case 1:
                summary = (Ref.IntRef) this.baseUrl;
                ResultKt.throwOnFailure(obj);
                break;
            // Any other label is an invalid state.
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // obj is the fetched item list on both paths, and an empty list leaves the sum at 0.
        // Example: items with 10, 25 and 5 points give 40. A total past Integer.MAX_VALUE wraps,
        // as plain int addition does.
        Iterator iterator = ((Iterable) obj).iterator();
        while (iterator.hasNext()) {
            summary.element += ((PointBalanceItem) iterator.next()).getPoints();
        }
        PointBalance balance = DatabaseHolder.instance().cacheDao().queryPoints(this.$userId, this.constvalue);
        // A missing cached row counts as 0 points, so with no row and the items above the result
        // is Pair(0, 40).
        if (balance == null) {
            points = 0;
        } else {
            points = balance.getPoints();
        }
        // First holds the cached value, second the fetched sum.
        return new Pair(Boxing.boxInt(points), Boxing.boxInt(summary.element));
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new MessageFormatterPointsTask(this.$userId, this.constvalue, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Pair<Integer, Integer>> continuation) {
        // The bridge overload above casts its arguments and lands here, so both entry points run a
        // fresh copy.
        return ((MessageFormatterPointsTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
