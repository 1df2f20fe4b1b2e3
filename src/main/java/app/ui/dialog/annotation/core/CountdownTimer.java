/*
 * Keeps one shared countdown in whole seconds and publishes the time left, in milliseconds,
 * through LiveData. start stops any running PollingTask and, while time remains, creates a new
 * one-second task whose callback decrements remaining and calls start again. Each tick therefore
 * rebuilds the task and posts a fresh value. When a tick-driven start finds zero left,
 * restartCount is cleared and TimerFinishHandler is notified; restart sets a new count and reset
 * clears it.
 */
package app.ui.dialog.annotation.core;

import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;

import app.bridge.core.util.PollingTask;
import app.ui.dialog.ByteTextHelper;
import app.ui.dialog.annotation.timer.TimerFinishHandler;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class CountdownTimer {
  public static final Companion Companion = new Companion(null);
  /**
   * Created on first access under a lock, so every getInstance caller shares one timer.
   */
  public static final Lazy<CountdownTimer> holder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> new CountdownTimer());
  public long remaining;
  public int restartCount;
  public PollingTask timer;
  /**
   * Starts at -1, which differs from both a running count and the 0 posted after reset or finish.
   */
  public final MutableLiveData<Long> liveData = new MutableLiveData<>(-1L);

  public static final long getRemaining(CountdownTimer countdownTimer) {
    return countdownTimer.remaining;
  }

  public static final void setRemaining(CountdownTimer countdownTimer, long j) {
    countdownTimer.remaining = j;
  }

  public final MutableLiveData<Long> getLiveData() {
    return this.liveData;
  }

  // Default-argument bridge: bit 0 of the mask selects the default value for z.
  public static void startWithDefaults(CountdownTimer countdownTimer, boolean z, int i, Object obj) {
    if ((i & 1) != 0) {
      z = false;
    }
    countdownTimer.start(z);
  }

  /**
   * z suppresses the finish branch: restart passes true, so restarting with 0 posts 0 without
   * firing the handler. A negative remaining posts that negative value unchanged and never fires
   * the handler.
   */
  public final void start(boolean z) {
    PollingTask pollingTask = this.timer;
    if (pollingTask != null) {
      pollingTask.stop();
    }
    // Example: remaining 3 posts 3000, then the ticks post 2000, 1000 and 0, and that last call
    // fires onCountdownFinished.
    long j = this.remaining;
    if (j > 0) {
      // Ticks once per second, decrementing the remaining seconds and restarting.
      this.timer = new PollingTask(true, false, 1000L, new Function0<Boolean>() {
        @Override
        public final Boolean invoke() {
          CountdownTimer countdownTimer = CountdownTimer.this;
          CountdownTimer.setRemaining(countdownTimer, CountdownTimer.getRemaining(countdownTimer) + -1L);
          // Mask 1 forces z to false, so a tick can reach the finish branch.
          CountdownTimer.startWithDefaults(CountdownTimer.this, false, 1, null);
          return Boolean.FALSE;
        }
      });
      j = this.remaining * 1000;
    }
    if (!z && j == 0) {
      this.restartCount = 0;
      TimerFinishHandler.INSTANCE.onCountdownFinished();
    }
    this.liveData.postValue(Long.valueOf(j));
  }

  /**
   * Stops ticking, zeroes the count and posts 0 without calling the finish handler.
   */
  public final void reset() {
    PollingTask pollingTask = this.timer;
    if (pollingTask != null) {
      pollingTask.stop();
    }
    this.remaining = 0;
    this.liveData.postValue(0L);
    this.restartCount = 0;
  }

  /**
   * j is milliseconds, split into whole minutes and leftover seconds, with any sub-second part
   * dropped; from 60 minutes up, hours are split out as well. Example: 3725000 gives 62 minutes
   * and 5 seconds, passed as 1, 2, 5, while 125000 passes 2, 5.
   */
  public final String formatTime(long j) {
    long j2 = j / 60000;
    long j3 = (j % 60000) / 1000;
    if (j2 >= 60) {
      StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
      String text = ByteTextHelper.toText(new byte[]{}, new byte[]{});
      Object[] objArr = {Long.valueOf(j2 / 60), Long.valueOf(j2 % 60), Long.valueOf(j3)};
      String format = String.format(text, Arrays.copyOf(objArr, objArr.length));
      Intrinsics.checkNotNullExpressionValue(format, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      return format;
    } else {
      StringCompanionObject stringCompanionObject2 = StringCompanionObject.INSTANCE;
      String text2 = ByteTextHelper.toText(new byte[]{}, new byte[]{});
      Object[] objArr2 = {Long.valueOf(j2), Long.valueOf(j3)};
      String format2 = String.format(text2, Arrays.copyOf(objArr2, objArr2.length));
      Intrinsics.checkNotNullExpressionValue(format2, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      return format2;
    }
  }

  public final void restart(long j) {
    this.remaining = j;
    start(true);
  }

  public final int getRestartCount() {
    return this.restartCount;
  }

  public final void setRestartCount(int i) {
    this.restartCount = i;
  }

  public static final class Companion {
    public Companion() { }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final CountdownTimer getInstance() {
      return (CountdownTimer) CountdownTimer.getHolder().getValue();
    }
  }

  public static final Lazy<CountdownTimer> getHolder() {
    return holder;
  }
}
