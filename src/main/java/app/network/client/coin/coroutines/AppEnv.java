package app.network.client.coin.coroutines;

import com.teltavik.reader.read.model.CoinBean;

import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs the coin requests on the IO dispatcher.
 */
public final class AppEnv {
    public static final AppEnv INSTANCE = new AppEnv();
    public final Object queryCoinInfoList(Continuation<? super List<CoinBean.CoinInfo>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(),
                new CoinInfoCoroutine(null), continuation);
    }

    public final Object queryObtainRecord(HashMap<String, Object> map, Continuation<? super CoinBean.CoinObtainRecordData> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(),
                new IntRangeCheck(map, null), continuation);
    }

    public final Object queryReadPreferences(Continuation<? super CoinBean.ReadPreferences> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(),
                new CountedLogCoroutine(null), continuation);
    }

    public final Object queryRechargeRecord(HashMap<String, Object> map, Continuation<? super CoinBean.CoinRechargeRecordData> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(),
                new TaggedLogCoroutine(map, null), continuation);
    }

    public final Object checkCoinStatus(HashMap<String, Object> map, Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(),
                new CoinStatusCoroutine(map, null), continuation);
    }

    public final Object queryConsumptionRecord(HashMap<String, Object> map, Continuation<? super CoinBean.CoinConsumptionData> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(),
                new ConsumptionCoroutine(map, null), continuation);
    }
}
