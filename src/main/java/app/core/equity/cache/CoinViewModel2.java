/*
 * Keeps an in-memory map from supaNo to CacheEntry (type and end time) and answers whether the
 * current account's entry is active. refreshCache fills the map from a JSON array in
 * ReaderPrefsStore only while the map is empty, then subscribes CoinViewModel2$2, which adds
 * entries from the equity list and persists them. A user change triggers refreshCache through the
 * listener registered in the static block. checkCoin and formatRemaining look up the id returned
 * by AppEnv.INSTANCE.refreshObservable and treat a missing entry or a past end time as inactive.
 */
package app.core.equity.cache;

import app.util.KotlinResults;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.teltavik.fread.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.http.client.api.equity.EquityApi;
import app.http.client.parser.SimpleCallback;

import com.blankj.utilcode.util.TimeUtils;
import app.bridge.core.util.LogConfig;
import app.bridge.core.util.ReaderPrefsStore;
import com.blankj.utilcode.util.StringUtils;
import app.ui.dialog.ByteTextHelper;
import app.core.equity.event.UserEvents;
import app.bookshelf.adapter.callback.AppEnv;
import app.data.repo.EquityStore;
import app.data.repo.UserInfo;
import app.data.repo.UserManager;

/**
 * 缓存逻辑
 */
public final class CoinViewModel2 {
    public static final String TAG = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    /**
     * Preference key of the stored JSON array that refreshCache reads.
     */
    public static final String cacheKey;
    public static final CoinViewModel2 INSTANCE;

    /**
     * Shared by refreshCache, CoinViewModel2$2 and the read methods; ConcurrentHashMap rejects
     * null keys and values.
     */
    public static final ConcurrentHashMap<String,CacheEntry> cache;

    static {
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        cacheKey = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        INSTANCE = new CoinViewModel2();
        // Created before the listener is registered, so any refreshCache call the listener
        // triggers finds the map.
        cache = new ConcurrentHashMap<String,CacheEntry>();
        // 用户变化时重新加载缓存
        UserEvents.addListener(new UserManager.OnUserChangeListener() {
            @Override
            public void onUserChanged(UserInfo userInfo) {
                // The map is refilled from preferences only if it is empty at this point.
                CoinViewModel2.INSTANCE.refreshCache();
            }
        });
    }

    /**
     * Stored as JSON; the SerializedName keys below fix the field names in the stored array.
     */
    public static final class CacheEntry implements Serializable {
        public CacheEntry(String type, String supaNo, long endTime) {
            this.type = type;
            this.supaNo = supaNo;
            this.endTime = endTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setType( String type ) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setEndTime( long endTime ) {
            this.endTime = endTime;
        }

        //(type,supaNo,endTime)
        @SerializedName("type") public String type;
        @SerializedName("supaNo") public String supaNo;
        @SerializedName("endTime") public long endTime;

        public String getSupaNo() {
            return supaNo;
        }

        static {
            ByteTextHelper.toText(new byte[]{}, new byte[]{});
            ByteTextHelper.toText(new byte[]{}, new byte[]{});
        }

        // 默认参数构造：mask 中置位的参数取默认值
        public CacheEntry(String type, String supaNo, long endTime, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : type,
                    (mask & 2) != 0 ? "" : supaNo, (mask & 4) != 0 ? 0L : endTime);
        }

        public CacheEntry() {
            // Mask 7 sets all three bits, so every field takes its default: the ByteTextHelper
            // type text, an empty supaNo and end time 0. Gson can use this constructor, so a
            // stored object without endTime decodes with 0.
            this(null, null, 0L, 7, null);
        }
    }


    public void fetchCoin(Context context, String supaNo, final Function2<? super Boolean, ? super String, Unit> callback) {
        // Returns without calling the callback when context is null or supaNo is null or empty.
        if( context == null || ( supaNo == null || supaNo.length() == 0 ) ) return;
        EquityApi.INSTANCE.fetch(context, supaNo, new SimpleCallback<String>() {

            @Override public void onSuccess( final String t ) {
                if ( LogConfig.isDebug() ) {
                    Log.i( ByteTextHelper.toText(new byte[]{}, new byte[]{}), Intrinsics.stringPlus( ByteTextHelper.toText(new byte[]{}, new byte[]{}),t ) );
                }
                // Success passes true and an empty message; the response body is only logged.
                if ( callback != null ) callback.invoke(true, "");
            }

            @Override public void onFailure( int errorCode, String errorMsg ) {
                String messageError="";
                // Known codes map to string resources, e.g. 25002 gives R.string.l8; any other
                // code leaves the message empty.
                switch ( errorCode ) {

                    case -1:
                        messageError= StringUtils.getString(R.string.l4);
                        break;
                    case 10000:
                        messageError= StringUtils.getString(R.string.l5);
                        break;
                    case 601:
                        messageError = StringUtils.getString(R.string.l_);
                        break;
                    case 25001:
                        messageError = StringUtils.getString(R.string.l7);
                        break;
                    case 25002:
                        messageError = StringUtils.getString(R.string.l8);
                        break;
                    case 25003:
                        messageError = StringUtils.getString(R.string.l9);
                        break;
                    case 10006:
                        messageError = StringUtils.getString(R.string.l6);
                        break;
                }
                if ( LogConfig.isDebug() ) {
                    Log.i( ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}) + errorCode + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + messageError );
                }
                if ( callback != null ) callback.invoke(false, (messageError != null) ? messageError : "");
            }
        } );
    }


    /**
     * Returns the live map, so puts made through it are seen by checkCoin and formatRemaining.
     */
    public static final ConcurrentHashMap getCache() {
        return CoinViewModel2.cache;
    }

    public String formatRemaining( boolean isLocale) {
        String supaNo = AppEnv.INSTANCE.refreshObservable();
        if ( supaNo != null && supaNo.length() != 0 ) {
            // The null check below also covers an entry removed between containsKey and get.
            if ( !cache.containsKey( supaNo ) ) return "";
            long currentTimeMillis = System.currentTimeMillis();
            final CacheEntry cacheEntry = cache.get( supaNo );
            if ( cacheEntry == null ) return "";
            // End time 0 shows nothing; an end time equal to now still passes, since only a later
            // current time is rejected.
            if (cacheEntry.getEndTime()==0) return "";
            if ( currentTimeMillis > cacheEntry.getEndTime() ) return "";

            // isLocale true returns the formatted end time alone; false prefixes the R.string.fh
            // text.
            if (isLocale) return TimeUtils.millis2String(cacheEntry.getEndTime(), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            else return Intrinsics.stringPlus(StringUtils.getString(R.string.fh),TimeUtils.millis2String(cacheEntry.getEndTime(), ByteTextHelper.toText(new byte[]{}, new byte[]{})));
        }
        return "";
    }

    /**
     * The first value is true when an entry exists and now is not past its end time; the second is
     * true when that entry's type also equals a ByteTextHelper text. An end time an hour ahead
     * with a matching type gives (true, true).
     */
    public Pair<Boolean,Boolean> checkCoin() {
        String supaNo = AppEnv.INSTANCE.refreshObservable();
        if ( supaNo == null || supaNo.length() == 0 ) {
            return new Pair(false,false);
        }
        if ( !cache.containsKey( supaNo ) ) return new Pair(false,false);
        long currentTimeMillis = System.currentTimeMillis();
        final CacheEntry cacheEntry = cache.get( supaNo );
        if ( cacheEntry == null ) return new Pair(false,false);
        if ( currentTimeMillis > cacheEntry.getEndTime() ) return new Pair(false,false);
        return new Pair(true,Intrinsics.areEqual(cacheEntry.getType(),ByteTextHelper.toText(new byte[]{}, new byte[]{})));
    }


    /**
     * Synchronized on the instance, so two callers cannot load preferences into the map at once.
     */
    public  synchronized void refreshCache() {
        if ( LogConfig.isDebug() ) {
            Log.i( TAG, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }

        // Skipped when anything is cached, so entries added by CoinViewModel2$2 are not replaced
        // by stored ones.
        if (cache.isEmpty()) {
            ReaderPrefsStore prefsHelper = ReaderPrefsStore.INSTANCE;
            try {
                Result.Companion companion = Result.Companion;
                String cacheData = prefsHelper.putString(cacheKey, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                Gson gson =new Gson();
                ArrayList<CacheEntry> cacheEntries=new ArrayList<>();
                Object parseResult;

                try {
                    Result.Companion companion2 = Result.Companion;
                    // Text that is not a JSON array decodes nothing; a failing element keeps the
                    // entries decoded before it.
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
                if ( throwable != null ) {
                    if ( LogConfig.isDebug() ) {
                        Log.i( ByteTextHelper.toText(new byte[]{}, new byte[]{}), Intrinsics.stringPlus( ByteTextHelper.toText(new byte[]{}, new byte[]{}), throwable.getMessage()  ) );
                    }
                }
                for (CacheEntry entry:cacheEntries){
                    // A later entry with the same supaNo replaces an earlier one; a null supaNo
                    // makes put throw, and the outer catch ends the load there.
                    cache.put(entry.getSupaNo(), entry);
                }
                KotlinResults.constructor_impl(Unit.INSTANCE);
            } catch ( Throwable e ) {
                Result.Companion companion = Result.Companion;
                KotlinResults.constructor_impl(ResultKt.createFailure(e));
            }
        }

        // Runs on every call, whether or not preferences were read, so each refresh subscribes the
        // same callback again.
        EquityStore.Companion.getInstance().getEquities().subscribe(CoinViewModel2$2.INSTANCE);

    }

}
