/*
 * Records a search query in the reader's stored search history on a coroutine. updateHistory hands
 * the query to AppUtils.launchIo as an UpdateHistoryBlock. That block's invokeSuspend reads the
 * history string from ReaderPrefsStore, rebuilds it with the trimmed query first, and writes it
 * back under the same search-history key. refreshObservable is created with the view model and
 * exposed through its getter.
 */
package app.reader.settings.init;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.ReaderPrefsStore;
import app.ui.dialog.ByteTextHelper;
import app.reader.settings.dialog.BaseViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class PreferenceStore extends BaseViewModel {

    public final MutableLiveData<String> refreshObservable;

    public PreferenceStore(Application application) {
        super(application);
        refreshObservable = new MutableLiveData<>();
    }

    public final void updateHistory(final String value) {
        AppUtils.launchIo(new UpdateHistoryBlock(value, null));
    }

    public final MutableLiveData<String> getRefreshObservable() {
        return refreshObservable;
    }

    /** Moves the given query to the front of the stored search history. */
    public static final class UpdateHistoryBlock extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int baseUrl;
        public final String value;

        public UpdateHistoryBlock(String value, Continuation<? super UpdateHistoryBlock> continuation) {
            // The arity of 2 matches the two parameters of Function2, the scope and the
            // continuation.
            super(2, (Continuation) continuation);
            this.value = value;
        }

        @Override
        public final Object invokeSuspend(Object object) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // The block has no suspension points, so only state zero is valid and any other value
            // throws.
            if (baseUrl != 0) {
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(object);
            // Because of trimming, " q " and "q" count as the same entry.
            String value1 = StringsKt.trim(value).toString();
            ReaderPrefsStore prefs = ReaderPrefsStore.INSTANCE;
            // The returned string is treated as the whole stored history, and an empty one takes
            // the else branch.
            String prefString = prefs.putString(prefs.getSearchHistoryKey(), "");
            String result;
            if (prefString.length() > 0) {
                String[] split = TextUtils.split(prefString, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                Ref.ObjectRef objectRef = new Ref.ObjectRef();
                Collection collection = (Collection) (new ArrayList<CharSequence>());
                int i = 0;
                for (int length = split.length; i < length; i++) {
                    CharSequence charSequence = split[i];
                    // Empty pieces, such as those left by a blank query, are dropped before the
                    // list is rebuilt.
                    if (charSequence.length() > 0) {
                        collection.add(charSequence);
                    }
                }
                // remove(Object) drops only the first equal entry, so a query already present is
                // moved rather than duplicated. For example, [b, q, c, d] with query q becomes [b,
                // c, d] and then [q, b, c, d].
                objectRef.element = CollectionsKt.toMutableList(collection);
                ((List) objectRef.element).remove(value1);
                ((List) objectRef.element).add(0, value1);
                // Keep at most four entries, most recent first.
                objectRef.element = ((List) objectRef.element).subList(0, ((List) objectRef.element).size() <= 4 ? ((List) objectRef.element).size() : 4);
                // A limit of -1 means no truncation, so "..." is never appended. Entries are
                // joined with the ByteTextHelper text given as the separator.
                result = CollectionsKt.joinToString(
                        (Iterable) objectRef.element,
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                        "",
                        "",
                        -1,
                        "...",
                        null);
            } else {
                // With no history yet, the stored value is just the trimmed query followed by the
                // ByteTextHelper text.
                result = Intrinsics.stringPlus(value1, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            ReaderPrefsStore prefs2 = ReaderPrefsStore.INSTANCE;
            prefs2.setStringPreference(prefs2.getSearchHistoryKey(), result);
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
            // Builds a fresh block carrying the same query, so each run starts at state zero.
            return (Continuation<Unit>) (Continuation) new UpdateHistoryBlock(value, (Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            // Runs the new block directly with Unit as its result argument, which throwOnFailure
            // accepts.
            return ((UpdateHistoryBlock) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
