/*
 * Runs one coroutine step by step: it checks the network, derives a channel code and mode flag
 * from resultCode, runs a PayTaskContinuation on the IO dispatcher, and reports the outcome
 * through the callbacks it was given. invokeSuspend is a state machine in which label 0 does the
 * checks and starts withContext, and label 1 resumes with the request text, default message and
 * start time saved in fields. A non-empty string result goes to AppEnv.handleSuccess when
 * resultCode is 43 and to AppEnv.handleFailure otherwise. An empty or null result, a
 * CodecException and any other Exception each end in onError and, for most cases, onResult.
 */
package app.data.goods.vip;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.data.goods.AppStrings;
import app.codec.zip.util.CodecException;
import app.core.log.state.Logger;
import app.gson.cache.holder.Analytics;
import app.data.goods.util.NetworkChecker;
import app.ui.dialog.ByteTextHelper;

import app.device.info.ContextProvider;

public final class LoginFlowLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   // State kept across the suspension in withContext.
   public Object L$0;
   /**
    * Holds the default failure message across the suspension, and J$0 holds the start time, so
    * that elapsed time can still be computed after resumption.
    */
   public Object L$1;
   public long J$0;
   public final String tag;
   public final Function4<String, String, String, Boolean, Unit> onError;
   public final Function3<String, Boolean, String, Unit> onResult;
   public final Function1<String, Unit> onSuccess;
   public final Function1<String, Unit> onProgress;
   public final AppEnv owner;
   public final Context context;
   public final String accountId;
   public final Function0<Unit> onFinish;
   public final int resultCode;
   public final app.data.equity.snapshot.AppEnv networkMonitor;
   public final int sourceType;
   /**
    * 0 before the first run and 1 while suspended in withContext; invokeSuspend rejects any other
    * value.
    */
   public int label;

   public LoginFlowLambda(Function4<? super String, ? super String, ? super String, ? super Boolean, Unit> onError, String accountId, int resultCode, app.data.equity.snapshot.AppEnv networkMonitor, int sourceType, Function1<? super String, Unit> onSuccess, Function3<? super String, ? super Boolean, ? super String, Unit> onResult, Function0<Unit> onFinish, AppEnv owner, Context context, Function1<? super String, Unit> onProgress, String tag, Continuation<? super LoginFlowLambda> completion) {
      // Arity 2 matches the Function2 shape of a scope plus a continuation.
      super(2, (Continuation) completion);
      this.onError = (Function4<String, String, String, Boolean, Unit>) onError;
      this.accountId = accountId;
      this.resultCode = resultCode;
      this.networkMonitor = networkMonitor;
      this.sourceType = sourceType;
      this.onSuccess = (Function1<String, Unit>) onSuccess;
      this.onResult = (Function3<String, Boolean, String, Unit>) onResult;
      this.onFinish = onFinish;
      this.owner = owner;
      this.context = context;
      this.onProgress = (Function1<String, Unit>) onProgress;
      this.tag = tag;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Sentinel compared with withContext's return value to tell a real suspension from an
      // immediate result.
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      int state = this.label;
      long startTime;
      String request;
      CodecException apiError;
      String defaultMessage;
      apiFailure: {
         Exception error;
         failure: {
            Object response;
            if (state != 0) {
               if (state != 1) {
                  // Reached only if the lambda is resumed with a label other than 0 or 1.
                  throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
               }
               // Restores the locals saved just before withContext suspended.
               startTime = this.J$0;
               defaultMessage = (String) this.L$1;
               request = (String) this.L$0;
               try {
                  if (false) {
                     throw (CodecException) null;
                  }
                  // Rethrows a failure delivered by the resumed task, so that the catches below
                  // handle it like a synchronous throw.
                  ResultKt.throwOnFailure(result);
                  response = result;
               } catch (CodecException e) {
                  apiError = e;
                  // Leaves the apiFailure block, jumping to the code-based handler at the end of
                  // the method.
                  break apiFailure;
               } catch (Exception e) {
                  error = e;
                  // Leaves only the failure block, landing in the generic handler that follows it.
                  break failure;
               }
            } else {
               ResultKt.throwOnFailure(result);
               // With no network the flow reports the cm_vip_no_network text through onError and
               // returns; onSuccess, onResult and the pay task are never reached.
               if (!NetworkChecker.INSTANCE.check(ContextProvider.getContext().getResources())) {
                  Logger.logWarn(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                  this.onError.invoke(this.accountId, ContextProvider.getContext().getResources().getString(AppStrings.cm_vip_no_network), ByteTextHelper.toText(new byte[]{}, new byte[]{}), Boxing.boxBoolean(false));
                  return Unit.INSTANCE;
               }

               // Kept in a Ref.IntRef so the same holder can be handed to PayTaskContinuation.
               Ref.IntRef channelCode = new Ref.IntRef();
               channelCode.element = this.resultCode;
               // When networkMonitor is supported, 52 or 55 becomes 53; for example, resultCode 52
               // yields channel 53, while an unsupported monitor keeps 52.
               if (this.networkMonitor.isSupported() && (this.resultCode == 52 || this.resultCode == 55)) {
                  Logger.logWarn(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                  channelCode.element = 53;
               }

               // 54 is always sent as 52, even when the check above left 54 unchanged.
               channelCode.element = this.resultCode == 54 ? 52 : channelCode.element;
               // 1 for resultCode 54 or 55, otherwise 0; resultCode 55 with a supported monitor
               // therefore gives channel 53 and mode 1.
               int modeFlag = this.resultCode == 54 || this.resultCode == 55 ? 1 : 0;
               request = ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.accountId + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + channelCode.element;
               Logger.logInfo(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + request + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + modeFlag + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.sourceType, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
               // Invoked before the pay task starts, so it marks the start of the request rather
               // than a result.
               if (this.onSuccess != null) {
                  this.onSuccess.invoke(this.accountId);
               }

               // Fallback text shared by the empty-result, generic-error and code-based error
               // paths.
               defaultMessage = ContextProvider.getContext().getResources().getString(AppStrings.cm_vip_net_not_ok);
               // Gives startTime a value on every path into the handlers below.
               startTime = 0L;

               try {
                  if (false) {
                     throw (CodecException) null;
                  }
                  startTime = System.currentTimeMillis();
                  CoroutineDispatcher io = Dispatchers.getIO();
                  PayTaskContinuation task = new PayTaskContinuation(this.owner, this.networkMonitor, channelCode, modeFlag, this.sourceType, null);
                  // Locals are stored and label set to 1 before withContext, because on suspension
                  // this method returns and is later re-entered in state 1.
                  this.L$0 = request;
                  this.L$1 = defaultMessage;
                  this.J$0 = startTime;
                  this.label = 1;
                  response = BuildersKt.withContext(io, task, this);
                  if (response == suspended) {
                     // Suspends; the task's value comes back as result when invokeSuspend is
                     // called again.
                     return suspended;
                  }
               } catch (CodecException e) {
                  apiError = e;
                  break apiFailure;
               } catch (Exception e) {
                  error = e;
                  break failure;
               }
            }

            String payResult;
            try {
               if (false) {
                  throw (CodecException) null;
               }
               // A null response passes the cast and is handled by the emptiness check below.
               payResult = (String) response;
               long elapsed = System.currentTimeMillis() - startTime;
               Analytics.logTiming(ByteTextHelper.toText(new byte[]{}, new byte[]{}), elapsed, ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, null, request, 24, null);
            } catch (CodecException e) {
               apiError = e;
               break apiFailure;
            } catch (Exception e) {
               error = e;
               break failure;
            }

            // Only a non-empty string counts as a result; it is first reported to onResult as true
            // with no message.
            if (payResult != null && payResult.length() != 0) {
               if (this.onResult != null) {
                  this.onResult.invoke(this.accountId, Boxing.boxBoolean(true), null);
               }

               Logger.logInfo(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + payResult, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
               // resultCode 43 selects handleSuccess, and every other code, including the remapped
               // ones, selects handleFailure.
               if (this.resultCode == 43) {
                  AppEnv.handleSuccess(this.owner, this.context, payResult, this.onError, this.accountId, this.onProgress);
               } else {
                  AppEnv.handleFailure(this.owner, this.context, this.onError, this.accountId, this.networkMonitor, payResult, this.tag, this.onProgress);
               }

               return Unit.INSTANCE;
            }

            // A null or empty response reports defaultMessage to both onError and onResult.
            Logger.logWarn(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            this.onError.invoke(this.accountId, defaultMessage, ByteTextHelper.toText(new byte[]{}, new byte[]{}), Boxing.boxBoolean(false));
            if (this.onResult != null) {
               this.onResult.invoke(this.accountId, Boxing.boxBoolean(false), defaultMessage);
            }

            return Unit.INSTANCE;
         }

         // Generic handler: elapsed is measured from startTime, which is still 0 if the failure
         // came before the clock was read.
         long elapsed = System.currentTimeMillis() - startTime;
         String message = error.getMessage();
         Analytics.logError(ByteTextHelper.toText(new byte[]{}, new byte[]{}), elapsed, ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), message, request);
         // A null exception message is appended as the text "null" in the detail argument.
         this.onError.invoke(this.accountId, defaultMessage, ByteTextHelper.toText(new byte[]{}, new byte[]{}) + error.getMessage(), Boxing.boxBoolean(false));
         if (this.onResult != null) {
            this.onResult.invoke(this.accountId, Boxing.boxBoolean(false), defaultMessage);
         }

         return Unit.INSTANCE;
      }

      // Code-based handler for CodecException, which is logged with its code and detail before the
      // code is mapped to a user-facing message.
      long elapsed = System.currentTimeMillis() - startTime;
      String code = String.valueOf(apiError.getCode());
      String detail = apiError.getDetail();
      Analytics.logError(ByteTextHelper.toText(new byte[]{}, new byte[]{}), elapsed, ByteTextHelper.toText(new byte[]{}, new byte[]{}), code, detail, request);
      Logger.logWarn(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + apiError.getCode() + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + apiError.getDetail(), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      // Falls back to defaultMessage when the exception has no message.
      String message = apiError.getMessage();
      if (message == null) {
         message = defaultMessage;
      }

      // Case order in the switch does not matter: -1, 10031, 10035 and 44005 are matched exactly,
      // and every other code goes to default.
      switch (apiError.getCode()) {
         case 10031:
            // 10031 reports a fixed tip, with the code as detail, to both callbacks.
            Logger.logWarn(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            String tip = ByteTextHelper.toText(new byte[]{}, new byte[]{});
            this.onError.invoke(this.accountId, tip, String.valueOf(apiError.getCode()), Boxing.boxBoolean(false));
            if (this.onResult != null) {
               this.onResult.invoke(this.accountId, Boxing.boxBoolean(false), tip);
            }

            return Unit.INSTANCE;
         case 10035:
         case 44005:
            Logger.logWarn(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            message = ByteTextHelper.toText(new byte[]{}, new byte[]{});
            // For 10035 and 44005, onFinish runs before the error callbacks.
            if (this.onFinish != null) {
               this.onFinish.invoke();
            }

            this.onError.invoke(this.accountId, message, String.valueOf(apiError.getCode()), Boxing.boxBoolean(false));
            if (this.onResult != null) {
               this.onResult.invoke(this.accountId, Boxing.boxBoolean(false), message);
            }
            break;
         default:
            // The detail joins code and message with no separator; code 500 with message "x" gives
            // "500x".
            this.onError.invoke(this.accountId, defaultMessage, apiError.getCode() + "" + message, Boxing.boxBoolean(false));
            if (this.onResult != null) {
               this.onResult.invoke(this.accountId, Boxing.boxBoolean(false), message);
            }
            break;
         // For -1 only onError is invoked, with the cm_vip_system_error text; onResult is not
         // called.
         case -1:
            String errorText = ContextProvider.getContext().getResources().getString(AppStrings.cm_vip_system_error);
            this.onError.invoke(this.accountId, errorText, String.valueOf(apiError.getCode()), Boxing.boxBoolean(false));
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Copies every captured value into a new instance; the value argument, the coroutine scope,
      // is not stored.
      return (Continuation<Unit>) (Continuation) new LoginFlowLambda(this.onError, this.accountId, this.resultCode, this.networkMonitor, this.sourceType, this.onSuccess, this.onResult, this.onFinish, this.owner, this.context, this.onProgress, this.tag, (Continuation) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      // Each call builds a new instance through create and runs it from label 0 with Unit as the
      // first result.
      return ((LoginFlowLambda) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }
}
