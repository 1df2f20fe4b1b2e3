package defPackage;

import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.u63a1u7f0fu64d6u817eu883bu8be3u9991u970fu8459u772b_2;
import app.bridge.core.util.u913eu9682u7e94u53b0u5eb5u8e85u58fbu6f8c_2;
import app.ui.dialog.u77abu7751_2;

import u8494u930cu8b64u8e5du5022u9315u7eef.u58e2u7e18u5734u8008u956du8218u9e62u6030_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u7576u83e3u6c62u916du70fd_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u913eu9682u7e94u53b0u5eb5u8e85u58fbu6f8c.u68c4u7783u6565u945f;
import u8494u930cu8b64u8e5du5022u9315u7eef.u913eu9682u7e94u53b0u5eb5u8e85u58fbu6f8c.u7645u8c48u900du734du728du7720u6a10u56fbu508a.u684au5f08;
import u8494u930cu8b64u8e5du5022u9315u7eef.u913eu9682u7e94u53b0u5eb5u8e85u58fbu6f8c.u9457u69f1u7825u76d9u59d9u96f9.u5bfbu94ca.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u9513u8852u7a08u6e38u9333_2;

public final class ErrorToastCoroutine extends u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2
        implements u7576u83e3u6c62u916du70fd_2<CoroutineScope, u68c4u7783u6565u945f<? super u9513u8852u7a08u6e38u9333_2>, Object> {
    public int label;
    public final int messageRes;
    public ErrorToastCoroutine(int i, u68c4u7783u6565u945f bVar) {
        super(2, bVar);
        this.messageRes = i;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u684au5f08.棄瞃敥鑟();
        if (label != 0) {
            throw new IllegalStateException(u77abu7751_2.寻铊(new byte[]{}, new byte[]{}));
        }
        u58e2u7e18u5734u8008u956du8218u9e62u6030_2.鵑堾蘈晨侦曭娄甯従鮱燚(obj);
        Toast.makeText(u63a1u7f0fu64d6u817eu883bu8be3u9991u970fu8459u772b_2.桊弈(), u913eu9682u7e94u53b0u5eb5u8e85u58fbu6f8c_2.鑗槱砥盙姙雹(this.messageRes), 0).show();
        return u9513u8852u7a08u6e38u9333_2.寻铊;
    }

    @Override
    public final u68c4u7783u6565u945f<u9513u8852u7a08u6e38u9333_2> create(Object obj, u68c4u7783u6565u945f<?> bVar) {
        return new ErrorToastCoroutine(messageRes, bVar);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, u68c4u7783u6565u945f<? super u9513u8852u7a08u6e38u9333_2> bVar) {
        return ((ErrorToastCoroutine) create(coroutineScope, bVar)).invokeSuspend(u9513u8852u7a08u6e38u9333_2.寻铊);
    }
}
