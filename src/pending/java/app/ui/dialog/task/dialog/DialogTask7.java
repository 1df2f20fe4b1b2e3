/*
 * Coroutine body that asks DialogCallback.INSTANCE to fetch using the environment's title and a
 * fixed count, then wraps the Boolean outcome or any error into a result value. invoke makes a
 * fresh copy through create and starts it with Unit. invokeSuspend runs as a two-state machine:
 * state 0 starts the fetch, and state 1 handles the value passed in when a suspended fetch
 * resumes. A null environment ends the task at once. Every path except an unknown state returns
 * Unit, and the wrapped result is neither stored nor returned.
 */
package app.ui.dialog.task.dialog;

import app.util.KotlinResults;

import kotlin.Result;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.ui.dialog.app.dialog.AppEnv;
import app.ui.dialog.data.source.DialogCallback;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class DialogTask7 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * State of the machine: 0 before the fetch is started, 1 once it has been issued.
    */
   public int label;
   public final AppEnv $env;
   /**
    * Passed unchanged as the second argument of fetch.
    */
   public final int $count;

   public DialogTask7(AppEnv $env, int $count, Continuation<? super DialogTask7> $completion) {
      super(2, (Continuation) $completion);
      this.$env = $env;
      this.$count = $count;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // label 0: first run, label 1: resumed after fetch suspended
      switch(this.label) {
      case 0:
         // Rethrows if the task was started with a failure result rather than a normal value.
         ResultKt.throwOnFailure($result);
         AppEnv captured = this.$env;
         // Without an environment there is nothing to fetch, so the task finishes with Unit.
         if (captured == null) {
            return Unit.INSTANCE;
         }

         AppEnv it = captured;
         int count = this.$count;

         try {
            Result.Companion companion = Result.Companion;
            DialogCallback env = DialogCallback.INSTANCE;
            String title = it.getTitle();
            // Set before the call because fetch may suspend and later call invokeSuspend on this
            // same object, which must then enter case 1.
            this.label = 1;
            $result = env.fetch(title, count, this);
            // Passing the marker up tells the caller that this task is paused until fetch resumes
            // it.
            if ($result == suspended) {
               return suspended;
            }
            break;
         } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            Object failure = ResultKt.createFailure(error);
            KotlinResults.constructor_impl(failure);
            return Unit.INSTANCE;
         }
      case 1:
         try {
            // After resumption the value may carry a failure, and this rethrows it so the catch
            // below can wrap it.
            ResultKt.throwOnFailure($result);
         } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            Object failure = ResultKt.createFailure(error);
            KotlinResults.constructor_impl(failure);
            return Unit.INSTANCE;
         }
         break;
      default:
         // This class never sets any label other than 0 or 1, so any other state is rejected.
         throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
      }

      try {
         // A non-Boolean value fails the cast, and a null fails the unboxing inside boxBoolean.
         // Both errors are caught and wrapped as a failure.
         KotlinResults.constructor_impl(Boxing.boxBoolean((Boolean)$result));
      } catch (Throwable error) {
         Result.Companion companion = Result.Companion;
         KotlinResults.constructor_impl(ResultKt.createFailure(error));
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The new instance keeps the same environment and count but starts at label 0.
      Continuation<Unit> task = (Continuation<Unit>)(Continuation)(new DialogTask7(this.$env, this.$count, (Continuation)completion));
      return task;
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      // Unit is a normal value, so the first throwOnFailure in state 0 passes.
      return ((DialogTask7)(Object)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }
}
