/*
 * Runs as a coroutine body that saves one reader chapter record into a string preference. The
 * constructor captures a count, a chapter id and a book id. create copies those values into a
 * fresh instance tied to a new continuation, and invoke builds that instance and runs
 * invokeSuspend once with Unit. invokeSuspend returns early when the count is not positive or when
 * IntRangeCheck's input is null or empty; otherwise it writes the joined record under the
 * log-reader chapter key.
 */
package app.bridge.ui.prefetch.helpers;

import app.util.KotlinResults;

import kotlin.Result;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.ReaderPrefsStore;
import app.ui.dialog.ByteTextHelper;
import app.bridge.ui.dialog.IntRangeCheck;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class PrefetchHelpers$1 extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resumption state: invokeSuspend accepts only 0, because the body calls no suspend function
     * and so never resumes.
     */
    public int label;
    public final int val$count;
    public final String val$chapterId;
    public final String val$bookId;

    public PrefetchHelpers$1(int count, String chapterId, String bookId,
            Continuation<? super PrefetchHelpers$1> completion) {
        // Arity 2 matches the two parameters of Function2: the scope and the continuation.
        super(2, (Continuation) completion);
        val$count = count;
        val$chapterId = chapterId;
        val$bookId = bookId;
    }

    @Override
    public final Continuation<Unit> create(Object value,
            Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PrefetchHelpers$1(val$count,
                val$chapterId, val$bookId, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope,
            Continuation<? super Unit> completion) {
        return ((PrefetchHelpers$1) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure($result);
        // A zero or negative count writes nothing, so any earlier record under the key stays as it
        // was.
        if (val$count <= 0) {
            return Unit.INSTANCE;
        }
        CharSequence input = IntRangeCheck.Companion.getInput();
        // Both a null and an empty input leave the preference untouched.
        if (input == null || input.length() == 0) {
            return Unit.INSTANCE;
        }
        String chapterId = val$chapterId;
        String bookId = val$bookId;
        int count = val$count;
        // Stores chapterId#bookId#count#input; a failure is caught and dropped.
        try {
            Result.Companion companion = Result.Companion;
            // Chapter "c7", book "b2", count 3 and input "abc" are stored as "c7#b2#3#abc".
            KotlinResults.constructor_impl(ReaderPrefsStore.INSTANCE.setStringPreference(ReaderPrefsStore.INSTANCE.getLogReaderChapterNumKey(),
                    chapterId + '#' + bookId + '#' + count + '#' + input));
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(e));
        }
        return Unit.INSTANCE;
    }
}
