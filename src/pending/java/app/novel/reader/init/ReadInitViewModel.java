/*
 * Prepares a book for reading and keeps the shared reading state in step with it. startRead shows
 * a loading indicator on the activity and passes FAILURE_CODE a set of coroutine objects,
 * including the local OnInitLoaded lambda; when that lambda gets a (Book, ReadInitModel) pair it
 * passes the pair to loadInit, forwards it to the optional callback and dismisses the indicator.
 * loadInit compares book ids to choose between updating and resetting the ReadBook singleton, then
 * marks it loaded. checkBook and loadData start other background work keyed by a user id and
 * report through the given callbacks.
 */
package app.novel.reader.init;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.teltavik.reader.read.model.ReadInitModel;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.bridge.core.util.LogConfig;
import app.novel.help.base.coroutine.core.Coroutine;
import app.ui.dialog.ByteTextHelper;
import app.novel.reader.base.BaseViewModel;
import app.novel.reader.data.entities.Book;
import app.novel.reader.model.read.ReadBook;
import app.novel.reader.widget.LoadingHelper;

public final class ReadInitViewModel extends BaseViewModel {

    public ReadInitViewModel(Application app) {
        super(app);
    }

    // Default-argument bridge: mask bits 4, 8 and 16 select the defaults of the last three arguments.
    public static void startRead$default(
            ReadInitViewModel init,
            Activity activity,
            String str,
            Function0 function0,
            Function1 callback2,
            boolean z,
            int i,
            Object obj) {
        // A set mask bit discards the passed value: i = 12 (4 | 8) nulls function0 and callback2
        // but keeps z.
        init.startRead(
                activity,
                str,
                (i & 4) != 0 ? null : function0,
                (i & 8) != 0 ? null : callback2,
                (i & 16) != 0 ? false : z);
    }

    public final void checkBook(String userId, Function1<? super Boolean, Unit> callback2) {
        // userId reaches only the first object, while callback2 is captured by both the second and
        // the last.
        FAILURE_CODE(this, new ReadInitViewModel$2(userId, null), new ReadInitViewModel$3(callback2, null), null, false, new ReadInitViewModel$6(callback2, null), 12, null);
    }

    public final void loadData(String userId, Function0<Unit> function0) {
        // Handlers are attached to the returned Coroutine after it is built, and function0 is
        // referenced only from the success handler.
        Coroutine coroutine = refreshObservable(this, null, null, new ReadInitViewModel$1(userId, null), 3, null);
        Coroutine.onSuccess(coroutine, null, new ReadInitViewModel$9(function0, null), 1, null);
        Coroutine.onError(coroutine, null, new ReadInitViewModel$4(null), 1, null);
    }

    // The same book is updated in place, any other book resets the reading state.
    public final void loadInit(Book book, ReadInitModel readInitModel) {
        Book cachedData = ReadBook.INSTANCE.get();
        // With nothing cached this is null, so areEqual takes the reset branch unless the new
        // book's id is also null.
        Object cachedData2 = cachedData == null ? null : cachedData.getBookId();
        if (Intrinsics.areEqual(cachedData2, book.getBookId())) {
            ReadBook.INSTANCE.update(book, readInitModel);
            if (LogConfig.isDebug()) {
                Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
        } else {
            ReadBook.INSTANCE.reset(book, readInitModel);
            if (LogConfig.isDebug()) {
                Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
        }
        // Runs after either branch, so the state counts as loaded whether it was updated or reset.
        ReadBook.INSTANCE.markLoaded(true);
    }

    public final void startRead(Activity activity, String userId, Function0<Unit> function0, Function1<? super Pair<Book, ReadInitModel>, Unit> callback2, boolean isRandomOnly) {
        // The matching dismiss is at the end of OnInitLoaded, after loadInit and the callback.
        LoadingHelper.INSTANCE.attach(activity);
        // The body never suspends, so label only ever holds 0 and any other value reaches the
        // throw.
        final class OnInitLoaded extends SuspendLambda implements Function2 {
            public Object result;
            public int label;

            public OnInitLoaded(Continuation<?> continuation) {
                super(2, (Continuation) continuation);
            }

            public final Object invoke(Pair<Book, ReadInitModel> pair, Continuation<? super Unit> continuation) {
                return ((OnInitLoaded) (Object) create(pair, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return invoke((Pair) o, (Continuation) o1);
            }

            @Override
            public final Continuation<Unit> create(Object result, Continuation<?> continuation) {
                // Each call gets a fresh instance, and the pair is kept in the result field that
                // invokeSuspend reads later; the argument to invokeSuspend is only the resume
                // value.
                OnInitLoaded copy = new OnInitLoaded(continuation);
                copy.result = result;
                return (Continuation<Unit>) (Continuation) copy;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label == 0) {
                    // Rethrows if the coroutine was resumed with a failure, before the pair is
                    // touched.
                    ResultKt.throwOnFailure(result);
                    Pair pair = (Pair) this.result;
                    if (LogConfig.isDebug()) {
                        Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    }
                    // The shared ReadBook state is updated before callback2 runs, so the callback
                    // already sees the new book.
                    ReadInitViewModel.this.loadInit((Book) pair.getFirst(), (ReadInitModel) pair.getSecond());
                    if (callback2 != null) {
                        callback2.invoke(pair);
                    }
                    LoadingHelper.INSTANCE.dismiss();
                    return Unit.INSTANCE;
                }
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
        }
        // OnInitLoaded starts with a null continuation; create supplies the real one when the pair
        // arrives.
        FAILURE_CODE(this, new ReadInitViewModel$5(userId, isRandomOnly, null), new ReadInitViewModel$7(userId, this, callback2, function0, null), null, false, new OnInitLoaded(null), 4, null);
    }

    /**
     * Static forwarder that lets code outside this class call the private-style loadInit path with
     * an explicit instance.
     */
    public static final void access$loadInit(ReadInitViewModel init, Book book, ReadInitModel readInitModel) {
        init.loadInit(book, readInitModel);
    }
}
