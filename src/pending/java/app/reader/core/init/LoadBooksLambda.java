package app.reader.core.init;

import com.teltavik.reader.bookshelf.bean.NovelInfo;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import u8494u930cu8b64u8e5du5022u9315u7eef.u58e2u7e18u5734u8008u956du8218u9e62u6030_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u9513u8852u7a08u6e38u9333_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u7576u83e3u6c62u916du70fd_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u913eu9682u7e94u53b0u5eb5u8e85u58fbu6f8c.u68c4u7783u6565u945f;
import u8494u930cu8b64u8e5du5022u9315u7eef.u913eu9682u7e94u53b0u5eb5u8e85u58fbu6f8c.u7645u8c48u900du734du728du7720u6a10u56fbu508a.u684au5f08;
import u8494u930cu8b64u8e5du5022u9315u7eef.u913eu9682u7e94u53b0u5eb5u8e85u58fbu6f8c.u9457u69f1u7825u76d9u59d9u96f9.u5bfbu94ca.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2;

public final class LoadBooksLambda extends u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2 implements u7576u83e3u6c62u916du70fd_2<CoroutineScope, u68c4u7783u6565u945f<? super u9513u8852u7a08u6e38u9333_2>, Object> {

    public final List<NovelInfo> novelInfos;
    public int label;
    public final MessageFormatter refreshObservable;

    public LoadBooksLambda(MessageFormatter formatter, List<NovelInfo> books, u68c4u7783u6565u945f<? super LoadBooksLambda> $completion) {
        super(2, (u68c4u7783u6565u945f) $completion);
        this.refreshObservable = formatter;
        this.novelInfos = books;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = u684au5f08.棄瞃敥鑟();
        switch (this.label) {
            case 0:
                u58e2u7e18u5734u8008u956du8218u9e62u6030_2.鵑堾蘈晨侦曭娄甯従鮱燚(result);
                MessageFormatter formatter = this.refreshObservable;
                List<NovelInfo> books = this.novelInfos;
                this.label = 1;
                if (MessageFormatter.loadBooks(formatter, books, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // resumed after loadBooks suspended
                u58e2u7e18u5734u8008u956du8218u9e62u6030_2.鵑堾蘈晨侦曭娄甯従鮱燚(result);
                break;
            default:
                throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        }

        return u9513u8852u7a08u6e38u9333_2.寻铊;
    }

    @Override
    public final u68c4u7783u6565u945f<u9513u8852u7a08u6e38u9333_2> create(Object value, u68c4u7783u6565u945f<?> completion) {
        return (u68c4u7783u6565u945f) (new LoadBooksLambda(this.refreshObservable, this.novelInfos, (u68c4u7783u6565u945f) completion));
    }

    @Override
    public final Object invoke(CoroutineScope scope, u68c4u7783u6565u945f<? super u9513u8852u7a08u6e38u9333_2> completion) {
        return ((LoadBooksLambda) (Object) this.create(scope, completion)).invokeSuspend(u9513u8852u7a08u6e38u9333_2.寻铊);
    }
}
