/*
 * Backs a bookshelf editing screen by starting shelf requests through the base class's
 * launchRequest and publishing their outcomes on two LiveData lists, one filled by loadSuccess and
 * one by loadRefresh. Each load passes launchRequest a local error handler that posts null and
 * prints the exception, and a local result handler that posts the loaded list. The loadSuccess
 * result handler also hands that list to a background job through AppUtils.launchIo. updateSort
 * sends a sort request the same way but passes null where the loads pass a result handler.
 * saveSortedBooks is a hand-built suspending method that numbers a list of books by position and
 * writes the rows through ShelfStore.
 */
package app.reader.settings.init;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.teltavik.reader.bookshelf.bean.BookShelfUpdateSortRequest;
import com.teltavik.reader.bookshelf.bean.NovelInfo;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.ByteTextHelper;
import app.ui.dialog.sync.db.ShelfStore;
import app.reader.settings.dialog.BaseViewModel;
import app.bridge.core.util.AppUtils;
import app.bridge.core.util.LogConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * 书架编辑
 */
public final class MessageFormatter extends BaseViewModel {

    /**
     * Receives the outcome of loadRefresh: the loaded list, or null after a failure, so observers
     * can tell a failure from an empty list. Values arrive through postValue, so observers get
     * them on the main thread and may see only the last of several quick posts.
     */
    public final MutableLiveData<List<NovelInfo>> refreshObservable = new MutableLiveData<List<NovelInfo>>();

    /**
     * Same role for loadSuccess, read through getSuccessCode; null here also marks a failed load.
     */
    public final MutableLiveData<List<NovelInfo>> SUCCESS_CODE = new MutableLiveData<>();

    public MessageFormatter(Application application) {
        super(application);
    }

    /**
     * Builds one error handler and one result handler and hands both to launchRequest together
     * with two request objects; which of them runs depends on launchRequest.
     */
    public final void loadSuccess() {
        // Error handler: clears the observed list and prints the failure
        final class LoadSuccessError extends SuspendLambda
                implements Function2<Exception, Continuation<? super Unit>, Object> {
            /**
             * Holds the exception given to create, read back once in invokeSuspend.
             */
            public Object date;
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // The body has no suspension point, so 0 is the only valid state; any other label
                // means the same instance was resumed again.
                if (label != 0) {
                    throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                }
                // Rethrows at once if the resume value carries a failure, before the handler
                // touches the observed list.
                ResultKt.throwOnFailure(result);
                Exception e = (Exception) date;
                MessageFormatter.this.getSuccessCode().postValue(null);
                e.printStackTrace();
                return Unit.INSTANCE;
            }

            public LoadSuccessError(Continuation<? super LoadSuccessError> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // create sets date on a new copy, not on the instance passed to launchRequest, so
                // each call works on its own exception.
                LoadSuccessError handler = new LoadSuccessError((Continuation) completion);
                handler.date = value;
                return (Continuation<Unit>) (Continuation) handler;
            }

            @Override
            public final Object invoke(Exception e, Continuation<? super Unit> completion) {
                // Each call goes through create and then runs the body once with Unit as the
                // resume value.
                return ((LoadSuccessError) (Object) create(e, completion))
                        .invokeSuspend(Unit.INSTANCE);
            }
        }
        // Success handler: publishes the loaded list and starts a background job with it
        final class LoadSuccessResult extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object date;
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(result);
                // The raw cast means a non-List date fails here with ClassCastException before
                // anything is posted.
                List list = (List) date;
                MessageFormatter.this.getSuccessCode().postValue(list);
                // The post is queued first; the background job then receives the same list
                // instance the observers get.
                AppUtils.launchIo(new MessageFormatter$6$1(MessageFormatter.this, list, null));
                return Unit.INSTANCE;
            }

            public LoadSuccessResult(Continuation<? super LoadSuccessResult> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                LoadSuccessResult handler = new LoadSuccessResult((Continuation) completion);
                handler.date = value;
                return (Continuation<Unit>) (Continuation) handler;
            }

            @Override
            public Object invoke(Object value, Object completion) {
                // Untyped bridge required by Function2 that casts both arguments and forwards to
                // the typed overload below.
                return invoke((List) value, (Continuation) completion);
            }

            public final Object invoke(List<NovelInfo> list, Continuation<? super Unit> completion) {
                return ((LoadSuccessResult) (Object) create(list, completion))
                        .invokeSuspend(Unit.INSTANCE);
            }
        }
        // The error handler is the second argument and the result handler the fifth; the trailing
        // false is passed unchanged to the base class.
        launchRequest(new MessageFormatter$2(null), new LoadSuccessError(null),
                new MessageFormatter$5(null), false, new LoadSuccessResult(null));
    }

    public final MutableLiveData<List<NovelInfo>> getSuccessCode() {
        return SUCCESS_CODE;
    }

    /**
     * Wraps the request in a request object and starts it with null in the slot where the load
     * methods pass their result handler.
     */
    public final void updateSort(BookShelfUpdateSortRequest request) {
        launchRequest(new MessageFormatter$11(request, null),
                new MessageFormatter$9(null),
                new MessageFormatter$1(null), false, null);
    }

    public final MutableLiveData<List<NovelInfo>> getRefreshObservable() {
        return refreshObservable;
    }

    /**
     * Mirrors loadSuccess, but its result handler only posts the list and starts no follow-up job.
     */
    public final void loadRefresh() {
        // Error handler: clears the observed list and prints the failure
        final class LoadRefreshError extends SuspendLambda
                implements Function2<Exception, Continuation<? super Unit>, Object> {
            public Object date;
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(result);
                Exception e = (Exception) date;
                MessageFormatter.this.getRefreshObservable().postValue(null);
                e.printStackTrace();
                return Unit.INSTANCE;
            }

            public LoadRefreshError(Continuation<? super LoadRefreshError> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                LoadRefreshError handler = new LoadRefreshError((Continuation) completion);
                handler.date = value;
                return (Continuation<Unit>) (Continuation) handler;
            }

            @Override
            public final Object invoke(Exception e, Continuation<? super Unit> completion) {
                return ((LoadRefreshError) (Object) create(e, completion))
                        .invokeSuspend(Unit.INSTANCE);
            }
        }
        // Success handler: publishes the loaded list
        final class LoadRefreshResult extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object date;
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(result);
                List list = (List) date;
                MessageFormatter.this.getRefreshObservable().postValue(list);
                return Unit.INSTANCE;
            }

            public LoadRefreshResult(Continuation<? super LoadRefreshResult> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                LoadRefreshResult handler = new LoadRefreshResult((Continuation) completion);
                handler.date = value;
                return (Continuation<Unit>) (Continuation) handler;
            }

            @Override
            public Object invoke(Object value, Object completion) {
                return invoke((List) value, (Continuation) completion);
            }

            public final Object invoke(List<NovelInfo> list, Continuation<? super Unit> completion) {
                return ((LoadRefreshResult) (Object) create(list, completion))
                        .invokeSuspend(Unit.INSTANCE);
            }
        }
        launchRequest(new MessageFormatter$8(null), new LoadRefreshError(null),
                new MessageFormatter$3(null), false, new LoadRefreshResult(null));
    }

    /**
     * Static entry point that lets the local continuation class re-enter saveSortedBooks; it
     * passes a null list because a resumed call reads its list from savedList instead.
     */
    public static final Object access$saveSortedBooks(MessageFormatter formatter, List list,
            Continuation continuation) {
        return formatter.saveSortedBooks(list, continuation);
    }

    /**
     * Runs as a state machine with three states: 0 stores the list and calls ShelfStore.isEmpty, 1
     * checks that answer and builds position-numbered rows before calling ShelfStore.saveAll, and
     * 2 logs the number of rows written. Each state returns COROUTINE_SUSPENDED when its store
     * call suspends and continues later through invokeSuspend.
     */
    public final Object saveSortedBooks(List<NovelInfo> books, Continuation<? super Unit> continuation) {
        synchronized (this) {
            // Keeps the state of this suspending call between its suspension points
            final class SaveSortedBooksContinuation extends ContinuationImpl {
                public Object result;
                public int label;
                public Object savedList;

                public SaveSortedBooksContinuation(Continuation completion) {
                    super(completion);
                }

                @Override
                public final Object invokeSuspend(Object value) {
                    result = value;
                    // Sets the top bit as a resume marker, so re-entry reuses this object instead
                    // of wrapping it in a new one.
                    label |= 0x80000000;
                    return MessageFormatter.access$saveSortedBooks(MessageFormatter.this, null, this);
                }
            }
            SaveSortedBooksContinuation state;
            // The state object is reused only when it is this class and carries the resume marker;
            // for example, a marked label of 0x80000001 minus Integer.MIN_VALUE wraps back to 1.
            if ((Object) continuation instanceof SaveSortedBooksContinuation
                    && ((state = (SaveSortedBooksContinuation) (Object) continuation).label & 0x80000000) != 0) {
                state.label -= Integer.MIN_VALUE;
            } else {
                // On a first call the caller's continuation is wrapped, and the label starts at 0.
                state = new SaveSortedBooksContinuation(continuation);
            }
            Object result = state.result;
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();

            List data;
            // Label 1 resumes after the check, label 2 after the sort order was written
            if (state.label == 2) {
                data = (List) state.savedList;
                ResultKt.throwOnFailure(result);
            } else {
                List source;
                if (state.label == 1) {
                    source = (List) state.savedList;
                    ResultKt.throwOnFailure(result);
                } else if (state.label == 0) {
                    ResultKt.throwOnFailure(result);
                    source = books;
                    // The list is stored before the call because a resumed call arrives with null
                    // books and must take its list from savedList.
                    state.savedList = books;
                    state.label = 1;
                    // If the store suspends, the method returns now and later continues in state 1
                    // with the answer in result.
                    result = ShelfStore.isEmpty(state);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                }
                // Rows are built and written only when the store call yields true; false ends the
                // call without writing.
                if (!(Boolean) result) {
                    return Unit.INSTANCE;
                }

                // toList builds a separate list, so the loop walks a fixed copy of source.
                List list = kotlin.collections.CollectionsKt.toList(source);

                if (LogConfig.isDebug()) {
                    Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                            ByteTextHelper.decode(new byte[]{}, new byte[]{}) + list.size());
                }
                data = new ArrayList<>();

                int index = 0;
                for (Object item : list) {
                    // The position becomes the sort order: three books in the order A, B, C
                    // produce rows with orders 0, 1 and 2.
                    int order = index++;
                    NovelInfo novel = (NovelInfo) item;
                    if (LogConfig.isDebug()) {
                        Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                                ByteTextHelper.decode(new byte[]{}, new byte[]{}) + order
                                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + novel.getBookId());
                    }
                    data.add(novel.toBookShelfDBBean(order));
                }

                // savedList now holds the rows, so after a resume in state 2 the closing log can
                // still report how many were written.
                state.savedList = data;
                state.label = 2;
                if (ShelfStore.saveAll(data, state) == suspended) {
                    return suspended;
                }
            }

            // Reached either directly after saveAll returns or on resume in state 2, both with
            // data holding the written rows.
            if (LogConfig.isDebug()) {
                Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                        ByteTextHelper.decode(new byte[]{}, new byte[]{}) + data.size());
            }
            return Unit.INSTANCE;
        }
    }
}
