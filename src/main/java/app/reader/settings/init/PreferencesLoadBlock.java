/*
 * A coroutine body whose result is the CoinBean.ReadPreferences returned by
 * AppEnv.queryReadPreferences. loadPreferences passes it to launchRequest ahead of
 * ApplyPreferencesBlock. The field baseUrl is the resume label; it is set to 1 before the query so
 * a resumption enters case 1, and any value other than 0 or 1 throws.
 */
package app.reader.settings.init;

import com.teltavik.reader.read.model.CoinBean;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.network.client.coin.coroutines.AppEnv;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Loads the reading preferences.
public final class PreferencesLoadBlock extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super CoinBean.ReadPreferences>, Object> {
    public int baseUrl;

    public PreferencesLoadBlock(Continuation<? super PreferencesLoadBlock> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope argument is unused, and each copy starts at label 0.
        return (Continuation<Unit>) (Continuation) new PreferencesLoadBlock((Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super CoinBean.ReadPreferences> completion) {
        return ((PreferencesLoadBlock) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.baseUrl) {
            case 0:
                ResultKt.throwOnFailure(obj);
                AppEnv appEnv = AppEnv.INSTANCE;
                this.baseUrl = 1;
                // obj is reassigned, so the immediate path and the resumed path end at the same
                // return.
                obj = appEnv.queryReadPreferences(this);
                if (obj == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume obj is the query outcome. A failure is rethrown; otherwise it falls
                // through and is returned as the preferences.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[0], new byte[0]));
        }
        return obj;
    }
}
