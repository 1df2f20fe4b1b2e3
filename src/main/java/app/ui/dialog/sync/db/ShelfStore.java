/*
 * Keeps a locally stored shelf of records in one order and sends that order through
 * NovelRepository when asked. syncBook drives the work: it loads the stored records with loadAll,
 * removes the stored copy of the given record and puts the given record first. Where checkDialog
 * (via updateStatus) finds a same-named record of the other type, it copies the given record's
 * last-read time and content onto it. It then renumbers and re-inserts each record with
 * updateLastRead and posts a refresh event. The remaining methods each wrap one DAO call on the
 * DAO returned by bookDao and return without suspending.
 */
package app.ui.dialog.sync.db;

import app.util.KotlinResults;

import com.teltavik.reader.bookshelf.bean.BookShelfItem;
import com.teltavik.reader.bookshelf.bean.BookShelfUpdateSortRequest;
import com.teltavik.reader.data.AppDatabase;

import defPackage.ReaderActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.core.reader.book.ReadBookManager;
import app.ui.dialog.viewmodel.ShelfStateHolder;
import app.network.client.api.repository.NovelRepository;
import app.cache.dao.AttributionInfo;
import app.cache.dialog.app.dialog.StringDecoder;
import app.ui.dialog.ByteTextHelper;

/**
 * Stateless holder of static suspend functions; every call fetches the DAO anew through bookDao,
 * so nothing is cached between calls.
 */
public final class ShelfStore {
    /**
     * Moves the given record to the top of the shelf, copies its reading state to the matching
     * entry of the other type, re-indexes all records and optionally uploads the new order.
     */
    public static final Object syncBook(StringDecoder book, boolean sync, Continuation<? super Unit> $completion) {
        // Saved state for syncBook across its suspension points: label picks where to resume, and
        // L$0 to L$2, sync and I$0 hold the locals that are still needed after each resumption.
        final class SyncBookPageContinuation extends ContinuationImpl {
            public Object result;
            /**
             * Resume point: 1 after loadAll, 2 after the type-1 check, 3 after the type-2 check, 4
             * after each updateLastRead in the renumbering loop.
             */
            public int label;
            public Object L$1;
            public Object L$2;
            public boolean sync;
            public int I$0;
            public Object L$0;

            public SyncBookPageContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                result = value;
                // Setting the high bit tells the re-entered syncBook that this object is being
                // resumed rather than passed in by a caller; the null and false arguments are
                // ignored because the real values come back from the saved fields.
                label |= 0x80000000;
                return ShelfStore.syncBook(null, false, this);
            }
        }
        SyncBookPageContinuation $continuation;
        restore: {
            // A caller's own continuation never carries the resume flag, so it gets a fresh state
            // object here; only a resumed one is reused, with the flag removed. For example, label
            // 0x80000002 minus Integer.MIN_VALUE wraps to 2.
            if ((Object) $completion instanceof SyncBookPageContinuation) {
                $continuation = (SyncBookPageContinuation) (Object) $completion;
                int flags = $continuation.label;
                if ((flags & 0x80000000) != 0) {
                    $continuation.label = flags - Integer.MIN_VALUE;
                    break restore;
                }
            }
            $continuation = new SyncBookPageContinuation($completion);
        }
        // $result holds the value the last awaited call resumed with; result is the marker a
        // callee returns when it has actually suspended.
        Object $result = $continuation.result;
        Object result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = $continuation.label;
        int index = 0;
        List items;
        indexing: {
            Iterator iterator;
            iterating: {
                StringDecoder book2;
                List books;
                merged: {
                    checkedType2: {
                        checkedType1: {
                            if (label != 0) {
                                if (label != 1) {
                                    if (label != 2) {
                                        if (label != 3) {
                                            if (label != 4) {
                                                // Any label other than 0 to 4 means the state object
                                                // was resumed in a way the state machine does not
                                                // allow.
                                                throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                                            }
                                            // Resuming inside the renumbering loop: I$0 already
                                            // holds the next index to assign and L$1 the iterator,
                                            // so the loop continues where it stopped.
                                            index = $continuation.I$0;
                                            sync = $continuation.sync;
                                            iterator = (Iterator) $continuation.L$1;
                                            items = (List) $continuation.L$0;
                                            // Rethrows an exception from the awaited call, so a
                                            // failed step ends syncBook without any later step
                                            // running.
                                            ResultKt.throwOnFailure($result);
                                            break iterating;
                                        }
                                        // Resuming after the type-2 existence check; the restored
                                        // lists are the ones built before that check suspended.
                                        sync = $continuation.sync;
                                        items = (List) $continuation.L$2;
                                        books = (List) $continuation.L$1;
                                        book2 = (StringDecoder) $continuation.L$0;
                                        ResultKt.throwOnFailure($result);
                                        break checkedType2;
                                    }
                                    // Resuming after the type-1 existence check, with the same
                                    // saved locals as for label 3.
                                    sync = $continuation.sync;
                                    items = (List) $continuation.L$2;
                                    books = (List) $continuation.L$1;
                                    book2 = (StringDecoder) $continuation.L$0;
                                    ResultKt.throwOnFailure($result);
                                    break checkedType1;
                                }
                                sync = $continuation.sync;
                                book2 = (StringDecoder) $continuation.L$0;
                                ResultKt.throwOnFailure($result);
                            } else {
                                // First entry: book and sync are stored before loadAll so that
                                // they survive if it suspends.
                                ResultKt.throwOnFailure($result);
                                book2 = book;
                                $continuation.L$0 = book;
                                $continuation.sync = sync;
                                $continuation.label = 1;
                                $result = loadAll($continuation);
                                if ($result == result) {
                                    return result;
                                }
                            }
                            List loaded = (List) $result;
                            List sorted;
                            // Records are sorted by id in ascending order, and compareValues
                            // places a null id before any other. If loadAll yields null, books
                            // stays null, and later the copying, re-insertion and renumbering are
                            // all skipped.
                            if (loaded != null
                                    && (sorted = CollectionsKt.sortedWith(loaded, new Comparator() {
                                @Override
                                public final int compare(Object first, Object second) {
                                    return ComparisonsKt.compareValues(((StringDecoder) first).getId(),
                                            ((StringDecoder) second).getId());
                                }
                            })) != null) {
                                // A mutable copy is needed because records are removed from it
                                // here and the given record is inserted at its head later.
                                books = CollectionsKt.toMutableList(sorted);
                            } else {
                                books = null;
                            }
                            // Collects name and type of each record in final shelf order; this is
                            // the payload of the upload and stays empty when books is null.
                            items = new ArrayList<>();
                            // drop the stored copy of the record that is moved to the top
                            if (books != null) {
                                Iterator existing = books.iterator();
                                if (existing != null) {
                                    while (existing.hasNext()) {
                                        StringDecoder other = (StringDecoder) existing.next();
                                        // A stored record matches only when both name and type are
                                        // equal, so the same-named record of the other type stays
                                        // in the list and can receive the copied state.
                                        if (Intrinsics.areEqual(other.getName(), book2.getName())
                                                && other.getType() == book2.getType()) {
                                            existing.remove();
                                        }
                                    }
                                }
                            }
                            // A record of any type other than 2 looks for a type-2 partner; a
                            // type-2 record looks for a type-1 partner below.
                            if (book2.getType() != 2) {
                                // the listening screen's current book (a guard here) stands nowhere
                                String name = book2.getName();
                                $continuation.L$0 = book2;
                                $continuation.L$1 = books;
                                $continuation.L$2 = items;
                                $continuation.sync = sync;
                                $continuation.label = 3;
                                $result = checkDialog(name, 2, $continuation);
                                if ($result == result) {
                                    return result;
                                }
                                break checkedType2;
                            }
                            // For a type-2 record whose name equals the book id held by
                            // ReadBookManager while ReaderActivity is running, no type-1 record is
                            // looked up or changed.
                            if (ReaderActivity.Companion.isRunning()) {
                                app.cache.holder.app.holder.AppEnv account = ReadBookManager.INSTANCE.getBook();
                                String url = account == null ? null : account.getBookId();
                                if (Intrinsics.areEqual(url, book2.getName())) {
                                    break merged;
                                }
                            }
                            String name = book2.getName();
                            $continuation.L$0 = book2;
                            $continuation.L$1 = books;
                            $continuation.L$2 = items;
                            $continuation.sync = sync;
                            $continuation.label = 2;
                            // Checks the database, not the in-memory list, for a type-1 record
                            // with the same name; its Boolean result selects whether the copy
                            // below runs.
                            $result = checkDialog(name, 1, $continuation);
                            if ($result == result) {
                                return result;
                            }
                        }
                        // copy the reading state to the stored entries of type 1 with the same name
                        if ((Boolean) $result && books != null) {
                            // Matches are gathered first and updated afterwards; more than one
                            // same-named type-1 record receives the same values.
                            ArrayList matches = new ArrayList<>();
                            Iterator candidates = books.iterator();
                            while (candidates.hasNext()) {
                                Object element = candidates.next();
                                StringDecoder other = (StringDecoder) element;
                                if (Intrinsics.areEqual(other.getName(), book2.getName()) && other.getType() == 1) {
                                    matches.add(element);
                                }
                            }
                            for (StringDecoder other : (ArrayList<StringDecoder>) matches) {
                                // The partner's sort order takes the given record's last-read
                                // time, and a null content becomes an empty string so the stored
                                // content is never null.
                                other.setSortOrder(book2.getLastReadTime());
                                String content = book2.getContent();
                                if (content == null) {
                                    content = "";
                                }
                                other.setContent(content);
                            }
                        }
                        break merged;
                    }
                    // copy the reading state to the stored entries of type 2 with the same name
                    if ((Boolean) $result && books != null) {
                        // Same copy as for type 1, applied to same-named type-2 records after the
                        // type-2 check.
                        ArrayList matches = new ArrayList<>();
                        Iterator candidates = books.iterator();
                        while (candidates.hasNext()) {
                            Object element = candidates.next();
                            StringDecoder other = (StringDecoder) element;
                            if (Intrinsics.areEqual(other.getName(), book2.getName()) && other.getType() == 2) {
                                matches.add(element);
                            }
                        }
                        for (StringDecoder other : (ArrayList<StringDecoder>) matches) {
                            other.setSortOrder(book2.getLastReadTime());
                            String content = book2.getContent();
                            if (content == null) {
                                content = "";
                            }
                            other.setContent(content);
                        }
                    }
                }
                if (books != null) {
                    // Inserting at position 0 makes the given record index 0; every other record
                    // moves down by one. For stored ids 3, 1 and 2 the result is the given record,
                    // then ids 1, 2 and 3 with indexes 1, 2 and 3.
                    books.add(0, book2);
                }
                if (books == null) {
                    break indexing;
                }
                iterator = books.iterator();
            }
            // Each record is written on its own in list order, and any write may suspend; the
            // saved iterator and next index let the loop continue without restarting.
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // The index only turns negative after passing Integer.MAX_VALUE, and that case
                // throws instead of assigning a wrapped index.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                StringDecoder entry = (StringDecoder) next;
                items.add(new BookShelfItem(entry.getName(), entry.getType()));
                // The index is set before the insert, so the stored row carries its new position.
                entry.setIndex(index);
                // L$2 is cleared because the records list is no longer needed once the iterator is
                // saved.
                $continuation.L$0 = items;
                $continuation.L$1 = iterator;
                $continuation.L$2 = null;
                $continuation.sync = sync;
                $continuation.I$0 = nextIndex;
                $continuation.label = 4;
                if (updateLastRead(entry, $continuation) == result) {
                    return result;
                }
                index = nextIndex;
            }
        }
        // Posted on every completed run, including when nothing was loaded, so observers of the
        // refresh event reload the shelf.
        ShelfStateHolder.Companion.get(AppUtils.getApp())
                .refreshEvent()
                .postValue(Boxing.boxBoolean(true));
        // Without sync, syncBook ends after the local writes and sends nothing.
        if (!sync) {
            return Unit.INSTANCE;
        }
        // The upload task reads this list when it runs; the list is not changed after the loop, so
        // it holds the final order.
        List shelfItems = items;
        // uploads the new shelf order; a failure is only wrapped into a discarded Result
        final class SyncTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object $result) {
                // Two states: 0 builds the request and starts the call, and 1 receives the call's
                // result after a suspension.
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                done: {
                    Throwable e;
                    failed: {
                        Object response;
                        if (state != 0) {
                            if (state != 1) {
                                // Any state other than 0 or 1 is not expected.
                                String message = ByteTextHelper.decode(new byte[]{}, new byte[]{});
                                throw new IllegalStateException(message);
                            }
                            try {
                                ResultKt.throwOnFailure($result);
                                response = $result;
                            } catch (Throwable t) {
                                e = t;
                                break failed;
                            }
                        } else {
                            ResultKt.throwOnFailure($result);
                            Collection collection = shelfItems;
                            try {
                                Result.Companion companion = Result.Companion;
                                NovelRepository api = NovelRepository.INSTANCE;
                                // The list is copied into an array of BookShelfItem because the
                                // request type takes an array.
                                Object[] array = collection.toArray(new BookShelfItem[0]);
                                Intrinsics.checkNotNull(array,
                                        ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                                BookShelfItem[] sortItems = (BookShelfItem[]) array;
                                BookShelfUpdateSortRequest request = new BookShelfUpdateSortRequest(sortItems);
                                label = 1;
                                // label is set before the call, so a suspended call resumes this
                                // method in state 1 with the response as $result.
                                response = api.updateBookShelfSort(request, this);
                                if (response == suspended) {
                                    return suspended;
                                }
                            } catch (Throwable t) {
                                e = t;
                                break failed;
                            }
                        }
                        try {
                            // The response is cast to Boolean and wrapped; the wrapped value is
                            // not kept or returned, so the outcome is not reported to syncBook or
                            // anyone else.
                            KotlinResults.constructor_impl(Boxing.boxBoolean((Boolean) response));
                            break done;
                        } catch (Throwable t) {
                            e = t;
                        }
                    }
                    Result.Companion companion = Result.Companion;
                    // Any exception from building the request, the call or the cast ends up here,
                    // is wrapped as a failure and is not rethrown, so the task still returns Unit.
                    KotlinResults.constructor_impl(ResultKt.createFailure(e));
                }
                return Unit.INSTANCE;
            }

            public SyncTask(Continuation<? super SyncTask> completion) {
                // Arity 2 matches the scope and continuation parameters taken by invoke.
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Each start gets a fresh task in state 0, so a launched task does not reuse the
                // label left by an earlier run.
                return (Continuation<Unit>) (Continuation) new SyncTask((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                // The scope argument is not used; the new task starts with Unit as its first
                // resume value.
                return ((SyncTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // launchIo is called without a continuation, so syncBook does not wait on the upload
        // result here and returns Unit right after the call.
        AppUtils.launchIo(new SyncTask(null));
        return Unit.INSTANCE;
    }

    public static final Object clearAll(Continuation<? super Unit> $completion) {
        // Deletes every stored record through the DAO and returns at once without suspending.
        bookDao().deleteAll();
        return Unit.INSTANCE;
    }

    /** Reports whether a stored record with the given name and type exists. */
    public static final Object checkDialog(String name, int type, Continuation<? super Boolean> $completion) {
        // Saved state for checkDialog; only label 1, after updateStatus, is a resume point.
        final class SyncBookContinuation extends ContinuationImpl {
            public int label;
            public Object result;

            public SyncBookContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                result = value;
                label |= 0x80000000;
                // Name and type are not needed on resumption, because updateStatus's result
                // arrives through the continuation's result field.
                return ShelfStore.checkDialog(null, 0, this);
            }
        }
        SyncBookContinuation $continuation;
        restore: {
            if ((Object) $completion instanceof SyncBookContinuation) {
                $continuation = (SyncBookContinuation) (Object) $completion;
                int flags = $continuation.label;
                if ((flags & 0x80000000) != 0) {
                    $continuation.label = flags - Integer.MIN_VALUE;
                    break restore;
                }
            }
            $continuation = new SyncBookContinuation($completion);
        }
        Object $result = $continuation.result;
        Object result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = $continuation.label;
        // found never changes, so the answer depends only on whether updateStatus returned a
        // record.
        boolean found = true;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure($result);
        } else {
            ResultKt.throwOnFailure($result);
            $continuation.label = 1;
            $result = updateStatus(name, type, $continuation);
            if ($result == result) {
                return result;
            }
        }
        // A non-null record maps to true and null maps to false; the record itself is dropped.
        return Boxing.boxBoolean($result == null ? false : found);
    }

    public static final Object isEmpty(Continuation<? super Boolean> $completion) {
        // True only when the DAO's findFirst returns null, read as no stored record.
        return Boxing.boxBoolean(bookDao().findFirst() == null);
    }

    public static final Object updateStatus(String name, int type, Continuation<? super StringDecoder> $completion) {
        // Returns the DAO's record for the given name and type, or null when none exists.
        return bookDao().findByBookIdAndListenOrRead(name, type);
    }

    public static final Object updateLastRead(StringDecoder record, Continuation<? super Unit> $completion) {
        // Writes one record through the DAO's insert; syncBook calls this for every record after
        // setting its index.
        bookDao().insert(record);
        return Unit.INSTANCE;
    }

    public static final Object saveAll(List<StringDecoder> list, Continuation<? super Unit> $completion) {
        // Passes the whole list to the DAO in one insertAll call.
        bookDao().insertAll(list);
        return Unit.INSTANCE;
    }

    public static final Object saveName(String name, Continuation<? super Unit> $completion) {
        // Despite the name, this deletes the records whose book id equals the given name.
        bookDao().deleteByBookId(name);
        return Unit.INSTANCE;
    }

    public static final Object loadAll(Continuation<? super List<StringDecoder>> $completion) {
        // Returns the DAO's findAll result as is; syncBook handles a null result by skipping the
        // reorder.
        return bookDao().findAll();
    }

    public static final AttributionInfo bookDao() {
        // The database is looked up through the provider with the application object on each call,
        // and its bookmark DAO is returned.
        return AppDatabase.provider.getDatabase(AppUtils.app)
                .getBookmarkDao();
    }
}
