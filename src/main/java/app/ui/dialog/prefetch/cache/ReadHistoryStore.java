/*
 * Keeps a list of string keys as one JSON array in a single ReaderPrefsStore entry, stored under
 * the key from getBookDetailDownloadInfoKey. Each operation reads that text and parses it with
 * Gson into a String array, and add writes the grown list back. All methods are synchronized on
 * the shared INSTANCE, so one call's read and write never interleave with another call's.
 */
package app.ui.dialog.prefetch.cache;

import app.util.KotlinResults;

import androidx.annotation.WorkerThread;

import app.bridge.core.util.ReaderPrefsStore;
import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.collections.ArraysKt;

public final class ReadHistoryStore {
    public static final ReadHistoryStore INSTANCE;
    
    /**
     * Replaces the whole list at once with the text ByteTextHelper builds from two empty arrays.
     */
    @WorkerThread
    public final synchronized void clear() {
        ReaderPrefsStore.INSTANCE.setStringPreference(ReaderPrefsStore.INSTANCE.getBookDetailDownloadInfoKey(), ByteTextHelper.toText(new byte[] {  }, new byte[] {  }));
    }
    
    /**
     * Appends without checking for duplicates, so a key added twice is stored twice. If reading or
     * parsing throws, the Throwable is caught and nothing is written.
     */
    @WorkerThread
    public final synchronized void add(String key) {
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            java.lang.String history = ReaderPrefsStore.INSTANCE.putString(ReaderPrefsStore.INSTANCE.getBookDetailDownloadInfoKey(), ByteTextHelper.toText(new byte[] {  }, new byte[] { -26, -26 }));
            java.util.List historyList = ArraysKt.toMutableList((java.lang.String[])new com.google.gson.Gson().fromJson(history, java.lang.String[].class));
            historyList.add(key);
            ReaderPrefsStore.INSTANCE.setStringPreference(ReaderPrefsStore.INSTANCE.getBookDetailDownloadInfoKey(), new com.google.gson.Gson().toJson(historyList));
            KotlinResults.constructor_impl(history);
        }
        catch (java.lang.Throwable it) {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(it));
        }
    }
    
    /**
     * Compares key with equals against each stored element. Any Throwable while reading or parsing
     * makes this return false instead of propagating.
     */
    @WorkerThread
    public final synchronized boolean contains(String key) {
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            java.lang.String history = ReaderPrefsStore.INSTANCE.putString(ReaderPrefsStore.INSTANCE.getBookDetailDownloadInfoKey(), ByteTextHelper.toText(new byte[] {  }, new byte[] {  }));
            return ArraysKt.contains((java.lang.String[])new com.google.gson.Gson().fromJson(history, java.lang.String[].class), key);
        }
        catch (java.lang.Throwable it) {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(it));
            return false;
        }
    }
    
    static {
        ReadHistoryStore instance = new ReadHistoryStore();
        INSTANCE = instance;
    }
}
