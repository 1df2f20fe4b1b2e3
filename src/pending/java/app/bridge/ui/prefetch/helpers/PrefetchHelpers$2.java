/*
 * Runs as a coroutine body that clears the saved reader chapter record and then reports an event
 * through FragmentDialogs.label. It captures the same three values as PrefetchHelpers$1 and has
 * the same create/invoke pair. It exits early in the same cases: a non-positive count or an empty
 * IntRangeCheck input. Both classes use the log-reader chapter key, which this one empties only
 * after both checks pass. Any throwable from the report is caught and wrapped, so the coroutine
 * still completes with Unit.
 */
package app.bridge.ui.prefetch.helpers;

import app.util.KotlinResults;

import kotlin.Result;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.ReaderPrefsStore;
import app.ui.dialog.ByteTextHelper;
import app.bridge.ui.dialog.IntRangeCheck;
import app.monitor.lifecycle.report.FragmentDialogs;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class PrefetchHelpers$2 extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  /**
   * Only a first run with label 0 is valid; any other value throws before the body starts.
   */
  public int label;

  public final int val$count;

  public final String val$chapterId;

  public final String val$bookId;

  public PrefetchHelpers$2(int count, String chapterId, String bookId,
          Continuation<? super PrefetchHelpers$2> completion) {
    super(2, (Continuation) completion);
    val$count = count;
    val$chapterId = chapterId;
    val$bookId = bookId;
  }

  @Override
  public final Continuation<Unit> create(Object value,
          Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new PrefetchHelpers$2(val$count,
            val$chapterId, val$bookId, (Continuation) completion);
  }

  @Override
  public final Object invoke(CoroutineScope scope,
          Continuation<? super Unit> completion) {
    return ((PrefetchHelpers$2) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    if (label != 0) {
      throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }
    ResultKt.throwOnFailure($result);
    // A non-positive count returns before the clear, so the saved record survives.
    if (val$count <= 0) {
      return Unit.INSTANCE;
    }
    String name = IntRangeCheck.Companion.getInput();
    // A null or empty input also skips both the clear and the report.
    if (name == null || name.length() == 0) {
      return Unit.INSTANCE;
    }
    // Clears the stored entry before the event is logged.
    ReaderPrefsStore store = ReaderPrefsStore.INSTANCE;
    store.setStringPreference(store.getLogReaderChapterNumKey(), "");
    int count = val$count;
    String chapterId = val$chapterId;
    String bookId = val$bookId;
    try {
      Result.Companion companion = Result.Companion;
      // The count is passed as decimal text, so 12 becomes "12".
      String countText = String.valueOf(count);
      // Arguments are passed by position: chapter id, count text and book id fill the third to
      // fifth slots, and the input fills the seventh. Reordering them changes what is reported.
      FragmentDialogs.label(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, chapterId,
              countText, bookId, null, name, 0L, 162, null);
      KotlinResults.constructor_impl(Unit.INSTANCE);
    } catch (Throwable e) {
      Result.Companion companion = Result.Companion;
      KotlinResults.constructor_impl(ResultKt.createFailure(e));
    }
    return Unit.INSTANCE;
  }

}
