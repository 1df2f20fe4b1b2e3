/*
 * Measures how long the screen behind a LifecycleOwner stays in use and reports that time. The
 * instance observes the owner's lifecycle: ON_CREATE starts the clock and zeroes the
 * saved-duration preference, ON_PAUSE stores elapsed plus accumulated milliseconds under that key,
 * a later ON_RESUME restarts the clock and reloads the accumulated value, and ON_DESTROY zeroes
 * the key and reports a whole-second duration with a formatted wall-clock time. Each preference or
 * network step runs as a coroutine task started through AppUtils.launchIo, so startTime and
 * accumulatedTime are shared between the lifecycle thread and those tasks.
 */
package com.teltavik.reader.read.util;

import app.util.KotlinResults;

import android.os.SystemClock;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.network.client.api.repository.NovelRepository;
import app.bridge.common.reader.AnnotationDao;
import app.bridge.core.util.AppUtils;
import app.bridge.core.util.LogConfig;
import app.bridge.core.util.ReaderPrefsStore;

/**
 * 阅读统计类
 */
public final class ReadTimeStatistics implements LifecycleEventObserver {

    /**
     * Lifecycle source this observer attaches to and detaches from on ON_DESTROY.
     */
    public final LifecycleOwner owner;
    /**
     * Non-null only when the owner itself implements AnnotationDao; endRecord then asks it for the
     * current record name, otherwise no report is sent.
     */
    public final AnnotationDao reader;

    /**
     * Base reading of SystemClock.elapsedRealtime in milliseconds, set on create, on each later
     * resume and again by DestroyRecordTask.
     */
    public long startTime;
    /**
     * Milliseconds carried over from earlier sessions; volatile because the IO tasks write it
     * while lifecycle callbacks read it.
     */
    public volatile long accumulatedTime;
    /**
     * When true, the next ON_RESUME is ignored so the startTime set in startRecord is kept instead
     * of being reset.
     */
    public volatile boolean resumeEnabled;

    /**
     * Registering in the constructor means that, by the usual Lifecycle rules, an owner already
     * past CREATED sends ON_CREATE to this observer at once, which triggers startRecord.
     */
    public ReadTimeStatistics(LifecycleOwner owner) {
        this.owner = owner;
        this.reader = owner instanceof AnnotationDao ? (AnnotationDao) owner : null;

        // Any failure while registering is swallowed, leaving an instance that never receives
        // events.
        try {
            owner.getLifecycle().addObserver(this);
        } catch (Throwable ignored) {
        }

        // 确保第一次恢复不重置累计时间
        this.resumeEnabled = true;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Events other than these four (ON_START, ON_STOP, ON_ANY) are ignored.
        switch (event) {
            case ON_CREATE:
                startRecord();
                break;

            case ON_DESTROY:
                endRecord();
                // Removing the observer after endRecord stops any further events from reaching
                // this instance once the owner is gone.
                try {
                    owner.getLifecycle().removeObserver(this);
                } catch (Throwable ignored) {
                }
                break;

            case ON_PAUSE:
                // Example: startTime 10,000 ms, now 70,000 ms and accumulatedTime 30,000 ms gives
                // 90,000 ms. The total is computed here on the lifecycle thread and passed by
                // value, so the task writes the total as it stood at pause.
                long finalAccumulatedTime = SystemClock.elapsedRealtime() - startTime + accumulatedTime;
                AppUtils.launchIo(new PauseRecordTask(finalAccumulatedTime, null));
                break;

            case ON_RESUME:
                // The first resume after create only clears the flag and returns, so the clock
                // started in onCreate is not reset.
                if (resumeEnabled) {
                    // 第一次恢复，使用从 onCreate 中已经初始化的值，跳过重置操作
                    resumeEnabled = false;
                    return;
                }

                // Later resumes restart the clock here, and ResumeRecordTask replaces
                // accumulatedTime with the value returned from the preference store.
                startTime = SystemClock.elapsedRealtime();
                AppUtils.launchIo(new ResumeRecordTask(null));
                break;

            default:
                break;
        }
    }

    /**
     * Static bridges that let the coroutine tasks read and write the outer instance's state and
     * call its methods.
     */
    public static final String formatTimeOf(ReadTimeStatistics statistics, long time) {
        return statistics.formatTime(time);
    }

    public static final void setResumeEnabled(ReadTimeStatistics statistics, boolean enabled) {
        statistics.resumeEnabled = enabled;
    }

    public static final void setAccumulatedTime(ReadTimeStatistics statistics, long accumulatedTime) {
        statistics.accumulatedTime = accumulatedTime;
    }

    public static final void reportRecordOf(ReadTimeStatistics statistics, String recordName, int duration, String startTime) {
        statistics.reportRecord(recordName, duration, startTime);
    }

    public static final void setStartTime(ReadTimeStatistics statistics, long startTime) {
        statistics.startTime = startTime;
    }

    /**
     * Sets startTime before the task runs, and sets resumeEnabled so the ON_RESUME that follows
     * create is skipped.
     */
    public final void startRecord() {
        startTime = SystemClock.elapsedRealtime();
        resumeEnabled = true;
        AppUtils.launchIo(new CreateRecordTask(null));
    }

    /**
     * accumulatedTime is cleared at once, before the task runs; the record name is read here on
     * the lifecycle thread and passed to the task as a value.
     */
    public final void endRecord() {
        accumulatedTime = 0;
        String currentRecord = reader == null ? null : reader.getCurrentRecord();
        AppUtils.launchIo(new DestroyRecordTask(currentRecord, null));
    }

    /**
     * Hands the upload to ReportRecordTask on the IO dispatcher and returns without waiting; the
     * duration is expected in whole seconds.
     */
    public final void reportRecord(String recordName, int duration, String currentTime) {
        AppUtils.launchIo(new ReportRecordTask(recordName, duration, currentTime, null));
    }

    /**
     * A new SimpleDateFormat is built on every call with the device's default locale, then applied
     * to the epoch-millisecond timestamp.
     */
    public final String formatTime(long timestamp) {
        SimpleDateFormat dateFormat =
                new SimpleDateFormat(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Locale.getDefault());
        return dateFormat.format(new Date(timestamp));
    }

    /**
     * Inner class, so it reaches the outer instance through ReadTimeStatistics.this; it has a
     * single step and never suspends.
     */
    public final class CreateRecordTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;

        public CreateRecordTask(Continuation<? super CreateRecordTask> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new CreateRecordTask((Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((CreateRecordTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Label 0 is the only valid state; a task resumed with any other label throws.
            if (this.label == 0) {
                ResultKt.throwOnFailure(obj);
                // Clears both the in-memory total and the stored preference, so each created
                // screen starts counting from zero.
                ReadTimeStatistics.setAccumulatedTime(ReadTimeStatistics.this, 0L);
                ReaderPrefsStore.INSTANCE.putLong(ReaderPrefsStore.INSTANCE.getReadBookSavedDurationKey(), 0L);
                return Unit.INSTANCE;
            }
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on destroy: it takes a duration from the preference store, resets the clock and the
     * key, and reports when a record name exists.
     */
    public final class DestroyRecordTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;
        private final String recordName;

        public DestroyRecordTask(String name, Continuation<? super DestroyRecordTask> continuation) {
            super(2, (Continuation) continuation);
            this.recordName = name;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new DestroyRecordTask(recordName, (Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((DestroyRecordTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Only label 0 is handled, because nothing in this body suspends.
            switch (label) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    String name = recordName;
                    try {
                        Result.Companion companion = Result.Companion;
                        // The value returned by putLong on the saved-duration key is divided by
                        // 1000 and used as whole seconds; for example, 90,000 becomes 90.
                        long duration = ReaderPrefsStore.INSTANCE.putLong(ReaderPrefsStore.INSTANCE.getReadBookSavedDurationKey(), 0L) / 1000L;
                        ReadTimeStatistics.setStartTime(ReadTimeStatistics.this, SystemClock.elapsedRealtime());
                        ReaderPrefsStore.INSTANCE.setLongPreference(ReaderPrefsStore.INSTANCE.getReadBookSavedDurationKey(), 0L);
                        // A null or empty name returns without reporting, but only after the key
                        // has been zeroed and startTime reset.
                        if (name == null || name.length() == 0) {
                            return Unit.INSTANCE;
                        }
                        // The cast to int keeps the low 32 bits of the long; the time text comes
                        // from formatTime applied to the current wall-clock time.
                        ReadTimeStatistics.reportRecordOf(ReadTimeStatistics.this, name, (int) duration,
                                ReadTimeStatistics.formatTimeOf(ReadTimeStatistics.this, System.currentTimeMillis()));
                        KotlinResults.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable th) {
                        // Any failure in this block is caught and wrapped in a Result that is then
                        // discarded, so the task always completes with Unit.
                        Result.Companion companion2 = Result.Companion;
                        KotlinResults.constructor_impl(ResultKt.createFailure(th));
                    }
                    return Unit.INSTANCE;
                }
                default:
                    throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static nested class: it never touches the outer instance, only the millisecond total
     * captured when it was created.
     */
    public static final class PauseRecordTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final long readDuration;
        public int label;

        public PauseRecordTask(long pauseTime, Continuation<? super PauseRecordTask> continuation) {
            super(2, (Continuation) continuation);
            this.readDuration = pauseTime;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new PauseRecordTask(this.readDuration, (Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((PauseRecordTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label == 0) {
                ResultKt.throwOnFailure(obj);
                // Overwrites the saved-duration key with the total, so the last pause before
                // destroy holds the latest value.
                ReaderPrefsStore.INSTANCE.setLongPreference(ReaderPrefsStore.INSTANCE.getReadBookSavedDurationKey(), this.readDuration);
                return Unit.INSTANCE;
            }
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Inner task launched on every resume except the first after create.
     */
    public final class ResumeRecordTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;

        public ResumeRecordTask(Continuation<? super ResumeRecordTask> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ResumeRecordTask((Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((ResumeRecordTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label == 0) {
                ResultKt.throwOnFailure(obj);
                // accumulatedTime becomes whatever putLong returns for the saved-duration key with
                // value 0.
                ReadTimeStatistics.setAccumulatedTime(ReadTimeStatistics.this,
                        ReaderPrefsStore.INSTANCE.putLong(ReaderPrefsStore.INSTANCE.getReadBookSavedDurationKey(), 0L));
                return Unit.INSTANCE;
            }
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uploads one read record through NovelRepository.saveReadPosition, the only call in this file
     * that may suspend.
     */
    public static final class ReportRecordTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        // Values kept across the suspension of saveReadRecord
        public Object L$0;
        public Object L$1;
        public int I$0;
        /**
         * The three values captured at launch; create copies them into each fresh task.
         */
        public final String recordName;
        public final int duration;
        public final String recordTime;
        public int label;

        public ReportRecordTask(String str, int i, String str2, Continuation<? super ReportRecordTask> continuation) {
            super(2, (Continuation) continuation);
            this.recordName = str;
            this.duration = i;
            this.recordTime = str2;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ReportRecordTask(this.recordName, this.duration, this.recordTime,
                    (Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((ReportRecordTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            String name;
            int seconds;
            String time;
            // Label 0 starts the call; label 1 is the re-entry after saveReadPosition suspended
            // and then resumed.
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    name = recordName;
                    seconds = duration;
                    time = recordTime;
                    try {
                        // The arguments are saved and label is set to 1 before the call, so a
                        // resumed invocation can restore them and skip the call.
                        L$0 = name;
                        L$1 = time;
                        I$0 = seconds;
                        label = 1;
                        // If the repository suspends, COROUTINE_SUSPENDED is returned and the
                        // coroutine later calls invokeSuspend again with the outcome.
                        if (NovelRepository.INSTANCE.saveReadPosition(name, seconds, time, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    } catch (Throwable th) {
                        KotlinResults.constructor_impl(ResultKt.createFailure(th));
                        return Unit.INSTANCE;
                    }
                    break;
                case 1:
                    seconds = I$0;
                    time = (String) L$1;
                    name = (String) L$0;
                    try {
                        // A failed outcome from the suspended call is thrown here, wrapped, and
                        // ends the task without logging.
                        ResultKt.throwOnFailure(result);
                    } catch (Throwable th) {
                        KotlinResults.constructor_impl(ResultKt.createFailure(th));
                        return Unit.INSTANCE;
                    }
                    break;
                default:
                    throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            // Reached after a successful save, whether the call finished at once or after
            // suspending.
            try {
                // The name, seconds and time are written to the log only in debug builds.
                if (LogConfig.isDebug()) {
                    Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                            ByteTextHelper.toText(new byte[]{}, new byte[]{}) + name + " " + seconds + " " + time);
                }
                KotlinResults.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                KotlinResults.constructor_impl(ResultKt.createFailure(th));
            }
            return Unit.INSTANCE;
        }
    }
}
