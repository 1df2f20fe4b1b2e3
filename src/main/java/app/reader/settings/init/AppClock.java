/*
 * Builds request parameter maps for three comment operations and hands each one to the inherited
 * launchRequest, together with coroutine lambdas: a task that calls NovelRepository, plus handlers
 * for the error, failure and success outcomes. A loaded comment list reaches the UI through
 * refreshObservable. The action and vote results go back to the caller through a Boolean callback,
 * and their handlers report false instead. The nested classes are hand-written Kotlin suspend
 * lambdas: captured values sit in final fields, create builds a fresh instance holding the
 * argument, invoke runs invokeSuspend on it, and label records the resume point.
 */
package app.reader.settings.init;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.teltavik.reader.comment.bean.CommentListResult;

import java.util.HashMap;

import app.bridge.core.util.LogConfig;
import app.ui.dialog.ByteTextHelper;
import app.reader.settings.dialog.BaseViewModel;
import app.network.client.api.repository.NovelRepository;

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

/**
 * The only state that lives across requests is refreshObservable. Each public method builds its
 * own map and its own lambda instances, so concurrent calls share nothing else.
 */
public final class AppClock extends BaseViewModel {

    /**
     * Written with postValue from LoadCommentsTask, so it may be set from a background thread.
     * Under LiveData rules, values posted in quick succession can collapse so that only the last
     * one reaches observers.
     */
    public final MutableLiveData<CommentListResult> refreshObservable = new MutableLiveData<>();

    public AppClock(Application application) {
        super(application);
    }

    public final MutableLiveData<CommentListResult> getRefreshObservable() {
        return this.refreshObservable;
    }

    /**
     * Returns at once; the list arrives later on refreshObservable. callback is run by both the
     * error handler and the failure handler without a null check, so it must not be null.
     */
    public final void loadComments(String novelId, int page, int isHot, Function0<Unit> callback) {
        // The keys come from ByteTextHelper, so the wire names are not visible here; the values
        // are the novel id, the hot flag, the page and a fixed page size.
        HashMap map = new HashMap();
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), novelId);
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Integer.valueOf(isHot));
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Integer.valueOf(page));
        // Page size is fixed at 20 per request; paging is driven only by the page argument.
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 20);
        // The argument order is task, error handler, failure handler, flag, success handler. Here
        // there is no success handler, because the task itself posts the result to
        // refreshObservable.
        launchRequest(new LoadCommentsTask(map, this, null),
                new LoadCommentsErrorHandler(callback, null),
                new LoadCommentsFailureHandler(callback, null), false, null);
    }

    /**
     * callback may be null: both handlers wired for this call check it before invoking.
     */
    public final void submitAction(String commentId, int type, int quantity, final Function1<? super Boolean, Unit> callback) {
        HashMap map = new HashMap();
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), commentId);
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Integer.valueOf(type));
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Integer.valueOf(quantity));
        // Unlike loadComments, the failure slot is null and a success handler is given. The task
        // only returns the repository's Boolean, and SubmitActionSuccessHandler forwards it.
        launchRequest(new SubmitActionTask(map, null),
                new SubmitActionErrorHandler(callback, null), null, false,
                new SubmitActionSuccessHandler(callback, null));
    }

    /**
     * The second parameter is an int although its name matches the String id of submitAction;
     * values go into the map exactly as passed.
     */
    public final void submitVote(String reportId, int commentId, int optionId, int vote, final Function1<? super Boolean, Unit> callback) {
        HashMap map = new HashMap();
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), reportId);
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Integer.valueOf(commentId));
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Integer.valueOf(optionId));
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Integer.valueOf(vote));
        // The flag is true here and false for the other two requests. No success handler is given
        // because SubmitVoteTask invokes the callback itself.
        launchRequest(new SubmitVoteTask(map, callback, null),
                new SubmitVoteErrorHandler(callback, null),
                new SubmitVoteFailureHandler(callback, null), true, null);
    }

    // Coroutine body of submitAction (a comment's delete): calls NovelRepository.updateShelf (/novel/comment/delete) and returns its result.
    public static final class SubmitActionTask extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
        /**
         * The suspend state: 0 before the repository call and 1 after resuming from it. Any other
         * value means the instance was resumed wrongly and raises IllegalStateException.
         */
        public int label;
        public final HashMap<String, Object> map;

        public SubmitActionTask(HashMap<String, Object> map, Continuation<? super SubmitActionTask> completion) {
            super(2, (Continuation) completion);
            this.map = map;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // On the first run (state 0) the repository call is made. On a resume (state 1) the
            // value passed in is the call's outcome, and throwOnFailure rethrows it if it is a
            // failure.
            int state = label;
            if (state != 0) {
                if (state != 1) {
                    throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                NovelRepository api = NovelRepository.INSTANCE;
                HashMap<String, Object> map = this.map;
                // label must be set before the suspending call, so that a later resume of this
                // same instance takes the state-1 branch instead of repeating the request.
                label = 1;
                result = api.updateShelf(map, this);
                // The sentinel means the call suspended. The coroutine machinery re-enters
                // invokeSuspend with the real result, which then falls through to the return
                // below.
                if (result == suspended) {
                    return suspended;
                }
            }
            // Reached both when updateShelf finished without suspending and after a resume; the
            // value is the task's Boolean result.
            return result;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Each launch gets a fresh instance that carries the same map, so label starts again
            // at 0 and the state machine is never shared between runs.
            return (Continuation<Unit>) (Continuation) new SubmitActionTask(map, (Continuation) completion);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> completion) {
            // The Unit passed in is a dummy first result; state 0 ignores it apart from the
            // failure check.
            return ((SubmitActionTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Error path of submitAction: reports false to the optional callback.
    public static final class SubmitActionErrorHandler extends SuspendLambda
            implements Function2<Exception, Continuation<? super Unit>, Object> {
        public int label;
        /**
         * Nullable; the exception argument is not kept by this handler, so nothing about the error
         * reaches the caller beyond false.
         */
        public final Function1<Boolean, Unit> callback;

        public SubmitActionErrorHandler(Function1<? super Boolean, Unit> callback,
                Continuation<? super SubmitActionErrorHandler> completion) {
            super(2, (Continuation) completion);
            this.callback = (Function1<Boolean, Unit>) callback;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // These handlers never suspend, so label only ever holds 0; any other value is treated
            // as an invalid resume.
            if (label != 0) {
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
            if (LogConfig.isEnabled()) {
                Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
            }
            // Copied into a local so the null check and the call use the same reference.
            Function1<Boolean, Unit> callback = this.callback;
            if (callback != null) {
                callback.invoke(Boxing.boxBoolean(false));
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new SubmitActionErrorHandler(callback, (Continuation) completion);
        }

        @Override
        public final Object invoke(Exception e, Continuation<? super Unit> completion) {
            return ((SubmitActionErrorHandler) (Object) create(e, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Success path of submitAction: forwards the Boolean result to the optional callback.
    public static final class SubmitActionSuccessHandler extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
        /**
         * Filled in by create from the value argument before invokeSuspend runs; it holds the
         * Boolean that the task produced.
         */
        public boolean result;
        public int label;
        public final Function1<Boolean, Unit> callback;

        public SubmitActionSuccessHandler(Function1<? super Boolean, Unit> callback,
                Continuation<? super SubmitActionSuccessHandler> completion) {
            super(2, (Continuation) completion);
            this.callback = (Function1<Boolean, Unit>) callback;
        }

        @Override
        public final Object invokeSuspend(Object o) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (label != 0) {
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(o);
            // For example, if updateShelf yields true, create stores true here and the callback
            // receives true.
            boolean z = result;
            Function1<Boolean, Unit> callback = this.callback;
            if (callback != null) {
                callback.invoke(Boxing.boxBoolean(z));
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            SubmitActionSuccessHandler handler = new SubmitActionSuccessHandler(callback, (Continuation) completion);
            // The cast and the later unboxing assume a non-null Boolean; a null value would raise
            // NullPointerException here or in invoke.
            handler.result = (Boolean) value;
            return (Continuation<Unit>) (Continuation) handler;
        }

        @Override
        public Object invoke(Boolean obj, Continuation<? super Unit> continuation) {
            // The generic bridge unboxes obj, so a null argument throws NullPointerException
            // before any work is done.
            return invoke(obj.booleanValue(), continuation);
        }

        public final Object invoke(boolean z, Continuation<? super Unit> continuation) {
            return ((SubmitActionSuccessHandler) (Object) create(Boolean.valueOf(z), continuation))
                    .invokeSuspend(Unit.INSTANCE);
        }
    }

    // Coroutine body of loadComments: loads the list and posts it to refreshObservable.
    public static final class LoadCommentsTask extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;
        public final HashMap<String, Object> map;
        /**
         * Needed because the nested class is static: it reaches refreshObservable only through
         * this reference.
         */
        public final AppClock viewModel;

        public LoadCommentsTask(HashMap<String, Object> map, AppClock viewModel,
                Continuation<? super LoadCommentsTask> completion) {
            super(2, (Continuation) completion);
            this.map = map;
            this.viewModel = viewModel;
        }

        @Override
        public final Object invokeSuspend(Object o) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int state = label;
            if (state != 0) {
                if (state != 1) {
                    throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(o);
            } else {
                ResultKt.throwOnFailure(o);
                NovelRepository api = NovelRepository.INSTANCE;
                HashMap<String, Object> map = this.map;
                // Same resume protocol as SubmitActionTask: mark state 1 first, then make the call
                // that may suspend.
                label = 1;
                o = api.fetchCommentList(map, this);
                if (o == suspended) {
                    return suspended;
                }
            }
            // Unchecked cast: fetchCommentList must yield a CommentListResult, or a
            // ClassCastException is raised here instead of the value being posted.
            CommentListResult result = (CommentListResult) o;
            // postValue, not setValue, so this works whichever thread resumes the coroutine;
            // observers receive it on the main thread.
            viewModel.getRefreshObservable().postValue(result);
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new LoadCommentsTask(map, viewModel, (Continuation) completion);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            return ((LoadCommentsTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Error path of loadComments: logs, then notifies the callback.
    public static final class LoadCommentsErrorHandler extends SuspendLambda
            implements Function2<Exception, Continuation<? super Unit>, Object> {
        /**
         * Holds the exception given to invoke; create copies it in before invokeSuspend casts it
         * back to Exception.
         */
        public Object error;
        public int label;
        public final Function0<Unit> callback;

        public LoadCommentsErrorHandler(Function0<Unit> callback,
                Continuation<? super LoadCommentsErrorHandler> completion) {
            super(2, (Continuation) completion);
            this.callback = callback;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (label != 0) {
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
            Exception e = (Exception) error;
            if (LogConfig.isEnabled()) {
                Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
            }
            // Runs after the optional log but before the stack trace is printed; a throwing
            // callback therefore skips printStackTrace.
            callback.invoke();
            // A null error would fail here with NullPointerException, after the callback has
            // already run.
            e.printStackTrace();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            LoadCommentsErrorHandler handler = new LoadCommentsErrorHandler(callback, (Continuation) completion);
            handler.error = value;
            return (Continuation<Unit>) (Continuation) handler;
        }

        @Override
        public final Object invoke(Exception e, Continuation<? super Unit> completion) {
            return ((LoadCommentsErrorHandler) (Object) create(e, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Failure path of loadComments: notifies the callback, then logs.
    public static final class LoadCommentsFailureHandler extends SuspendLambda
            implements Function2<Exception, Continuation<? super Unit>, Object> {
        /**
         * Same role as in LoadCommentsErrorHandler: the exception handed over through create.
         */
        public Object error;
        public int label;
        public final Function0<Unit> callback;

        public LoadCommentsFailureHandler(Function0<Unit> callback,
                Continuation<? super LoadCommentsFailureHandler> completion) {
            super(2, (Continuation) completion);
            this.callback = callback;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (label != 0) {
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
            Exception e = (Exception) error;
            // In this handler the callback runs before logging, the reverse of
            // LoadCommentsErrorHandler; both still end with printStackTrace.
            callback.invoke();
            if (LogConfig.isEnabled()) {
                Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
            }
            e.printStackTrace();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            LoadCommentsFailureHandler handler = new LoadCommentsFailureHandler(callback, (Continuation) completion);
            handler.error = value;
            return (Continuation<Unit>) (Continuation) handler;
        }

        @Override
        public final Object invoke(Exception e, Continuation<? super Unit> completion) {
            return ((LoadCommentsFailureHandler) (Object) create(e, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Coroutine body of submitVote (like or dislike): calls NovelRepository.likeComment (/novel/comment/attitude) and passes the result to the callback.
    public static final class SubmitVoteTask extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;
        public final HashMap<String, Object> map;
        /**
         * Required non-null: the task and both vote handlers invoke it without a check, unlike
         * submitAction's handlers.
         */
        public final Function1<Boolean, Unit> callback;

        public SubmitVoteTask(HashMap<String, Object> map, Function1<? super Boolean, Unit> callback,
                Continuation<? super SubmitVoteTask> completion) {
            super(2, (Continuation) completion);
            this.map = map;
            this.callback = (Function1<Boolean, Unit>) callback;
        }

        @Override
        public final Object invokeSuspend(Object o) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int state = label;
            if (state != 0) {
                if (state != 1) {
                    throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(o);
            } else {
                ResultKt.throwOnFailure(o);
                NovelRepository api = NovelRepository.INSTANCE;
                HashMap<String, Object> map = this.map;
                // Resume marker set before likeComment, as in the other tasks, so a resumed
                // instance does not send the vote twice.
                label = 1;
                o = api.likeComment(map, this);
                if (o == suspended) {
                    return suspended;
                }
            }
            // Unboxing assumes likeComment yields a non-null Boolean; a null throws
            // NullPointerException, and the callback is not reached from this path.
            boolean booleanValue = (Boolean) o;
            // For example, a successful vote result of true reaches the caller as true; false from
            // the repository is passed on unchanged.
            callback.invoke(Boxing.boxBoolean(booleanValue));
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new SubmitVoteTask(map, callback, (Continuation) completion);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            return ((SubmitVoteTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Error path of submitVote: logs and reports false to the callback.
    public static final class SubmitVoteErrorHandler extends SuspendLambda
            implements Function2<Exception, Continuation<? super Unit>, Object> {
        public Object error;
        public int label;
        /**
         * Invoked with false unconditionally, so it must not be null.
         */
        public final Function1<Boolean, Unit> callback;

        public SubmitVoteErrorHandler(Function1<? super Boolean, Unit> callback,
                Continuation<? super SubmitVoteErrorHandler> completion) {
            super(2, (Continuation) completion);
            this.callback = (Function1<Boolean, Unit>) callback;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (label != 0) {
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
            Exception e = (Exception) error;
            if (LogConfig.isEnabled()) {
                Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
            }
            // The caller sees only false; the exception itself is printed locally and not passed
            // on.
            callback.invoke(Boxing.boxBoolean(false));
            e.printStackTrace();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            SubmitVoteErrorHandler handler = new SubmitVoteErrorHandler(callback, (Continuation) completion);
            handler.error = value;
            return (Continuation<Unit>) (Continuation) handler;
        }

        @Override
        public final Object invoke(Exception e, Continuation<? super Unit> completion) {
            return ((SubmitVoteErrorHandler) (Object) create(e, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Failure path of submitVote: logs and reports false to the callback.
    public static final class SubmitVoteFailureHandler extends SuspendLambda
            implements Function2<Exception, Continuation<? super Unit>, Object> {
        public Object error;
        public int label;
        /**
         * Must be non-null for the same reason as in SubmitVoteErrorHandler.
         */
        public final Function1<Boolean, Unit> callback;

        public SubmitVoteFailureHandler(Function1<? super Boolean, Unit> callback,
                Continuation<? super SubmitVoteFailureHandler> completion) {
            super(2, (Continuation) completion);
            this.callback = (Function1<Boolean, Unit>) callback;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (label != 0) {
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
            Exception e = (Exception) error;
            if (LogConfig.isEnabled()) {
                Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
            }
            // Same outcome as the error handler: the callback gets false before the stack trace is
            // printed.
            callback.invoke(Boxing.boxBoolean(false));
            e.printStackTrace();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // create stores the exception on the fresh instance, so invokeSuspend can read it
            // through error.
            SubmitVoteFailureHandler handler = new SubmitVoteFailureHandler(callback, (Continuation) completion);
            handler.error = value;
            return (Continuation<Unit>) (Continuation) handler;
        }

        @Override
        public final Object invoke(Exception e, Continuation<? super Unit> completion) {
            return ((SubmitVoteFailureHandler) (Object) create(e, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
