/*
 * Provides small app helpers: saving a string to preferences, computing millisecond times and day
 * differences with log output, showing short toasts, and running a once-per-second countdown.
 * launchFlow wires four coroutine lambda classes into one Flow pipeline. CountdownEmitter produces
 * the values on the main dispatcher, StartLambda and CompletionLambda wrap the caller's start and
 * end callbacks, and EachLambda hands each value to the per-tick callback. The lambda classes
 * track progress in a label field, and each suspension point saves what it needs before returning
 * so it can be restored on resume.
 */
package app.gson.cache.holder;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;
import app.device.info.ContextProvider;
import app.ui.dialog.ByteTextHelper;
import app.core.log.state.Logger;

public final class CommonKt {
    /**
     * 텍스트를 PrefsStore 에 저장
     *
     * @param text 저장할 텍스트
     */
    public static final void showMessage(String text) {
        // Despite the method name, nothing is displayed: the text only overwrites the value under
        // PREF_KEY in PREF_NAME, using the app-wide context from ContextProvider.
        PrefsStore.putString(PrefsStore.PREF_NAME, ContextProvider.getContext(), PrefsStore.PREF_KEY, text);
    }

    /**
     * 현재 날짜에 일정 일 수를 더한 날짜의 Long 값
     */
    public static final long addDaysMillis(int days) {
        // The calendar starts at the current moment in the default time zone, so the result keeps
        // today's time of day. Negative days move backward, and adding across the year end rolls
        // the year.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        long time = calendar.getTimeInMillis();
        // The log line combines the requested day count and the resulting millisecond time.
        Logger.log$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + days + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + time, null, 2, null);
        return time;
    }

    /**
     * 주어진 시각과 현재 시각 사이의 일 수 차이 계산
     */
    public static final int daysBetween(long timestamp1) {
        long timestamp2 = new Date().getTime();
        // Integer division turns each epoch time into a whole day count, with days starting at UTC
        // midnight. Example: timestamp1 = 172800000 is day 2, and a current time of 450000000 is
        // day 5, so the result is 3. abs makes past and future times count the same.
        long diffDays = Math.abs(timestamp1 / 86400000 - timestamp2 / 86400000);
        String text = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        String text2 = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        int i = (int) diffDays;
        Logger.log$default(text + timestamp1 + text2 + i + ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, 2, null);
        return i;
    }

    /**
     * 토스트 메세지 출력
     */
    public static final void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 토스트 메세지 출력
     */
    public static final void showToastRes(Fragment fragment, @StringRes int message) {
        // requireContext throws IllegalStateException if the fragment is not attached, so call
        // this only while the fragment has a context.
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * size 부터 0 까지 1초 간격으로 값을 방출하는 흐름을 scope 에서 실행
     */
    public static final Job launchFlow(int size, CoroutineScope scope, Function1<? super Integer, Unit> onEachTask, Function0<Unit> onStart, Function0<Unit> onComplete) {
        // The pipeline runs in this order: the countdown runs on the main dispatcher, onStart runs
        // before the first value, onCompletion runs on normal end, failure or cancellation, and
        // onEach runs the task for every value in the scope's context. With size = 3 it emits 3,
        // 2, 1, 0 one second apart and ends about one second after 0. A negative size emits
        // nothing but still runs both callbacks. Cancelling the returned Job stops the countdown.
        return FlowKt.launchIn(FlowKt.onEach(FlowKt.onCompletion(FlowKt.onStart(FlowKt.flowOn(FlowKt.flow(new CountdownEmitter(size, null)), Dispatchers.getMain()), new StartLambda(onStart, null)), new CompletionLambda(onComplete, null)), new EachLambda(onEachTask, null)), scope);
    }

    private static final class CountdownEmitter extends SuspendLambda implements Function2<FlowCollector<? super Integer>, Continuation<? super Unit>, Object> {
        final int size;
        /**
         * collectorState and iteratorState are written before every suspension, so a resume after
         * emit or delay continues with the same collector and iterator.
         */
        Object collectorState;
        Object iteratorState;
        int label;

        CountdownEmitter(int i, Continuation<? super CountdownEmitter> continuation) {
            super(2, (Continuation) continuation);
            this.size = i;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            CountdownEmitter lambda = new CountdownEmitter(this.size, (Continuation) continuation);
            lambda.collectorState = obj;
            return (Continuation<Unit>) (Continuation) lambda;
        }

        @Override
        public final Object invoke(FlowCollector<? super Integer> flowCollector, Continuation<? super Unit> continuation) {
            return ((CountdownEmitter) (Object) create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int i = this.label;
            Iterator iterator;
            FlowCollector flowCollector;
            // Label 0 is the first entry, label 1 resumes after a suspended emit, and label 2
            // resumes after a suspended delay. Any other label is an invalid resume and throws.
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    }
                    iterator = (Iterator) this.iteratorState;
                    flowCollector = (FlowCollector) this.collectorState;
                    ResultKt.throwOnFailure(obj);
                } else {
                    iterator = (Iterator) this.iteratorState;
                    flowCollector = (FlowCollector) this.collectorState;
                    ResultKt.throwOnFailure(obj);
                    // Once a suspended emit resumes, the pause still has to happen before the next
                    // value. The state is saved again because delay may suspend as well.
                    this.collectorState = flowCollector;
                    this.iteratorState = iterator;
                    this.label = 2;
                    if (DelayKt.delay(1000L, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
            } else {
                ResultKt.throwOnFailure(obj);
                flowCollector = (FlowCollector) this.collectorState;
                // The range downTo(size, 0) includes both ends, so it yields size + 1 values.
                iterator = RangesKt.downTo(this.size, 0).iterator();
            }
            do {
                if (!iterator.hasNext()) {
                    return Unit.INSTANCE;
                }
                Integer boxInt = Boxing.boxInt(((IntIterator) iterator).nextInt());
                this.collectorState = flowCollector;
                this.iteratorState = iterator;
                this.label = 1;
                if (flowCollector.emit(boxInt, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                this.collectorState = flowCollector;
                this.iteratorState = iterator;
                this.label = 2;
            } while (DelayKt.delay(1000L, this) != coroutine_suspended);
            return coroutine_suspended;
        }
    }

    private static final class StartLambda extends SuspendLambda implements Function2<FlowCollector<? super Integer>, Continuation<? super Unit>, Object> {
        final Function0<Unit> onStart;
        int label;

        StartLambda(Function0<Unit> function0, Continuation<? super StartLambda> continuation) {
            super(2, (Continuation) continuation);
            this.onStart = function0;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // The collector argument is not used, because the start callback needs only onStart.
            return (Continuation<Unit>) (Continuation) new StartLambda(this.onStart, (Continuation) continuation);
        }

        @Override
        public final Object invoke(FlowCollector<? super Integer> flowCollector, Continuation<? super Unit> continuation) {
            return ((StartLambda) (Object) create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label == 0) {
                ResultKt.throwOnFailure(obj);
                Function0<Unit> function0 = this.onStart;
                // A null onStart is skipped, so callers may pass no start action.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            // This lambda never suspends, so its label stays 0. Reaching this line means it was
            // resumed when it should not have been.
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    private static final class CompletionLambda extends SuspendLambda implements Function3<FlowCollector<? super Integer>, Throwable, Continuation<? super Unit>, Object> {
        final Function0<Unit> onComplete;
        int label;

        CompletionLambda(Function0<Unit> function0, Continuation<? super CompletionLambda> continuation) {
            super(3, (Continuation) continuation);
            this.onComplete = function0;
        }

        @Override
        public final Object invoke(FlowCollector<? super Integer> flowCollector, Throwable th, Continuation<? super Unit> continuation) {
            // The Throwable is ignored, so onComplete cannot tell a finished countdown from a
            // failed or cancelled one.
            return new CompletionLambda(this.onComplete, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label == 0) {
                ResultKt.throwOnFailure(obj);
                Function0<Unit> function0 = this.onComplete;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each instance handles one emitted value, which create unboxes into value before
     * invokeSuspend passes it to onEachTask.
     */
    private static final class EachLambda extends SuspendLambda implements Function2<Integer, Continuation<? super Unit>, Object> {
        final Function1<? super Integer, Unit> onEachTask;
        int value;
        int label;

        EachLambda(Function1<? super Integer, Unit> function1, Continuation<? super EachLambda> continuation) {
            super(2, (Continuation) continuation);
            this.onEachTask = function1;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            EachLambda lambda = new EachLambda(this.onEachTask, (Continuation) continuation);
            lambda.value = ((Number) obj).intValue();
            return (Continuation<Unit>) (Continuation) lambda;
        }

        /**
         * This int overload does the work. The Integer overload below only unboxes its argument
         * and forwards it here.
         */
        public final Object invoke(int i, Continuation<? super Unit> continuation) {
            return ((EachLambda) (Object) create(Integer.valueOf(i), continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Integer num, Continuation<? super Unit> continuation) {
            return invoke(num.intValue(), continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label == 0) {
                ResultKt.throwOnFailure(obj);
                // Unlike onStart and onComplete, onEachTask is not null-checked, so launchFlow
                // needs a non-null per-value task.
                this.onEachTask.invoke(Boxing.boxInt(this.value));
                return Unit.INSTANCE;
            }
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }
}
