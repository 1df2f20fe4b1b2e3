/*
 * Runs as a coroutine that decides whether the cached chapter $currentChapterIndex of $bookId may
 * be removed, and returns a Triple of success flag, result code and message. It totals the points
 * of every item from EpubBookDataSource.getBookInfoListData and reads the stored prefetch count
 * for that book and chapter. It hands both totals and $onRemoveBlock to a block run on the
 * immediate main dispatcher, then compares them. Removal and the database update happen only when
 * the count does not exceed the points total.
 */
package app.reader.core.prefetch;

import com.teltavik.reader.read.model.PointBalanceItem;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import app.reader.core.data.source.EpubBookDataSource;
import app.reader.core.db.AppDatabase;
import app.reader.core.db.entity.PrefetchRecord;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import app.ui.dialog.ByteTextHelper;

public final class MessageFormatter$1 extends SuspendLambda implements Function2 {
    public final String $bookId;
    public final int $currentChapterIndex;
    /**
     * Passed on to the main-thread block together with the two counters.
     */
    public final Function2<Integer, Integer, Unit> $onRemoveBlock;
    /**
     * L$0 and L$1 keep the point total and the prefetch count across suspensions, because locals
     * are lost when the method returns the suspension marker.
     */
    public Object L$0;
    public Object L$1;
    /**
     * 0 means start, 1 means after the book list load, 2 means after the main-thread block and 3
     * means after cache removal; any other value throws.
     */
    public int label;

    public MessageFormatter$1(String str, int i, Function2<? super Integer, ? super Integer, Unit> function2, Continuation<? super MessageFormatter$1> continuation) {
        super(2, (Continuation) continuation);
        this.$bookId = str;
        this.$currentChapterIndex = i;
        this.$onRemoveBlock = (Function2<Integer, Integer, Unit>) function2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same captured values, so each invocation runs its own
        // state machine from label 0.
        return (Continuation<Unit>) (Continuation) new MessageFormatter$1(this.$bookId, this.$currentChapterIndex, this.$onRemoveBlock, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Triple<Boolean, Integer, String>> continuation) {
        return ((MessageFormatter$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // State machine: label records the suspension point to resume from.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Returning this marker tells the caller the coroutine suspended; invokeSuspend is called
        // again later with the resumed result in obj.
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = this.label;
        removed:
        {
            Ref.IntRef intRef;
            Ref.IntRef intRef2;
            compared:
            {
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                            }
                            ResultKt.throwOnFailure(obj);
                            break removed;
                        }
                        // Resuming after the main-thread block: restore both counters and go
                        // straight to the comparison.
                        intRef2 = (Ref.IntRef) this.L$1;
                        intRef = (Ref.IntRef) this.L$0;
                        ResultKt.throwOnFailure(obj);
                        break compared;
                    }
                    // Resuming after the list load: obj now holds the list, so continue into the
                    // summing loop.
                    intRef = (Ref.IntRef) this.L$0;
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    intRef = new Ref.IntRef();
                    EpubBookDataSource epubBookDataSource = EpubBookDataSource.INSTANCE;
                    this.L$0 = intRef;
                    this.label = 1;
                    Object bookInfoListData = epubBookDataSource.getBookInfoListData(this);
                    if (bookInfoListData == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    obj = bookInfoListData;
                }
                for (PointBalanceItem item : (Iterable<PointBalanceItem>) obj) {
                    // Points add up with int addition, so items worth 3 and 5 give 8; an empty
                    // list leaves the total at 0.
                    intRef.element += item.getPoints();
                }
                intRef2 = new Ref.IntRef();
                PrefetchRecord record = AppDatabase.getInstance().prefetchDao().getPrefetchRecord(this.$bookId, this.$currentChapterIndex);
                // With no stored record the prefetch count is taken as 0.
                intRef2.element = record == null ? 0 : record.getCount();
                Function2<Integer, Integer, Unit> function2 = this.$onRemoveBlock;
                MainCoroutineDispatcher immediate = Dispatchers.getMain().getImmediate();
                MessageFormatter$1$1 messageFormatter$1$1 = new MessageFormatter$1$1(null, intRef2, intRef, function2);
                // Saved before withContext so the comparison can still read them when the
                // coroutine resumes at label 2.
                this.L$0 = intRef;
                this.L$1 = intRef2;
                this.label = 2;
                if (BuildersKt.withContext(immediate, messageFormatter$1$1, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
            // If the total is 8 and the count is 9, the method stops here with code 1 and nothing
            // is removed; a count of 8 or less goes on to removal.
            if (intRef2.element > intRef.element) {
                return new Triple<>(Boxing.boxBoolean(false), Boxing.boxInt(1), ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            }
            EpubBookDataSource epubBookDataSource = EpubBookDataSource.INSTANCE;
            String str = this.$bookId;
            int i = this.$currentChapterIndex;
            // The counters are not needed after the comparison, so the saved references are
            // cleared before suspending.
            this.L$0 = null;
            this.L$1 = null;
            this.label = 3;
            obj = epubBookDataSource.removeCacheChapter(str, i, this);
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        String str = this.$bookId;
        int i = this.$currentChapterIndex;
        // Unboxing requires removeCacheChapter to yield a non-null Boolean.
        boolean booleanValue = (Boolean) obj;
        if (booleanValue) {
            // The chapter is recorded in the prefetch table only after a successful removal.
            AppDatabase.getInstance().prefetchDao().setPrefetchChapter(str, i);
        }
        // Code 2 marks that removal was attempted; the first element and the choice of message
        // both follow its outcome.
        return new Triple<>(Boxing.boxBoolean(booleanValue), Boxing.boxInt(2), booleanValue ? ByteTextHelper.decode(new byte[]{}, new byte[]{}) : ByteTextHelper.decode(new byte[]{}, new byte[]{}));
    }
}
