package app.order.service.callback;

import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u9513u8852u7a08u6e38u9333_2;

public interface OrderFetcher {
    void fetchOrderPage(u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2<? super ReturnPageData<VipOrder>, u9513u8852u7a08u6e38u9333_2> onSuccess, u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2<? super String, u9513u8852u7a08u6e38u9333_2> onError);

    void fetchOrderPageRetry(u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2<? super ReturnPageData<VipOrder>, u9513u8852u7a08u6e38u9333_2> onSuccess, u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2<? super String, u9513u8852u7a08u6e38u9333_2> onError);
}
