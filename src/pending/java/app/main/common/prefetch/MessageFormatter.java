package app.main.common.prefetch;

import android.app.Activity;

import app.ui.dialog.ByteTextHelper;
import app.main.common.prefetch.runtime.CoroutineIntrinsics;
import app.main.help.utils.CoroutineLauncher;
import app.main.help.utils.async.coroutine.Coroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MessageFormatter {
    public static CoroutineIntrinsics baseUrl;
    public static int refreshObservable;
    public static volatile int SUCCESS_CODE;
    public static volatile boolean UNKNOWN_ERROR_CODE;
    public static int FAILURE_CODE;
    public static final MessageFormatter INSTANCE;

    static {
        // The decoded results are not kept.
        ByteTextHelper.helper(new byte[]{}, new byte[]{});
        ByteTextHelper.helper(new byte[]{}, new byte[]{});
        ByteTextHelper.helper(new byte[]{}, new byte[]{});
        INSTANCE = new MessageFormatter();
    }

    public final void setRefreshObservable(int i) {
        refreshObservable = i;
    }

    public static final CoroutineIntrinsics getBaseUrl() {
        return baseUrl;
    }

    public static final void setBaseUrl(CoroutineIntrinsics value) {
        baseUrl = value;
    }

    public final int getRefreshObservable() {
        return refreshObservable;
    }

    public final void setSuccessCode(int i) {
        SUCCESS_CODE = i;
    }

    public final int getSuccessCode() {
        return SUCCESS_CODE;
    }

    public final void setFailureCode(int i) {
        FAILURE_CODE = i;
    }

    public final int getFailureCode() {
        return FAILURE_CODE;
    }

    public final void setUnknownError(boolean value) {
        UNKNOWN_ERROR_CODE = value;
    }

    public final boolean getUnknownError() {
        return UNKNOWN_ERROR_CODE;
    }

    public final void initProcess() {
        CoroutineLauncher.launchMain(new MessageFormatter$3(null));
    }

    public final void loadData() {
        CoroutineLauncher.launchIo(new MessageFormatter$14(null));
    }

    public static final void runLoadData(MessageFormatter formatter) {
        formatter.loadData();
    }

    public final void bindActivity(Activity activity) {
        CoroutineLauncher.launchMain(new MessageFormatter$11(activity, null));
    }

    public final void showMessage(Activity activity, Function2<? super Integer, ? super Integer, Unit> successCallback) {


        bindActivity(activity);

        final Coroutine v = Coroutine.Companion.launch(Coroutine.DEFAULT_SCOPE, null, null, new MessageFormatter$15(null), 3, null);

        Coroutine.ownerName(v, null, new MessageFormatter$6(successCallback, null), 1, null);
        Coroutine.homeUrl(v, null, new MessageFormatter$7(successCallback, null), 1, null);
        Coroutine.installSource(v, null, new MessageFormatter$10(null), 1, null);

    }
    public final void showError(Activity activity, String msg, int lifecycleState, Function2<? super Integer, ? super Integer, Unit> successCallback, Function3<? super Boolean, ? super Integer, ? super String, Unit> errorEvent) {


        bindActivity(activity);

        final Coroutine v = Coroutine.Companion.launch(Coroutine.DEFAULT_SCOPE, null, null, new MessageFormatter$1(msg, lifecycleState, successCallback, null), 3, null);

        Coroutine.ownerName(v, null, new MessageFormatter$2(errorEvent, msg, lifecycleState, null), 1, null);
        Coroutine.homeUrl(v, null, new MessageFormatter$8(errorEvent, msg, lifecycleState, null), 1, null);
        Coroutine.installSource(v, null, new MessageFormatter$13(null), 1, null);


    }
    public final void showSuccess(Activity activity, String msg, int lifecycleState, Function2<? super Integer, ? super Integer, Unit> eventEvent) {


        bindActivity(activity);

        final Coroutine v = Coroutine.Companion.launch(Coroutine.DEFAULT_SCOPE, null, null, new MessageFormatter$12(msg, lifecycleState, null), 3, null);

        Coroutine.ownerName(v, null, new MessageFormatter$4(eventEvent, null), 1, null);
        Coroutine.homeUrl(v, null, new MessageFormatter$5(eventEvent, null), 1, null);
        Coroutine.installSource(v, null, new MessageFormatter$9(null), 1, null);


    }

}
