/*
 * Handles an Exception given to a two-argument suspend function. create builds a fresh instance
 * that keeps the same callback and stores the exception, and invoke runs its invokeSuspend right
 * away. In state 0 it writes an error log entry when LogConfig reports a debug build, then runs
 * the callback, then prints the stack trace. No step suspends, so Unit is returned in one pass.
 */
package app.ui.dialog.init;

import android.util.Log;

import app.ui.dialog.ByteTextHelper;
import app.bridge.core.util.LogConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that logs in debug builds, runs the callback and prints the received exception.
 */
public final class CallbackErrorReporter extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
   /**
    * Resume state: 0 is the only handled value, and anything else throws IllegalStateException.
    */
   public int baseUrl;
   /**
    * Exception stored by create and read in state 0.
    */
   public Object refreshObservable;
   public final Function0<Unit> callback;

   public CallbackErrorReporter(Function0<Unit> callback, Continuation<? super CallbackErrorReporter> $supercontinuation) {
      super(2, (Continuation) $supercontinuation);
      this.callback = callback;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      CallbackErrorReporter reporter = new CallbackErrorReporter(this.callback, (Continuation)$completion);
      reporter.refreshObservable = value;
      return (Continuation<Unit>) (Continuation) reporter;
   }

   @Override
   public final Object invoke(Exception value, Continuation<? super Unit> $completion) {
      // A new instance per invoke keeps each exception and its state apart.
      return ((CallbackErrorReporter) (Object) this.create(value, $completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch(this.baseUrl) {
      case 0:
         ResultKt.throwOnFailure($result);
         Exception exception = (Exception)this.refreshObservable;
         if (LogConfig.isDebug()) {
            // Logging comes before the callback here, unlike CallbackErrorLogger, which runs the
            // callback first.
            Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), (Throwable)null);
         }

         this.callback.invoke();
         // A null stored value would throw NullPointerException here, after the callback has run.
         exception.printStackTrace();
         return Unit.INSTANCE;
      default:
         throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      }
   }
}
