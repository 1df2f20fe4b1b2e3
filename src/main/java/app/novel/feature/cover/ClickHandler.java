/*
 * A stateless click callback, shared through its single INSTANCE, that on any view click launches
 * a suspend block through AppUtils.launchMain. The block shows a short toast with the formatted
 * string resource R.string.am. The Function1 entry point casts its argument to View and returns
 * Unit. The suspend block follows the coroutine contract: invoke calls create for a fresh
 * instance, then runs invokeSuspend on it.
 */
package app.novel.feature.cover;

import android.view.View;
import android.widget.Toast;

import com.teltavik.fread.R;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.ui.dialog.ByteTextHelper;

public final class ClickHandler extends Lambda implements Function1 {
    public static final ClickHandler INSTANCE = new ClickHandler();

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View currentView) {
        // The block is built here with no completion; invoke and create make a fresh instance
        // bound to the continuation supplied at launch.
        AppUtils.launchMain(new ShowToastBlock(null));
    }

    public ClickHandler() {
        // Arity 1 matches the single View argument of the Function1 contract.
        super(1);
    }

    // Suspend block that shows a short toast when launched
    public static final class ShowToastBlock extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;

        @Override
        public final Object invokeSuspend(Object invokeSuspend) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // label is never advanced in this block, so a non-zero value means it was resumed in
            // an unexpected state and an IllegalStateException is thrown.
            if (label != 0) {
                throw new IllegalStateException(ByteTextHelper.decode(new byte[]{71, 7, 72, 10, 4, 18, 75, 70, 3, 20, 65, 21, 81, 11, 65, 65, 4, 4, 65, 0, 75, 20, 65, 70, 3, 15, 74, 16, 75, 13, 65, 65, 4, 17, 77, 18, 76, 70, 71, 9, 86, 9, 81, 18, 77, 8, 65}, new byte[]{36, 102}));
            }
            // Rethrows if the resume value carries a failure, before any UI work happens.
            ResultKt.throwOnFailure(invokeSuspend);
            Toast.makeText(AppUtils.getApp(), CacheLoader.getFormattedString(R.string.am), Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }

        public ShowToastBlock(Continuation completion) {
            // Arity 2 covers the scope and the continuation parameters.
            super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new ShowToastBlock(completion);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            // Each call builds a new instance through create and runs it at once with Unit as the
            // resume value.
            return ((ShowToastBlock) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
