/*
 * Finishes a read-init load on a coroutine. It applies the loaded environment and model to the
 * owning ReadInitLoader, hands the same pair to a nullable one-argument callback, and then tells
 * LoadingTracker that loading has finished. The callback sees the pair only after applyInit has
 * run, and onFinished comes last. create copies the loader, pair and callback into a new instance
 * and keeps the scope in L$0. invoke runs create and then invokeSuspend with label 0.
 */
package app.reader.init.loader;

import android.util.Log;

import com.teltavik.reader.read.model.ReadInitModel;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.reader.init.data.env.AppEnv;
import app.reader.init.loading.LoadingTracker;
import app.bridge.core.util.LogConfig;

/**
 * Coroutine body that applies a loaded read-init result, passes it to the optional callback
 * and reports the load as done.
 */
public final class ReadInitLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1 $callback;
    /**
     * The first element is the environment and the second is the model. Both go to applyInit, and
     * the whole pair goes to the callback.
     */
    public final Pair<AppEnv, ReadInitModel> $input;
    public final ReadInitLoader $state;
    public Object L$0;
    public int label;

    public ReadInitLambda(Continuation continuation, ReadInitLoader loader, Pair<AppEnv, ReadInitModel> pair, Function1 callback) {
        super(2, continuation);
        this.$state = loader;
        this.$input = pair;
        this.$callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // A failure wrapped in the incoming value is rethrown here, before anything is
                // applied or reported.
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                // The info log is written only when LogConfig enables it and does not change what
                // follows.
                if (LogConfig.isEnabled()) {
                    Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                            ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                // Called on the class with the loader passed first. The pair members are cast to
                // AppEnv and ReadInitModel.
                ReadInitLoader.applyInit(this.$state, (AppEnv) this.$input.getFirst(), (ReadInitModel) this.$input.getSecond());
                Function1 callback = this.$callback;
                if (callback != null) {
                    callback.invoke(this.$input);
                }
                // Reached even when the callback is null, so the tracker is always told the load
                // ended after a successful apply.
                LoadingTracker.INSTANCE.onFinished();
                return Unit.INSTANCE;
            default:
                // Labels other than 0 cannot occur since the body has no suspension points, so any
                // other value throws.
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ReadInitLambda readInitLambda = new ReadInitLambda(continuation, this.$state, this.$input, this.$callback);
        readInitLambda.L$0 = obj;
        return (Continuation<Unit>) (Continuation) readInitLambda;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ReadInitLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
