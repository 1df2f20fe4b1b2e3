/*
 * Prints the stack trace of an Exception given to a two-argument suspend function. create makes a
 * new instance that stores the exception, and invoke runs that instance's invokeSuspend
 * immediately. State 0 prints the trace and returns Unit without suspending.
 */
package app.ui.dialog.init;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that prints the stack trace of the exception it receives.
 */
public final class ExceptionPrinter extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
   /**
    * Resume state: only 0 is handled, and other values throw IllegalStateException.
    */
   public int baseUrl;
   /**
    * Exception stored by create, read and cast in state 0.
    */
   public Object refreshObservable;

   public ExceptionPrinter(Continuation<? super ExceptionPrinter> $supercontinuation) {
      super(2, (Continuation) $supercontinuation);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      ExceptionPrinter printer = new ExceptionPrinter((Continuation) $completion);
      printer.refreshObservable = value;
      return (Continuation<Unit>) (Continuation) printer;
   }

   @Override
   public final Object invoke(Exception value, Continuation<? super Unit> $completion) {
      // Works on a fresh instance so this one's state and stored exception are not reused.
      return ((ExceptionPrinter) (Object) this.create(value, $completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch(this.baseUrl) {
      case 0:
         ResultKt.throwOnFailure($result);
         Exception exception = (Exception)this.refreshObservable;
         // A null stored value would throw NullPointerException here.
         exception.printStackTrace();
         return Unit.INSTANCE;
      default:
         throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      }
   }
}
