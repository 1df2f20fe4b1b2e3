/*
 * Drains three reader log preference values in a fixed order: chapter, free-page and VIP-page. For
 * each key it reads the stored text and, when that text is non-empty, splits it into fields. When
 * the field count matches, it passes the fields to FragmentDialogs.report$default, then resets the
 * key to an empty string. The chapter key expects four fields, the other two keys five. The body
 * never suspends, so one invokeSuspend call runs it to the end.
 */
package app.bridge.lifecycle.prefetch.task;

import app.util.KotlinResults;

import java.util.List;

import kotlin.Result;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.ReaderPrefsStore;
import app.ui.dialog.ByteTextHelper;
import app.monitor.lifecycle.report.FragmentDialogs;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

// Reports the records left in the reader log preferences, then clears each of them.
public final class AppEnv$5 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;

    /**
     * Arity 2 matches Function2; nothing is captured, so the constructor and create need only the
     * continuation.
     */
    public AppEnv$5(Continuation<? super AppEnv$5> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AppEnv$5((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each invoke builds a fresh instance through create and runs it at once with Unit as the
        // resume value.
        return ((AppEnv$5) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // With no suspension points, label 0 is the only valid state, so resuming the same
        // instance a second time throws.
        if (this.label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // Rethrows if the resume value is a failed Result.
        ResultKt.throwOnFailure(obj);
        ReaderPrefsStore readerPrefsStore = ReaderPrefsStore.INSTANCE;
        CharSequence stringPreference = readerPrefsStore.putString(readerPrefsStore.getLogReaderChapterNumKey(), "");
        // An empty value skips both reporting and the reset for this key.
        if (stringPreference.length() > 0) {
            List parts = StringsKt.split(stringPreference, new String[]{ByteTextHelper.toText(new byte[]{}, new byte[]{})}, false, 0);
            // Only a four-part split is reported: parts 1, 2, 0 and 3 fill the third, fourth,
            // fifth and seventh arguments. Mask 162 has bits 1, 5 and 7 set, so the second, sixth
            // and eighth arguments take their defaults.
            if (parts.size() == 4) {
                try {
                    Result.Companion companion = Result.Companion;
                    FragmentDialogs.report$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, (String) parts.get(1), (String) parts.get(2), (String) parts.get(0), null, (String) parts.get(3), 0L, 162, null);
                    KotlinResults.constructor_impl(Unit.INSTANCE);
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    KotlinResults.constructor_impl(ResultKt.createFailure(th));
                }
            }
            // The reset runs whether or not the field count matched, so a malformed value is
            // dropped rather than tried again on a later run.
            ReaderPrefsStore readerPrefsStore2 = ReaderPrefsStore.INSTANCE;
            readerPrefsStore2.setStringPreference(readerPrefsStore2.getLogReaderChapterNumKey(), "");
        }
        ReaderPrefsStore readerPrefsStore3 = ReaderPrefsStore.INSTANCE;
        CharSequence stringPreference2 = readerPrefsStore3.putString(readerPrefsStore3.getLogReaderPageFreeNumKey(), "");
        if (stringPreference2.length() > 0) {
            List parts2 = StringsKt.split(stringPreference2, new String[]{ByteTextHelper.toText(new byte[]{}, new byte[]{})}, false, 0);
            // AppEnv$6 joins prefix, chapter id, AppEnv.instance(), count and user id with '#'
            // under this key. Only a five-part split is reported, and mask 130 defaults just the
            // second and eighth arguments, so part 2 fills the sixth slot that the chapter record
            // leaves empty.
            if (parts2.size() == 5) {
                try {
                    Result.Companion companion3 = Result.Companion;
                    FragmentDialogs.report$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, (String) parts2.get(1), (String) parts2.get(3), (String) parts2.get(0), (String) parts2.get(2), (String) parts2.get(4), 0L, 130, null);
                    KotlinResults.constructor_impl(Unit.INSTANCE);
                } catch (Throwable th2) {
                    Result.Companion companion4 = Result.Companion;
                    KotlinResults.constructor_impl(ResultKt.createFailure(th2));
                }
            }
            ReaderPrefsStore readerPrefsStore4 = ReaderPrefsStore.INSTANCE;
            readerPrefsStore4.setStringPreference(readerPrefsStore4.getLogReaderPageFreeNumKey(), "");
        }
        ReaderPrefsStore readerPrefsStore5 = ReaderPrefsStore.INSTANCE;
        CharSequence stringPreference3 = readerPrefsStore5.putString(readerPrefsStore5.getLogReaderPageVipNumKey(), "");
        if (stringPreference3.length() > 0) {
            List parts3 = StringsKt.split(stringPreference3, new String[]{ByteTextHelper.toText(new byte[]{}, new byte[]{})}, false, 0);
            // Same five-field layout as the free-page record; AppEnv$6 writes it with the VIP key
            // in the second field and AppEnv.EXTRA_ENABLED() in the third.
            if (parts3.size() == 5) {
                try {
                    Result.Companion companion5 = Result.Companion;
                    FragmentDialogs.report$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, (String) parts3.get(1), (String) parts3.get(3), (String) parts3.get(0), (String) parts3.get(2), (String) parts3.get(4), 0L, 130, null);
                    KotlinResults.constructor_impl(Unit.INSTANCE);
                } catch (Throwable th3) {
                    Result.Companion companion6 = Result.Companion;
                    KotlinResults.constructor_impl(ResultKt.createFailure(th3));
                }
            }
            ReaderPrefsStore readerPrefsStore6 = ReaderPrefsStore.INSTANCE;
            readerPrefsStore6.setStringPreference(readerPrefsStore6.getLogReaderPageVipNumKey(), "");
        }
        // The body never suspends, so Unit is returned directly.
        return Unit.INSTANCE;
    }
}
