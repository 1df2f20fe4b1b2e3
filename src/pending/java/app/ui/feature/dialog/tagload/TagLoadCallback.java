/*
 * A coroutine that switches an AppEnv to a given tag, saves it, then checks the env's tag name
 * through TagLoader and, on a true answer, loads it. invoke runs a fresh copy made by create.
 * invokeSuspend is a resumable state machine that keeps its step in refreshObservable and the env
 * in baseUrl across suspensions. Failures inside its try block are wrapped into a result that is
 * thrown away, so the coroutine still completes with Unit.
 */
package app.ui.feature.dialog.tagload;

import app.util.KotlinResults;

import kotlin.Result;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.ui.feature.data.AppDatabase;
import app.ui.feature.data.model.AppEnv;
import app.ui.feature.data.model.TagEntry;
import app.ui.feature.data.model.TagHelper;
import app.ui.feature.loader.task.TagLoader;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class TagLoadCallback extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppEnv appEnv;
    public int refreshObservable;
    public final int tag;
    /**
     * Holds the env across the suspension in check; it is cleared before load so the final step
     * keeps no reference to it.
     */
    public Object baseUrl;

    public TagLoadCallback(AppEnv appEnv, int i, Continuation<? super TagLoadCallback> continuation) {
        super(2, (Continuation) continuation);
        this.appEnv = appEnv;
        this.tag = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((TagLoadCallback) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new TagLoadCallback(this.appEnv, this.tag, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppEnv appEnv;
        Object objRefreshObservable = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.refreshObservable;
        // refreshObservable holds the step to resume at: 0 = start, 1 = after the check, 2 = after loading
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            appEnv = this.appEnv;
            // A null env ends the coroutine at once, with nothing saved or loaded.
            if (appEnv == null) {
                return Unit.INSTANCE;
            }
            // The old tag must be read before setTag overwrites it: old 3 and new 5 give true, so
            // the stored entry for the tag name and 5 is looked up, and its info is copied only if
            // it is found.
            boolean z = appEnv.getTag() != this.tag;
            appEnv.setTag(this.tag);
            if (z) {
                TagEntry tagEntry = AppDatabase.getInstance()
                        .tagDao()
                        .find(appEnv.getTagName(), this.tag);
                if (tagEntry != null) {
                    appEnv.setInfo(tagEntry.getInfo());
                }
            }
            // The env is written back whether or not the tag changed.
            AppDatabase.getInstance().envDao().update(appEnv);
        } else if (i == 1) {
            appEnv = (AppEnv) this.baseUrl;
        } else if (i == 2) {
            appEnv = null;
        } else {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{},
                    new byte[]{}));
        }
        try {
            if (i != 0) {
                ResultKt.throwOnFailure(obj);
            } else {
                Result.Companion companion = Result.Companion;
                String tagName = appEnv.getTagName();
                this.baseUrl = appEnv;
                this.refreshObservable = 1;
                obj = TagLoader.check(tagName, 2, this);
                // When check suspends, the marker is returned and this method is entered again
                // later with step 1 and check's Boolean result in obj.
                if (obj == objRefreshObservable) {
                    return objRefreshObservable;
                }
            }
            // after the last step there is nothing left to do but report success
            if (i != 2 && ((Boolean) obj).booleanValue()) {
                // A false result from check skips loading and goes straight to the success result.
                TagHelper tagHelper = AppEnv.getTagHelper(appEnv, 0, 2, 1, null);
                this.baseUrl = null;
                this.refreshObservable = 2;
                if (TagLoader.load(tagHelper, true, this) == objRefreshObservable) {
                    return objRefreshObservable;
                }
            }
            KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(th));
        }
        return Unit.INSTANCE;
    }
}
