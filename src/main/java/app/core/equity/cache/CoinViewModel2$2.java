/*
 * Callback that CoinViewModel2.refreshCache subscribes to the equity list from EquityStore. For
 * each equity whose name matches one of two ByteTextHelper texts, it puts a CacheEntry keyed by
 * user id into CoinViewModel2's shared map. It then launches CoinViewModel2$2$1 or
 * CoinViewModel2$2$1_ to persist the same supaNo and end time. Each path through invoke posts true
 * to the login callback's failureCode.
 */
package app.core.equity.cache;

import android.util.Log;

import com.brilaria.lazyprofit.bean.Equity;

import java.util.List;

import com.blankj.utilcode.util.TimeUtils;
import app.bridge.core.util.AppUtils;
import app.bridge.core.util.LogConfig;
import app.ui.dialog.ByteTextHelper;
import app.reader.settings.init.AppContext;
import app.gson.cache.holder.AnnotationDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoinViewModel2$2 extends Lambda implements Function1 {
    /**
     * A single shared instance, which refreshCache subscribes on each call.
     */
    public static final CoinViewModel2$2 INSTANCE = new CoinViewModel2$2();

    public CoinViewModel2$2() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Bridges the untyped Function1 call to the typed overload and returns Unit.
        invoke((List) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(List<Equity> list) {
        // Debug-only dump of each equity as JSON; a null list skips it.
        if ( LogConfig.isDebug() && list != null ) {
            for ( Equity equityBean : list ) {
                if ( LogConfig.isDebug() ) {
                    Log.i( ByteTextHelper.toText(new byte[]{}, new byte[]{}), Intrinsics.stringPlus( ByteTextHelper.toText(new byte[]{}, new byte[]{}),AnnotationDao.toJson$default(equityBean,false,1,null) ) );
                }

            }
        }
        int count = 0;
        // count becomes 1 only for a null or empty list, which triggers the post below.
        if ( list == null || list.isEmpty() ) {
            count = 1;
        }
        if ( count != 0 ) {
            if ( LogConfig.isDebug() ) {
                Log.i( ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            AppContext.INSTANCE.getLoginCallback(AppUtils.getApp()).getFailureCode().postValue(true);
        }
        boolean hasCoin=false;
        if (list != null) {
            for ( Equity equityBean : list ) {
                // Stays empty when the user id is null, so the persisted entry then has an empty
                // supaNo.
                String supaNo="";
                if ( Intrinsics.areEqual( equityBean.getEquityName(), ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                    if ( LogConfig.isDebug() ) {
                        Log.i( ByteTextHelper.toText(new byte[]{}, new byte[]{}), Intrinsics.stringPlus( ByteTextHelper.toText(new byte[]{}, new byte[]{}), TimeUtils.millis2String(equityBean.getEndTime(), ByteTextHelper.toText(new byte[]{}, new byte[]{}))));

                    }
                    // Updates the in-memory map at once; the launched coroutine only writes
                    // preferences.
                    CoinViewModel2.getCache().put(equityBean.getUserId(),new CoinViewModel2.CacheEntry(ByteTextHelper.toText(new byte[]{}, new byte[]{}),equityBean.getUserId(),equityBean.getEndTime()));
                    if (equityBean.getUserId()!=null){
                        supaNo=equityBean.getUserId();
                    }

                    final long endTime=equityBean.getEndTime();

                    AppContext.INSTANCE.getLoginCallback(AppUtils.getApp()).getFailureCode().postValue(true);

                    AppUtils.launchIo(new CoinViewModel2$2$1(supaNo, endTime, null));

                    hasCoin=true;
                    // Skips the second name check, so an equity is handled by at most one branch.
                    continue;
                }

                if ( Intrinsics.areEqual( equityBean.getEquityName(), ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                    if ( LogConfig.isDebug() ) {
                        Log.i( ByteTextHelper.toText(new byte[]{}, new byte[]{}), Intrinsics.stringPlus( ByteTextHelper.toText(new byte[]{}, new byte[]{}), TimeUtils.millis2String(equityBean.getEndTime(), ByteTextHelper.toText(new byte[]{}, new byte[]{}))));

                    }
                    CoinViewModel2.getCache().put(equityBean.getUserId(),new CoinViewModel2.CacheEntry(ByteTextHelper.toText(new byte[]{}, new byte[]{}),equityBean.getUserId(),equityBean.getEndTime()));
                    if (equityBean.getUserId()!=null){
                        supaNo=equityBean.getUserId();
                    }

                    final long endTime=equityBean.getEndTime();

                    AppContext.INSTANCE.getLoginCallback(AppUtils.getApp()).getFailureCode().postValue(true);

                    // Same steps as the first branch, but persisting through CoinViewModel2$2$1_.
                    AppUtils.launchIo(new CoinViewModel2$2$1_(supaNo, endTime, null));

                    hasCoin=true;
                }

            }

        }

        // Also true for an empty or null list, so that case posts true twice, once above and once
        // here.
        if (!hasCoin) AppContext.INSTANCE.getLoginCallback(AppUtils.getApp()).getFailureCode().postValue(true);
    }
}
