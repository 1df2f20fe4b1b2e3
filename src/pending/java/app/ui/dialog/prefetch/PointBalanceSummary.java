/*
 * Suspendable task that returns a pair of two point figures: the count from the local point record
 * for the current account, and the sum of points over all items loaded from CacheDatabase. It runs
 * as a two-state resumable block. State 0 starts the load and may suspend; state 1 resumes with
 * the loaded items. The running sum lives in an IntRef kept in refreshObservable across the
 * suspension. The record lookup through PointDao runs without suspending, after the items are
 * summed.
 */
package app.ui.dialog.prefetch;

import com.teltavik.reader.read.model.PointBalanceItem;

import java.util.Iterator;

import kotlin.Pair;

import kotlinx.coroutines.CoroutineScope;

import app.cache.holder.DatabaseHolder;
import app.ui.dialog.cache.dao.PointDao;
import app.ui.dialog.cache.entity.AppEnv;
import app.ui.dialog.cache.entity.PointRecord;
import app.ui.dialog.ByteTextHelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.IntRef;
import app.ui.dialog.points.service.CacheDatabase;

/**
 * 积分余额摘要
 *
 */
public final class PointBalanceSummary extends SuspendLambda implements Function2 {
    
    /**
     * Resume state: 0 before loadItems is called and 1 after it; any other value makes
     * invokeSuspend throw IllegalStateException.
     */
    public int mCoroutineType;
    /**
     * Holds the IntRef sum between suspension and resumption, because locals of invokeSuspend are
     * lost when it returns the suspension marker.
     */
    public Object refreshObservable;
    
    public PointBalanceSummary(Continuation<? super PointBalanceSummary> continuation) {
        super(2, (Continuation) continuation);
    }
    
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PointBalanceSummary((Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }
    
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Pair<Integer, Integer>> continuation) {
        return ((PointBalanceSummary) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        Object cachedData = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.mCoroutineType;
        IntRef preferenceStore;
        
        // On resume, the sum is restored from refreshObservable, and obj carries either the loaded
        // items or a failure that throwOnFailure rethrows.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(ByteTextHelper.getCanvasSize(new byte[]{}, new byte[]{}));
            }
            
            preferenceStore = (IntRef) this.refreshObservable;
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            preferenceStore = new IntRef();
            CacheDatabase cacheDatabase = CacheDatabase.INSTANCE;
            // State and sum must be saved before loadItems, since it may suspend and later call
            // invokeSuspend again with its result in obj.
            this.refreshObservable = preferenceStore;
            this.mCoroutineType = 1;
            
            obj = cacheDatabase.loadItems(this);
            if (obj == cachedData) {
                return cachedData;
            }
        }
        
        // Example: items worth 10, 25 and 5 points give a sum of 40, and an empty list leaves the
        // sum at 0.
        Iterator it = ((Iterable) obj).iterator();
        while (it.hasNext()) {
            PointBalanceItem pointBalanceItem = (PointBalanceItem) it.next();
            preferenceStore.element += pointBalanceItem.getPoints();
        }
        
        PointDao pointDao = DatabaseHolder.get().pointDao();
        AppEnv user = AccountState.tag.getUser();
        String token = "";
        // The query falls back to the initial string when there is no user or the user's token is
        // null.
        if (user != null) {
            String mToken = user.getToken();
            if (mToken != null) {
                token = mToken;
            }
        }
        
        PointRecord queryRecord = pointDao.queryRecord(token, AccountState.tag.getId());
        // A missing record yields a count of 0, so the example above returns the pair (0, 40),
        // with the count first and the sum second.
        int count = queryRecord == null ? 0 : queryRecord.getCount();
        
        return new Pair<>(Boxing.boxInt(count), Boxing.boxInt(preferenceStore.element));
    }
}
