/*
 * Submits a reply as a resumable two-argument suspend lambda. Invoking it with a scope and
 * continuation builds a fresh instance through create, then runs invokeSuspend from state 0. State
 * 0 saves the wrapper in L$0, sets label to 1 and calls NovelRepository.addReply. If that call
 * suspends, the suspension marker is returned and the call later re-enters in state 1, which
 * restores the wrapper. Either path returns a Pair of the wrapper and the addReply response.
 */
package app.bridge.ui.common.toast;

import com.teltavik.reader.comment.bean.AddReplyRequest;
import com.teltavik.reader.comment.bean.AddReplyRequestWrapper;
import com.teltavik.reader.comment.bean.AddReplyResponse;

import kotlin.Pair;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.network.client.api.repository.NovelRepository;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class AddReplyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Resume point: 0 before addReply, 1 after it; any other value reaches the default branch and
    * throws.
    */
   public int label;
   // keeps the wrapper while addReply is suspended
   public Object L$0;
   public final AddReplyRequestWrapper wrapper;
   public final AddReplyRequest request;

   public AddReplyCoroutine(AddReplyRequestWrapper $wrapper, AddReplyRequest $request, Continuation<? super AddReplyCoroutine> $completion) {
      super(2, (Continuation) $completion);
      this.wrapper = $wrapper;
      this.request = $request;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      AddReplyRequestWrapper wrapper;
      Object response;
      switch(this.label) {
      case 0:
         ResultKt.throwOnFailure($result);
         wrapper = this.wrapper;
         NovelRepository container = NovelRepository.INSTANCE;
         AddReplyRequest replyRequest = this.request;
         // Both fields must be written before addReply runs, because a suspended call re-enters
         // invokeSuspend with label 1 and reads the wrapper back from L$0.
         this.L$0 = wrapper;
         this.label = 1;
         response = container.addReply(replyRequest, this);
         if(response == suspended) {
            return suspended;
         }
         break;
      case 1:
         // resumed after addReply
         wrapper = (AddReplyRequestWrapper)this.L$0;
         // A failed addReply is rethrown here on resume, so no Pair is built.
         ResultKt.throwOnFailure($result);
         response = $result;
         break;
      default:
         throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
      }

      return new Pair<>(wrapper, response);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      // The value argument is ignored; the copy carries only wrapper and request, so each run
      // starts with its own label of 0.
      return (Continuation<Unit>) (Continuation) new AddReplyCoroutine(this.wrapper, this.request, (Continuation) $completion);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      return invoke((CoroutineScope) p1, (Continuation) p2);
   }

   public final Object invoke(CoroutineScope p1, Continuation<? super Pair<AddReplyRequestWrapper, AddReplyResponse>> p2) {
      return ((AddReplyCoroutine) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
   }
}
