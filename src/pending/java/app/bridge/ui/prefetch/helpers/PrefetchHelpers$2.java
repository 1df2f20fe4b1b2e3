package app.bridge.ui.prefetch.helpers;

import kotlin.Result;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.ReaderPrefsStore;
import app.ui.dialog.ByteTextHelper;
import app.bridge.ui.dialog.IntRangeCheck;
import app.monitor.lifecycle.report.FragmentDialogs;

import u8494u930cu8b64u8e5du5022u9315u7eef.u58e2u7e18u5734u8008u956du8218u9e62u6030_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u7576u83e3u6c62u916du70fd_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u913eu9682u7e94u53b0u5eb5u8e85u58fbu6f8c.u68c4u7783u6565u945f;
import u8494u930cu8b64u8e5du5022u9315u7eef.u913eu9682u7e94u53b0u5eb5u8e85u58fbu6f8c.u9457u69f1u7825u76d9u59d9u96f9.u5bfbu94ca.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u9513u8852u7a08u6e38u9333_2;

public final class PrefetchHelpers$2 extends u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2
        implements u7576u83e3u6c62u916du70fd_2<CoroutineScope, u68c4u7783u6565u945f<? super u9513u8852u7a08u6e38u9333_2>, Object> {
  public int label;

  public final int val$count;

  public final String val$chapterId;

  public final String val$bookId;

  public PrefetchHelpers$2(int count, String chapterId, String bookId,
          u68c4u7783u6565u945f<? super PrefetchHelpers$2> completion) {
    super(2, (u68c4u7783u6565u945f) completion);
    val$count = count;
    val$chapterId = chapterId;
    val$bookId = bookId;
  }

  @Override
  public final u68c4u7783u6565u945f<u9513u8852u7a08u6e38u9333_2> create(Object value,
          u68c4u7783u6565u945f<?> completion) {
    return (u68c4u7783u6565u945f<u9513u8852u7a08u6e38u9333_2>) (u68c4u7783u6565u945f) new PrefetchHelpers$2(val$count,
            val$chapterId, val$bookId, (u68c4u7783u6565u945f) completion);
  }

  @Override
  public final Object invoke(CoroutineScope scope,
          u68c4u7783u6565u945f<? super u9513u8852u7a08u6e38u9333_2> completion) {
    return ((PrefetchHelpers$2) (Object) create(scope, completion)).invokeSuspend(u9513u8852u7a08u6e38u9333_2.寻铊);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    u8494u930cu8b64u8e5du5022u9315u7eef.u913eu9682u7e94u53b0u5eb5u8e85u58fbu6f8c.u7645u8c48u900du734du728du7720u6a10u56fbu508a.u684au5f08.棄瞃敥鑟();
    if (label != 0) {
      throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }
    u58e2u7e18u5734u8008u956du8218u9e62u6030_2.鵑堾蘈晨侦曭娄甯従鮱燚($result);
    if (val$count <= 0) {
      return u9513u8852u7a08u6e38u9333_2.寻铊;
    }
    String name = IntRangeCheck.Companion.getInput();
    if (name == null || name.length() == 0) {
      return u9513u8852u7a08u6e38u9333_2.寻铊;
    }
    // Clears the stored entry before the event is logged.
    ReaderPrefsStore store = ReaderPrefsStore.INSTANCE;
    store.setStringPreference(store.getLogReaderChapterNumKey(), "");
    int count = val$count;
    String chapterId = val$chapterId;
    String bookId = val$bookId;
    try {
      Result.u5bfbu94ca companion = Result.Companion;
      String countText = String.valueOf(count);
      FragmentDialogs.label(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, chapterId,
              countText, bookId, null, name, 0L, 162, null);
      Result.constructor_impl(u9513u8852u7a08u6e38u9333_2.寻铊);
    } catch (Throwable e) {
      Result.u5bfbu94ca companion = Result.Companion;
      Result.constructor_impl(u58e2u7e18u5734u8008u956du8218u9e62u6030_2.寻铊(e));
    }
    return u9513u8852u7a08u6e38u9333_2.寻铊;
  }

}
