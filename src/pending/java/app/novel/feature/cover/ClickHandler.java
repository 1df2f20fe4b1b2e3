package app.novel.feature.cover;

import android.view.View;
import android.widget.Toast;

import com.teltavik.fread.R;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.ViewUtilsKt;
import app.novel.feature.StringDecoder;

import runtime.Results;
import runtime.UnitValue;
import runtime.async.Completion;
import runtime.async.block.base.SuspendBlock;
import runtime.async.marker.CoroutineIntrinsics;
import runtime.func.base.LambdaBase;
import runtime.func.types.Callback2;
import runtime.func.types.ObjectHelper;

/**
 * Stateless singleton used as the cover click in state 0. Each click launches a new block that
 * shows a toast.
 */
public final class ClickHandler extends LambdaBase implements ObjectHelper {
    public static final ClickHandler INSTANCE = new ClickHandler();

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return UnitValue.INSTANCE;
    }

    /**
     * The clicked view is not used.
     */
    public final void invoke(View currentView) {
        AppUtils.launch(new ShowToastBlock(null));
    }

    public ClickHandler() {
        super(1);
    }

    // Suspend block that shows a short toast when launched
    public static final class ShowToastBlock extends SuspendBlock
            implements Callback2<CoroutineScope, Completion<? super UnitValue>, Object> {
        /**
         * Stays 0 because this block never suspends. Any other value means it is being resumed,
         * which is rejected below.
         */
        public int label;

        @Override
        public final Object invokeSuspend(Object invokeSuspend) {
            CoroutineIntrinsics.getSuspendedMarker();
            if (label != 0) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{71, 7, 72, 10, 4, 18, 75, 70, 3, 20, 65, 21, 81, 11, 65, 65, 4, 4, 65, 0, 75, 20, 65, 70, 3, 15, 74, 16, 75, 13, 65, 65, 4, 17, 77, 18, 76, 70, 71, 9, 86, 9, 81, 18, 77, 8, 65}, new byte[]{36, 102}));
            }
            // A failure result passed in is rethrown before the toast is shown.
            Results.throwOnFailure(invokeSuspend);
            // Uses the application context, so the toast does not depend on an activity.
            Toast.makeText(AppUtils.app(), ViewUtilsKt.getFormattedString(R.string.am), 0).show();
            return UnitValue.INSTANCE;
        }

        public ShowToastBlock(Completion completion) {
            super(2, completion);
        }

        @Override
        public final Completion<UnitValue> create(Object value, Completion<?> completion) {
            return (Completion<UnitValue>) (Completion) new ShowToastBlock(completion);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Completion<? super UnitValue> completion) {
            return ((ShowToastBlock) (Object) create(scope, completion)).invokeSuspend(UnitValue.INSTANCE);
        }
    }
}
