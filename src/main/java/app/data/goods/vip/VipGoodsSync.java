/*
 * Loads VIP goods data as a coroutine body: it uses the repository's cached JSON when it is
 * usable, and otherwise fetches fresh data on the IO dispatcher. It then saves and parses the data
 * and reports through the callbacks. invokeSuspend is a two-state machine. State 0 checks the
 * network and the cache; if it must fetch, it records the start time, sets state 1 and suspends in
 * withContext. The resumed call with state 1 receives the fetched JSONArray as its result. The
 * shared syncStatus ref tells onComplete whether the data came from the cache (1) or a fetch (2).
 */
package app.data.goods.vip;

import android.content.Context;

import com.brilaria.lazyprofit.bean.VipGoods;
import com.brilaria.lazyprofit.bean.VipGoodsGroup;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONArray;

import app.data.goods.AppStrings;
import app.core.log.state.Logger;
import app.codec.zip.util.CodecException;
import app.order.service.impl.ApiCallbacks;
import app.data.goods.repository.VipGoodsRepository;
import app.gson.cache.holder.Analytics;
import app.gson.cache.holder.AnnotationDao;
import app.data.goods.util.NetworkUtil;
import app.ui.dialog.ByteTextHelper;

import config.env.goods.ServerConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class VipGoodsSync
        extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * 0 means first entry and 1 means resumed after the IO fetch; any other value makes
     * invokeSuspend throw.
     */
    public int state;
    /**
     * Kept in a field because locals do not survive the suspension in withContext, so the elapsed
     * time after resuming must be measured from here.
     */
    public long startTime;
    public final Context context;
    public final Function1<String, Unit> onError;
    public final AppEnv appEnv;
    /**
     * Owned by the caller and written here: 1 on a cache hit, 2 after a successful fetch, and left
     * unchanged when the fetch fails.
     */
    public final Ref.IntRef syncStatus;
    public final Function2<Integer, String, Unit> onComplete;

    public VipGoodsSync(Context context,
            Function1<? super String, Unit> onError,
            AppEnv appEnv,
            Ref.IntRef syncStatus,
            Function2<? super Integer, ? super String, Unit> onComplete,
            Continuation<? super VipGoodsSync> completion) {
        // Arity 2 matches the Function2 shape, where the arguments are the scope and the
        // continuation.
        super(2, (Continuation) completion);
        this.context = context;
        this.onError = (Function1<String, Unit>) onError;
        this.appEnv = appEnv;
        this.syncStatus = syncStatus;
        this.onComplete = (Function2<Integer, String, Unit>) onComplete;
    }

    /**
     * A new instance starts with state 0 and shares the same captured callbacks, env and status
     * ref.
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new VipGoodsSync(context, onError, appEnv,
                syncStatus, onComplete, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Each invoke runs a fresh copy from state 0 with a Unit result.
        return ((VipGoodsSync) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // withContext returns this sentinel when it suspends; returning it unchanged lets the
        // framework call invokeSuspend again later with the real result.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        JSONArray goodsData = null;
        boolean useCache = false;
        if (state == 0) {
            ResultKt.throwOnFailure(result);
            // 检查网络连接
            if (!NetworkUtil.INSTANCE.isConnected(context)) {
                // When offline, only onError runs, and the body returns before the setFetching
                // call further down is reached.
                onError.invoke(context.getString(AppStrings.cm_vip_no_network));
                return Unit.INSTANCE;
            }
            JSONArray cached = AppEnv.access$getRepository$p(appEnv).fetchGoods();
            Logger.d(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + cached,
                    ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            Logger.d(ByteTextHelper.decode(new byte[]{}, new byte[]{})
                    + AppEnv.access$getRepository$p(appEnv).getUrl()
                    + ByteTextHelper.decode(new byte[]{}, new byte[]{})
                    + ServerConfig.getServerUrl()
                    + ByteTextHelper.decode(new byte[]{}, new byte[]{})
                    + ServerConfig.getBackupUrl(),
                    ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            // 缓存数据非空且域名未变，直接使用缓存
            if (cached != null
                    && !Intrinsics.areEqual(cached.toString(),
                    ByteTextHelper.decode(new byte[]{}, new byte[]{}))
                    && Intrinsics.areEqual(ServerConfig.getServerUrl(),
                    AppEnv.access$getRepository$p(appEnv).getUrl())) {
                // All three conditions must hold: non-null data, text different from the decoded
                // marker, and the same server URL as the repository's. useCache then skips the
                // whole fetch block.
                syncStatus.element = 1;
                Logger.d(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                        ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                goodsData = cached;
                useCache = true;
            }
        } else if (state != 1) {
            // Reached only if the coroutine is resumed with a state this machine never sets.
            throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        }

        if (!useCache) {
            // For example, if startTime is 1000 ms and resumption happens at 1350 ms, the elapsed
            // time tracked below is 350 ms.
            long start = state == 1 ? startTime : 0L;
            try {
                if (false) {
                    throw (CodecException) null;
                }
                Object fetched;
                if (state == 0) {
                    // 域名变化时更新仓库域名
                    if (!Intrinsics.areEqual(AppEnv.access$getRepository$p(appEnv).getUrl(),
                            ServerConfig.getServerUrl())) {
                        // Runs only when the repository's URL no longer matches the server URL,
                        // which is the same mismatch that rejects the cache above.
                        AppEnv.access$getRepository$p(appEnv).clearCache(ServerConfig.getServerUrl());
                    }
                    start = System.currentTimeMillis();
                    // 在IO线程拉取VIP商品数据
                    CoroutineDispatcher io = Dispatchers.getIO();
                    VipFetchLambda task = new VipFetchLambda(appEnv, null);
                    // Both fields must be set before withContext, so that a suspended run resumes
                    // into the else branch with its start time intact.
                    startTime = start;
                    state = 1;
                    fetched = BuildersKt.withContext(io, task, this);
                    if (fetched == suspended) {
                        return suspended;
                    }
                } else {
                    // Rethrows a failure from the IO task inside the try, so the catch blocks
                    // below handle it just as they handle a direct failure.
                    ResultKt.throwOnFailure(result);
                    fetched = result;
                }
                JSONArray fresh = (JSONArray) fetched;
                long elapsed = System.currentTimeMillis() - start;
                // In the default mask, 56 sets bits 3 to 5, so the three trailing nulls take
                // defaults; the catch blocks pass 32 because they also supply a code and a detail.
                Analytics.trackEvent$default(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                        elapsed,
                        ByteTextHelper.decode(new byte[]{}, new byte[]{}), null, null, null, 56, null);
                syncStatus.element = 2;
                goodsData = fresh;
            } catch (CodecException e) {
                // goodsData stays null here, so the flow ends in the onError branch below after
                // the failure is tracked.
                long elapsed = System.currentTimeMillis() - start;
                String code = String.valueOf(e.getCode());
                String detail = e.getDetail();
                Analytics.trackEvent$default(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                        elapsed, ByteTextHelper.decode(new byte[]{}, new byte[]{}), code, detail, null, 32,
                        null);
                Logger.e(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + e.getCode()
                        + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + e.getDetail()
                        + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + e,
                        ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            } catch (Exception e) {
                // Any other failure is tracked with the exception message and, like the codec
                // case, leads to onError.
                e.printStackTrace();
                long elapsed = System.currentTimeMillis() - start;
                String message = e.getMessage();
                Analytics.trackEvent$default(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                        elapsed, ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                        ByteTextHelper.decode(new byte[]{}, new byte[]{}), message, null, 32, null);
            }
        }

        // Cleared on every path that gets this far: a cache hit, a fresh fetch, or a caught
        // failure.
        AppEnv.access$setFetching$p(appEnv, false);
        if (goodsData != null
                && !Intrinsics.areEqual(goodsData.toString(),
                ByteTextHelper.decode(new byte[]{}, new byte[]{}))) {
            // 保存并解析商品数据
            AppEnv.access$getRepository$p(appEnv).saveGoods(goodsData);
            // The same JSON is both stored whole and deserialized into a list using the type from
            // VipGoodsTypeToken.
            VipGoodsRepository repository = AppEnv.access$getRepository$p(appEnv);
            String json = goodsData.toString();
            repository.setGoodsList((List) AnnotationDao.select(true)
                    .fromJson(json, new VipGoodsTypeToken().getType()));
            // Goods from all groups are flattened into one list; saveVipGoods is not called when
            // no group has any goods.
            List<VipGoodsGroup> groups = ApiCallbacks.INSTANCE.parseGroups(goodsData);
            ArrayList<VipGoods> vipGoods = new ArrayList<>();
            if (!groups.isEmpty()) {
                for (VipGoodsGroup group : groups) {
                    if (!group.getGoods().isEmpty()) {
                        vipGoods.addAll(group.getGoods());
                    }
                }
            }
            if (!vipGoods.isEmpty()) {
                AppEnv.access$getRepository$p(appEnv).saveVipGoods(vipGoods);
            }
            // Hands over the status (1 or 2) and the raw JSON text.
            onComplete.invoke(Boxing.boxInt(syncStatus.element), goodsData.toString());
        } else {
            // Taken when no data was obtained, or when the data's text equals the decoded marker.
            Logger.e(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                    ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            onError.invoke(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        }
        return Unit.INSTANCE;
    }
}
