/*
 * Handles an Exception given to a two-argument suspend function. create builds a fresh instance
 * that keeps the same callback and stores the exception, and invoke runs that instance's
 * invokeSuspend at once. In state 0 it runs the callback, writes an error log entry when LogConfig
 * reports a debug build, then prints the exception's stack trace. Nothing in the body suspends, so
 * one call finishes it and returns Unit.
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
 * Suspend lambda that runs the callback, logs in debug builds and prints the received exception.
 */
public final class CallbackErrorLogger extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
   /**
    * Resume state: only 0 is handled, and any other value reaches the IllegalStateException
    * branch.
    */
   public int baseUrl;
   /**
    * Holds the exception passed to create, read back and cast in state 0.
    */
   public Object refreshObservable;
   public final Function0<Unit> callback;

   public CallbackErrorLogger(Function0<Unit> callback, Continuation<? super CallbackErrorLogger> $supercontinuation) {
      super(2, (Continuation) $supercontinuation);
      this.callback = callback;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      CallbackErrorLogger logger = new CallbackErrorLogger(this.callback, (Continuation)$completion);
      logger.refreshObservable = value;
      return (Continuation<Unit>) (Continuation) logger;
   }

   @Override
   public final Object invoke(Exception value, Continuation<? super Unit> $completion) {
      // Each invoke works on a new instance, so the state and stored exception of this one are
      // never reused.
      return ((CallbackErrorLogger) (Object) this.create(value, $completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch(this.baseUrl) {
      case 0:
         ResultKt.throwOnFailure($result);
         Exception exception = (Exception)this.refreshObservable;
         // The callback runs first, ahead of the debug log and stack trace; CallbackErrorReporter
         // runs the same steps with the log first.
         this.callback.invoke();
         if (LogConfig.isDebug()) {
            Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), (Throwable)null);
         }

         // A null value stored by create would throw NullPointerException here, after the callback
         // has already run.
         exception.printStackTrace();
         return Unit.INSTANCE;
      default:
         throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      }
   }
}
