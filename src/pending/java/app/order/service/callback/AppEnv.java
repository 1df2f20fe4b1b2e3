package app.order.service.callback;

import com.brilaria.lazyprofit.bean.VipOrder;

import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u7576u83e3u6c62u916du70fd_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u9513u8852u7a08u6e38u9333_2;

public interface AppEnv extends OrderFetcher {
    void request(VipOrder order,
                 String exchange,
                 String apiKey,
                 String apiSecret,
                 int leverage,
                 String koreanName,
                 u7576u83e3u6c62u916du70fd_2<? super Boolean, ? super String, u9513u8852u7a08u6e38u9333_2> callback);
}
