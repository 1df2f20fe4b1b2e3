/*
 * Packs request parameters for three reply actions (loading a page of replies, sending a reply,
 * submitting a reply) into maps and hands each to the inherited launchRequest helper. Each request
 * goes with a suspend block and error or result handlers from the nested SuspendLambda classes.
 * Every such class keeps a label recording whether its body has started, and its create() builds a
 * fresh instance that carries the captured map or callback before invokeSuspend runs. A loaded
 * reply list is posted to refreshObservable, while the send and submit paths report a Boolean to
 * the caller's callback. The failure handlers write Log.e output only when LogConfig.isDebug() is
 * true.
 */
package app.reader.main.init;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.teltavik.reader.comment.bean.ReplyListResult;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.LogConfig;
import app.ui.dialog.ByteTextHelper;
import app.network.client.api.repository.NovelRepository;
import app.reader.settings.dialog.BaseViewModel;

/**
 * Holds no request state of its own besides the live data; each public call builds its own map, so
 * concurrent calls do not share parameters.
 */
public final class DebugConfig extends BaseViewModel {

    /**
     * Receives each fetched reply list from LoadRepliesBlock through postValue, so UI observers
     * see the newest page without the view model calling them directly.
     */
    public final MutableLiveData<ReplyListResult> refreshObservable = new MutableLiveData<>();

    public MutableLiveData<ReplyListResult> getRefreshObservable() {
        return refreshObservable;
    }

    /**
     * Builds a four-entry parameter map from the chapter id, the reply pin code, the page and a
     * constant, then starts the load; the result arrives on refreshObservable, not through a
     * return value.
     */
    public void loadReplies(String chapterId, int replyPincode, int page, Function0<Unit> refreshObserver) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), chapterId);
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), replyPincode);
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), page);
        // The fourth entry is always 20, whatever the arguments are.
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 20);

        // Passes the load block, two exception handlers that both end up calling refreshObserver,
        // the flag false, and no result handler.
        launchRequest(
                new LoadRepliesBlock(map, this, null),
                new LoadErrorCallback(refreshObserver, null),
                new LoadErrorCallbackFirst(refreshObserver, null),
                false,
                null
        );
    }

    /**
     * Unlike loadReplies, no constant entry is added, and the outcome is reported through onResult
     * instead of live data.
     */
    public void sendReply(String chapterId, int replyPincode, int page, Function1<? super Boolean, Unit> onResult) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), chapterId);
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), replyPincode);
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), page);

        // Here the block returns a Boolean, so a result handler (ResultCallback) is supplied in
        // the last slot and only one exception handler is given.
        launchRequest(
                new ReplyBlock(map, null),
                new ErrorLogCallback(onResult, null),
                null,
                false,
                new ResultCallback(onResult, null)
        );
    }

    /**
     * Same pattern as sendReply, but the block itself calls onResult, so no separate result
     * handler is needed; both exception handlers report false.
     */
    public void submitReply(String mediaUrl, int replyId, int destination, int quality, Function1<? super Boolean, Unit> onResult) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), mediaUrl);
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), replyId);
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), destination);
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), quality);

        // This is the only request of the three launched with the flag set to true.
        launchRequest(
                new SubmitBlock(map, onResult, null),
                new SubmitErrorCallback(onResult, null),
                new SubmitFailureCallback(onResult, null),
                true,
                null
        );
    }

    /**
     * The Application is passed up to BaseViewModel.
     */
    public DebugConfig(Application application) {
        super(application);
    }

    // Error handler of sendReply: reports failure to the callback, if any.
    static final class ErrorLogCallback extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
        /**
         * Stays 0 because the body never suspends; a nonzero value on entry makes invokeSuspend
         * throw.
         */
        private int label;
        /**
         * May be null; invokeSuspend checks for that before calling it.
         */
        final Function1<Boolean, Unit> callback;

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // A label other than 0 means this instance has already run, and resuming it again is
            // rejected.
            if (this.label != 0) {
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{})
                    );
            }
            // Rethrows if the value passed in carries a failure result, so a failed resume is not
            // treated as normal entry.
            ResultKt.throwOnFailure(obj);
            if (LogConfig.isDebug()) {
                Log.e(
                    ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                    ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                            null);
            }
            // Always reports false, since this handler runs only on an exception.
            Function1<Boolean, Unit> callback = this.callback;
            if (callback != null) {
                callback.invoke(Boxing.boxBoolean(false));
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object exception, Continuation<?> c) {
            // The exception argument is not stored, so this handler cannot inspect or print the
            // exception it was called for.
            return (Continuation<Unit>) (Continuation) new ErrorLogCallback(callback, (Continuation) c);
        }

        @Override
        public final Object invoke(Exception exception, Continuation<? super Unit> c) {
            // Each call makes a new instance through create and runs it at once, so repeated
            // failures do not share label state.
            return ((ErrorLogCallback) (Object) create(exception, c)).invokeSuspend(Unit.INSTANCE);
        }

        /**
         * The arity 2 passed to SuspendLambda matches the two-argument Function2 this class
         * implements.
         */
        ErrorLogCallback(Function1<? super Boolean, Unit> callback, Continuation<? super ErrorLogCallback> continuation) {
            super(2, (Continuation) continuation);
            this.callback = (Function1<Boolean, Unit>) callback;
        }
    }

    // Result handler of sendReply: passes the received flag on to the callback, if any.
    static final class ResultCallback extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * Set by create from the received Boolean before invokeSuspend reads it; the runtime hands
         * a single Boolean rather than a full request result.
         */
        private boolean value;
        private int label;
        final Function1<Boolean, Unit> callback;

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{})
                    );
            }
            ResultKt.throwOnFailure(obj);
            boolean booleanValue = this.value;
            Function1<Boolean, Unit> callback = this.callback;
            if (callback != null) {
                callback.invoke(Boxing.boxBoolean(booleanValue));
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> c) {
            ResultCallback obj = new ResultCallback(callback, (Continuation) c);
            // Unboxing a null value here throws NullPointerException, so the block feeding this
            // handler must yield a non-null Boolean.
            obj.value = ((Boolean) value).booleanValue();
            return (Continuation<Unit>) (Continuation) obj;
        }

        @Override
        public Object invoke(Object value, Object c) {
            // The untyped bridge casts both arguments and forwards them to the typed overload
            // below.
            return invoke(((Boolean) value).booleanValue(), (Continuation) c);
        }

        /**
         * Boxes the flag again because create takes an Object; for example true becomes
         * Boolean.TRUE, is stored in value and later reaches the callback as Boolean.TRUE.
         */
        public final Object invoke(boolean b, Continuation<? super Unit> c) {
            Boolean boolVal = Boolean.valueOf(b);
            return ((ResultCallback) (Object) create(boolVal, c)).invokeSuspend(Unit.INSTANCE);
        }

        ResultCallback(Function1<? super Boolean, Unit> callback, Continuation<? super ResultCallback> continuation) {
            super(2, (Continuation) continuation);
            this.callback = (Function1<Boolean, Unit>) callback;
        }
    }

    // Fetches the reply list and posts it to the owner's live data.
    static final class LoadRepliesBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        /**
         * Moves from 0 to 1 just before the repository call, so a resumed run takes the branch
         * that reads the result from obj.
         */
        private int label;
        final DebugConfig owner;
        final HashMap<String, Object> map;

        LoadRepliesBlock(HashMap<String, Object> map, DebugConfig _reader, Continuation<? super LoadRepliesBlock> c) {
            super(2, (Continuation) c);
            this.map = map;
            this.owner = _reader;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> c) {
            // The copy shares the same map and owner references; only label state is new.
            LoadRepliesBlock block = new LoadRepliesBlock(this.map, this.owner, (Continuation) c);
            return (Continuation<Unit>) (Continuation) block;
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> c) {
            return ((LoadRepliesBlock) (Object) create(scope, c)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object result;
            // The runtime's marker value; a repository call that returns this object has
            // suspended, and the result will come back later as obj.
            Object cachedData = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    NovelRepository api = NovelRepository.INSTANCE;
                    HashMap<String, Object> map = this.map;
                    // Must be set before calling the repository: if the call suspends and later
                    // resumes this object, invokeSuspend must already know it is past the first
                    // step.
                    this.label = 1;
                    result = api.fetchReplyList(map, this);
                    // Returning the marker hands control back to the coroutine machinery; the rest
                    // of this method runs only on the later resume.
                    if (result == cachedData) {
                        return cachedData;
                    }
                    break;
                // Resume path: obj holds the value from the repository, or a failure that
                // throwOnFailure rethrows before any cast.
                case 1:
                    ResultKt.throwOnFailure(obj);
                    result = obj;
                    break;
                default:
                    throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{})
                        );
            }
            // Both paths reach this point with the result of fetchReplyList, whether it returned
            // at once or after suspending.
            ReplyListResult listResult = (ReplyListResult) result;
            // postValue can be called off the main thread; if several values are posted before the
            // main thread runs, observers see only the last one.
            this.owner.getRefreshObservable().postValue(listResult);
            return Unit.INSTANCE;
        }
    }

    // Sends the reply and returns the service's result.
    static final class ReplyBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
        private int label;
        private final HashMap<String, Object> map;

        @Override
        public final Object invokeSuspend(Object obj) {
            // Same two-step shape as LoadRepliesBlock, written with nested ifs: 0 calls the
            // repository, 1 resumes with the result in obj.
            Object cachedData = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int i = this.label;
            // Any label other than 0 or 1 is an invalid state and throws.
            if (i != 0) {
                if (i != 1) {
                    throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{})
                        );
                }
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                NovelRepository api = NovelRepository.INSTANCE;
                HashMap<String, Object> map = this.map;
                this.label = 1;
                // The repository's result overwrites obj, so the same return statement serves both
                // the immediate and the resumed path.
                obj = api.updateShelf(map, this);
                if (obj == cachedData) {
                    return cachedData;
                }
            }
            // Returns the repository value as this block's result rather than posting it anywhere;
            // ResultCallback then receives it as a Boolean.
            return obj;
        }

        @Override
        public final Continuation<Unit> create(Object exception, Continuation<?> c) {
            // The parameter is the coroutine scope despite its name, and it is ignored; only the
            // map is carried over.
            return (Continuation<Unit>) (Continuation) new ReplyBlock(map, (Continuation) c);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> c) {
            return ((ReplyBlock) (Object) create(scope, c)).invokeSuspend(Unit.INSTANCE);
        }

        ReplyBlock(HashMap<String, Object> map, Continuation<? super ReplyBlock> continuation) {
            super(2, (Continuation) continuation);
            this.map = map;
        }
    }

    // Submits the reply and passes the result flag to the callback.
    static final class SubmitBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private int label;
        final Function1<Boolean, Unit> callback;
        final HashMap<String, Object> map;

        @Override
        public final Object invokeSuspend(Object obj) {
            Object receiver;
            Object cachedData = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    NovelRepository api = NovelRepository.INSTANCE;
                    HashMap<String, Object> map = this.map;
                    this.label = 1;
                    receiver = api.likeComment(map, this);
                    if (receiver == cachedData) {
                        return cachedData;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    receiver = obj;
                    break;
                default:
                    throw new IllegalStateException(
                        ByteTextHelper.toText(new byte[]{}, new byte[]{})
                            );
            }
            // Casting and unboxing here throw if the repository result is not a non-null Boolean.
            boolean booleanValue = (Boolean) receiver;
            // Called without a null check, so submitReply expects a non-null onResult.
            callback.invoke(Boxing.boxBoolean(booleanValue));
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> c) {
            // Constructor argument order is (map, callback), unlike the field order declared
            // above.
            SubmitBlock block = new SubmitBlock(map, callback, (Continuation) c);
            return (Continuation<Unit>) (Continuation) block;
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> c) {
            return ((SubmitBlock) (Object) create(scope, c)).invokeSuspend(Unit.INSTANCE);
        }

        SubmitBlock(HashMap<String, Object> map, Function1<? super Boolean, Unit> callback, Continuation<? super SubmitBlock> continuation) {
            super(2, (Continuation) continuation);
            this.map = map;
            this.callback = (Function1<Boolean, Unit>) callback;
        }
    }

    /**
     * Error handler for submitReply: unlike ErrorLogCallback it keeps the exception and prints its
     * stack trace.
     */
    static final class SubmitErrorCallback extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
        /**
         * Set by create from the first invoke argument; Object here, cast back to Exception in
         * invokeSuspend.
         */
        private Object exception;
        private int label;
        final Function1<Boolean, Unit> callback;

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{})
                    );
            }
            ResultKt.throwOnFailure(obj);
            // A null exception would make printStackTrace below throw after the callback has
            // already received false.
            Exception ex = (Exception) this.exception;
            if (LogConfig.isDebug()) {
                Log.e(
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                        null
                )
                ;
            }
            // The callback gets false before the stack trace is printed, so the caller learns of
            // the failure even if printing fails.
            callback.invoke(Boxing.boxBoolean(false));
            // Printed regardless of LogConfig.isDebug(), unlike the Log.e call above.
            ex.printStackTrace();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object exception, Continuation<?> c) {
            SubmitErrorCallback obj = new SubmitErrorCallback(callback, (Continuation) c);
            // Storing the exception in the new instance is what lets invokeSuspend read it, since
            // invokeSuspend itself receives only Unit.
            obj.exception = exception;
            return (Continuation<Unit>) (Continuation) obj;
        }

        @Override
        public final Object invoke(Exception exception, Continuation<? super Unit> c) {
            return ((SubmitErrorCallback) (Object) create(exception, c)).invokeSuspend(Unit.INSTANCE);
        }

        SubmitErrorCallback(Function1<? super Boolean, Unit> callback, Continuation<? super SubmitErrorCallback> continuation) {
            super(2, (Continuation) continuation);
            this.callback = (Function1<Boolean, Unit>) callback;
        }
    }

    /**
     * Second exception handler passed to submitReply; its body matches SubmitErrorCallback step
     * for step, reporting false and printing the trace.
     */
    static final class SubmitFailureCallback extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
        private Object exception;
        private int label;
        final Function1<Boolean, Unit> callback;

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{})
                    );
            }
            ResultKt.throwOnFailure(obj);
            Exception ex = (Exception) this.exception;
            if (LogConfig.isDebug()) {
                Log.e(
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                        null
                )
                ;
            }
            // Requires a non-null callback, as there is no null check here.
            callback.invoke(Boxing.boxBoolean(false));
            ex.printStackTrace();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object exception, Continuation<?> c) {
            SubmitFailureCallback obj = new SubmitFailureCallback(callback, (Continuation) c);
            obj.exception = exception;
            return (Continuation<Unit>) (Continuation) obj;
        }

        @Override
        public final Object invoke(Exception exception, Continuation<? super Unit> c) {
            return ((SubmitFailureCallback) (Object) create(exception, c)).invokeSuspend(Unit.INSTANCE);
        }

        SubmitFailureCallback(Function1<? super Boolean, Unit> callback, Continuation<? super SubmitFailureCallback> continuation) {
            super(2, (Continuation) continuation);
            this.callback = (Function1<Boolean, Unit>) callback;
        }
    }

    /**
     * Error handler for loadReplies: runs a Function0 with no arguments, so the caller learns only
     * that the load ended without a list.
     */
    static final class LoadErrorCallback extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
        private Object exception;
        private int label;
        final Function0<Unit> callback;

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{})
                    );
            }
            ResultKt.throwOnFailure(obj);
            Exception ex = (Exception) this.exception;
            if (LogConfig.isDebug()) {
                Log.e(
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                        null
                )
                ;
            }
            // Runs between the debug log and the stack trace; LoadErrorCallbackFirst keeps the
            // same steps but calls the callback first.
            callback.invoke();
            ex.printStackTrace();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object exception, Continuation<?> c) {
            LoadErrorCallback obj = new LoadErrorCallback(callback, (Continuation) c);
            // Each failure gets its own instance holding that failure's exception.
            obj.exception = exception;
            return (Continuation<Unit>) (Continuation) obj;
        }

        @Override
        public final Object invoke(Exception exception, Continuation<? super Unit> c) {
            return ((LoadErrorCallback) (Object) create(exception, c)).invokeSuspend(Unit.INSTANCE);
        }

        LoadErrorCallback(Function0<Unit> callback, Continuation<? super LoadErrorCallback> continuation) {
            super(2, (Continuation) continuation);
            this.callback = callback;
        }
    }

    // Same as LoadErrorCallback, but notifies the callback before logging.
    static final class LoadErrorCallbackFirst extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
        private Object exception;
        private int label;
        final Function0<Unit> callback;

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{})
                    );
            }
            ResultKt.throwOnFailure(obj);
            Exception ex = (Exception) this.exception;
            // Called before any logging, so the refresh observer is notified even if logging code
            // throws.
            callback.invoke();
            if (LogConfig.isDebug()) {
                Log.e(
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                        null
                )
                ;
            }
            // Runs after the callback; an exception thrown by the callback therefore skips this
            // line.
            ex.printStackTrace();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object exception, Continuation<?> c) {
            LoadErrorCallbackFirst obj = new LoadErrorCallbackFirst(callback, (Continuation) c);
            // As in LoadErrorCallback, the exception reaches invokeSuspend only through this
            // field.
            obj.exception = exception;
            return (Continuation<Unit>) (Continuation) obj;
        }

        @Override
        public final Object invoke(Exception exception, Continuation<? super Unit> c) {
            return ((LoadErrorCallbackFirst) (Object) create(exception, c)).invokeSuspend(Unit.INSTANCE);
        }

        /**
         * Takes the same Function0 as LoadErrorCallback, since loadReplies passes refreshObserver
         * to both.
         */
        LoadErrorCallbackFirst(Function0<Unit> callback, Continuation<? super LoadErrorCallbackFirst> continuation) {
            super(2, (Continuation) continuation);
            this.callback = callback;
        }
    }
}
