/*
 * Looks up an environment record by key and, if one exists, converts it to a GuideState and
 * applies it through GuideActions.applyGuide. It runs as a coroutine body that invoke starts on a
 * fresh instance from create. The database lookup runs synchronously inside the first step, before
 * any suspension. When no record is found, the body returns null rather than Unit.INSTANCE. When
 * applyGuide suspends, the marker is returned, and a later resume with label 1 ends with Unit.
 */
package app.reader.core.init;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.cache.holder.DatabaseHolder;
import app.reader.core.data.model.AppEnv;
import app.reader.core.data.model.GuideState;
import app.reader.core.feature.guide.GuideActions;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UnitLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $key;
    public int label;

    public UnitLambda(String str, Continuation<? super UnitLambda> unitLambda) {
        super(2, (Continuation)unitLambda);
        this.$key = str;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int $switch = label;
        Unit unit = null;
        if ($switch != 0) {
            if ($switch != 1) {
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            // On resume, a failure from applyGuide is rethrown here. Otherwise the run completes
            // with Unit.
            ResultKt.throwOnFailure($result);
        } else {
            ResultKt.throwOnFailure($result);
            AppEnv guMode = DatabaseHolder.getInstance().getEnvDao().findByKey(this.$key);
            // A missing record ends the run at once with null, and no guide is applied.
            if (guMode == null) {
                return unit;
            }
            GuideState guide = AppEnv.toGuideState(guMode, 0, 2, 1, null);
            // Recorded before applyGuide so that a resume skips the lookup and the apply and only
            // checks the delivered result.
            this.label = 1;
            if (GuideActions.applyGuide(guide, true, this) == obj) {
                return obj;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object $this$create, Continuation<?> completion) {
        return (Continuation) new UnitLambda(this.$key, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> completion) {
        return ((UnitLambda) (Object) create(p1, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
