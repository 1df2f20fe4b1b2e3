/*
 * Saves pending page-count records for the current user into two reader log preferences, which
 * AppEnv$5 later reads, reports and clears. create copies the five captured values into each new
 * instance, and invokeSuspend runs once without suspending. Nothing is written when the user id is
 * null or empty. Each record is written only when its own count is above zero.
 */
package app.bridge.lifecycle.prefetch.task;

import app.util.KotlinResults;

import kotlin.Result;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.ReaderPrefsStore;
import app.ui.dialog.ByteTextHelper;
import app.bridge.lifecycle.user.UserInfo;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

// Stores the counts as '#'-separated records in the preferences, to be reported later.
public final class AppEnv$6 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * These are the lambda's captured values; create passes all five to the copy, so a new field
     * must be added to both the constructor and create.
     */
    public final String $chapterId;
    public final int $count;
    public final int $freeNum;
    public final String $prefix;
    public final String $vipKey;
    public int label;

    public AppEnv$6(int i, String str, String str2, int i2, String str3, Continuation<? super AppEnv$6> continuation) {
        super(2, (Continuation) continuation);
        this.$count = i;
        this.$prefix = str;
        this.$chapterId = str2;
        this.$freeNum = i2;
        this.$vipKey = str3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AppEnv$6(this.$count, this.$prefix, this.$chapterId, this.$freeNum, this.$vipKey, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((AppEnv$6) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 0 is the only valid state; resuming the same instance again throws.
        if (this.label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        CharSequence userId = UserInfo.INSTANCE.getUserId();
        // A null or empty user id returns before any write, so no record is stored without a user.
        if ((userId == null || userId.length() == 0 ? 1 : 0) != 0) {
            return Unit.INSTANCE;
        }
        int i = this.$count;
        String str = this.$prefix;
        String str2 = this.$chapterId;
        int i2 = this.$freeNum;
        String str3 = this.$vipKey;
        // Any Throwable from the writes is caught, so the coroutine always completes with Unit.
        try {
            Result.Companion companion = Result.Companion;
            if (i > 0) {
                // Example: count 3, prefix "p", chapter id "c7" and user "u1" give "p#c7#" +
                // AppEnv.instance() + "#3#u1". Field positions must stay in step with the indices
                // AppEnv$5 reads back.
                ReaderPrefsStore.INSTANCE.setStringPreference(ReaderPrefsStore.INSTANCE.getLogReaderPageFreeNumKey(), str + "#" + str2 + "#" + AppEnv.instance() + "#" + i + "#" + userId);
            }
            if (i2 > 0) {
                // Same five-field layout, but with $vipKey and AppEnv.EXTRA_ENABLED() in place of
                // the chapter id and AppEnv.instance(). A zero or negative VIP count writes
                // nothing.
                ReaderPrefsStore.INSTANCE.setStringPreference(ReaderPrefsStore.INSTANCE.getLogReaderPageVipNumKey(), str + "#" + str3 + "#" + AppEnv.EXTRA_ENABLED() + "#" + i2 + "#" + userId);
            }
            KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(th));
        }
        return Unit.INSTANCE;
    }
}
