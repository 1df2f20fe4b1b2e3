/*
 * Calls ReadTaskApi.fetch, turns the returned ApiResult into a DialogData, pushes that to the
 * refresh observable and then passes it with the count to ReaderUtils.process. invokeSuspend is a
 * two-state machine keyed by label. State 0 stores url and count in fields before fetching, so
 * that state 1 can restore them after a suspension. Each stage catches Throwable, so the job
 * returns Unit instead of propagating errors to DefaultHandler.
 */
package app.ui.dialog.refresh.task;

import android.util.Log;

import com.teltavik.reader.net.api.ApiResult;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.LogConfig;
import app.ui.dialog.ByteTextHelper;
import app.ui.dialog.model.entity.DialogData;
import app.reader.init.net.api.ReadTaskApi;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Requests a refresh from {@link ReadTaskApi} and publishes the outcome as {@link DialogData}.
 */
public final class RefreshJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Keeps count across the fetch suspension; case 1 reads it back as parentId.
     */
    public int savedCount;
    public int label;
    /**
     * Keeps url across the suspension as an Object; case 1 casts it back to String.
     */
    public Object savedUrl;
    public final String url;
    public final int count;


    public RefreshJob(String url, int count, Continuation<? super RefreshJob> completion) {
        super(2, (Continuation) completion);
        this.url = url;
        this.count = count;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RefreshJob(this.url, this.count, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((RefreshJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int parentId;
        String url;
        Object response;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                url = this.url;
                parentId = this.count;

                try {
                    ReadTaskApi repository = ReadTaskApi.INSTANCE;
                    String path = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                    // Saved before label is set and fetch is called, because the locals are lost
                    // if fetch suspends and this method is re-entered with label 1.
                    this.savedUrl = url;
                    this.savedCount = parentId;
                    this.label = 1;
                    response = repository.fetch(path, this);
                    // A suspended fetch returns the COROUTINE_SUSPENDED marker, which is handed
                    // back to the caller; the response later arrives as $result in case 1.
                    if (response == suspended) {
                        return suspended;
                    }
                } catch (Throwable e) {
                    // Failures are wrapped and dropped; the job still completes normally.
                    ResultKt.createFailure(e);
                    return Unit.INSTANCE;
                }
                break;
            case 1:
                parentId = this.savedCount;
                url = (String) this.savedUrl;

                try {
                    // Rethrows a failed fetch result so that the catch below ends the job without
                    // building any DialogData.
                    ResultKt.throwOnFailure($result);
                    response = $result;
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                    return Unit.INSTANCE;
                }
                break;
            default:
                // Reached only for a label other than 0 or 1; this method itself only ever sets 1.
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }

        try {
            // Assumes fetch yields an ApiResult; a ClassCastException is caught by the handler at
            // the end.
            ApiResult apiResult = (ApiResult) response;
            if (LogConfig.isDebug()) {
                Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                        Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{}, new byte[]{}), apiResult));
            }

            DialogData dialogData;
            // Code 1 builds the DialogData whose sixth argument is true, and any other code gives
            // false; the two calls also pass different ints before the final null.
            if (apiResult.getCode() == 1) {
                if (LogConfig.isDebug()) {
                    Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                            ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }

                dialogData = new DialogData(url, null, 0, 0, false, true, 0L, 94, null);
                ReaderUtils.INSTANCE.getRefreshObservable().refreshObservable(dialogData);
            } else {
                if (LogConfig.isDebug()) {
                    Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                            ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }

                dialogData = new DialogData(url, null, 0, 0, false, false, 0L, 126, null);
                ReaderUtils.INSTANCE.getRefreshObservable().refreshObservable(dialogData);
            }

            // Runs for either branch after the observable has been notified, with the same
            // DialogData and the saved count.
            ReaderUtils.process(ReaderUtils.INSTANCE, dialogData, parentId);
        } catch (Throwable e) {
            // Covers the cast, the logging, the publishing and process, so a failure part-way can
            // leave the observable notified without process having run.
            ResultKt.createFailure(e);
        }

        return Unit.INSTANCE;
    }
}
