/*
 * Coroutine body that CoinViewModel2$2 launches through AppUtils.launchIo for equities matching
 * its second name text. It records the captured supaNo and end time in the JSON list kept in
 * ReaderPrefsStore. The stored text is decoded into CacheEntry objects with Gson, matching entries
 * are changed in place or a new one is appended, and the list is serialized back under a
 * ByteTextHelper key. A single invokeSuspend call does the whole job, and errors are swallowed
 * into a discarded Result.
 */
package app.core.equity.cache;

import app.util.KotlinResults;

import android.util.Log;

import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.LogConfig;
import app.bridge.core.util.ReaderPrefsStore;
import app.ui.dialog.ByteTextHelper;
import app.core.equity.cache.CoinViewModel2.CacheEntry;
import app.gson.cache.holder.AnnotationDao;

public final class CoinViewModel2$2$1_ extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * supaNo whose entry is written; copied into each instance that create builds.
     */
    public final String $cacheKey;
    public final long $endTime;
    /**
     * Never advanced, so only the state 0 branch of invokeSuspend ever runs.
     */
    public int label;

    public CoinViewModel2$2$1_(String supaNo, long endTime, Continuation<? super CoinViewModel2$2$1_> continuation) {
        // The arity of 2 matches Function2, which takes the scope and the continuation.
        super(2, (Continuation) continuation);
        this.$cacheKey = supaNo;
        this.$endTime = endTime;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            String supaNo = this.$cacheKey;
            long endTime = this.$endTime;
            ReaderPrefsStore prefsHelper = ReaderPrefsStore.INSTANCE;
            try {
                Result.Companion companion = Result.Companion;
                // The returned text is used as the stored JSON array, read with a ByteTextHelper
                // key and a second ByteTextHelper argument.
                String cacheData = prefsHelper.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                Gson gson =new Gson();
                ArrayList<CacheEntry> cacheEntries=new ArrayList<>();
                Object parseResult;
                try {
                    Result.Companion companion2 = Result.Companion;
                    // Text that is not a JSON array yields no entries; an element that Gson cannot
                    // map stops the loop, and the earlier entries stay in the list.
                    JsonArray asJsonArray = JsonParser.parseString(cacheData).getAsJsonArray();
                    Iterator it = asJsonArray.iterator();
                    while ( it.hasNext() ) {
                        JsonElement element = (JsonElement) it.next();
                        CacheEntry cacheEntry=gson.fromJson(element, CacheEntry.class);
                        cacheEntries.add(cacheEntry);
                    }
                    parseResult = KotlinResults.constructor_impl(Unit.INSTANCE);
                } catch ( Throwable e ) {
                    Result.Companion companion2 = Result.Companion;
                    parseResult = KotlinResults.constructor_impl(ResultKt.createFailure(e));
                }
                Throwable throwable = KotlinResults.exceptionOrNull_impl(parseResult);
                // Only logged, and only in debug builds; decoding errors do not stop the rewrite
                // below, which stores just the entries that were read.
                if ( throwable != null ) {
                    if ( LogConfig.isDebug() ) {
                        Log.i( ByteTextHelper.toText(new byte[]{}, new byte[]{}), Intrinsics.stringPlus( ByteTextHelper.toText(new byte[]{}, new byte[]{}), throwable.getMessage()  ) );
                    }
                }
                boolean found = false;
                // Every match is updated, not only the first, and found records that at least one
                // existed.
                for (CacheEntry cacheEntry:cacheEntries){
                    if (Intrinsics.areEqual(cacheEntry.getSupaNo(), supaNo)) {
                        cacheEntry.setType(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                        cacheEntry.setEndTime(endTime);
                        found = true;
                    }
                }
                Preferences preferences;
                if (!found) {
                    // With no match, a copy receives the new entry, e.g. [X] plus key Y is stored
                    // as [X, Y].
                    List<CacheEntry> cardEntry=CollectionsKt.toMutableList(cacheEntries);
                    cardEntry.add(new CacheEntry(ByteTextHelper.toText(new byte[]{}, new byte[]{}),supaNo,endTime));
                    preferences = prefsHelper.setStringPreference(ByteTextHelper.toText(new byte[]{}, new byte[]{}), AnnotationDao.toJson$default(cardEntry, false, 1, null));
                }else {
                    preferences = prefsHelper.setStringPreference(ByteTextHelper.toText(new byte[]{}, new byte[]{}), AnnotationDao.toJson$default(cacheEntries, false, 1, null));
                }
                // The Preferences returned by the write is not used further.
                KotlinResults.constructor_impl(preferences);
            } catch ( Throwable e ) {
                Result.Companion companion = Result.Companion;
                // A failure while reading, updating or writing ends here, without logging and
                // without reaching the launcher.
                KotlinResults.constructor_impl(ResultKt.createFailure(e));
            }
            return Unit.INSTANCE;
        }
        // Only a label other than 0 leads here.
        throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new instance from the captured values for the given completion.
        return (Continuation<Unit>) (Continuation) new CoinViewModel2$2$1_(this.$cacheKey, this.$endTime, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Creates and immediately runs the body with Unit.
        return ((CoinViewModel2$2$1_) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
