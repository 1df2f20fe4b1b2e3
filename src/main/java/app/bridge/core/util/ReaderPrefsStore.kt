/*
 * Holds the preference key names and blocking typed read and write helpers over the DataStore
 * returned by getDataStore(AppUtils.app). Each setter runs a DataStore edit inside runBlocking, so
 * the caller waits until the write finishes. Each put method reads instead: it waits for the first
 * emitted snapshot, copies out the stored value or the given default, and returns it. Keys are
 * passed as plain strings and turned into typed DataStore keys on every call, so a name must be
 * used with the same type for writes and reads.
 */
package app.bridge.core.util

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * One shared instance, so every caller reads and writes the same DataStore.
 */
object ReaderPrefsStore {

    /**
     * Key names are raw strings, and the typed key is chosen by which helper receives them.
     */
    val lastReadTimeKey = "last_read_time"

    val searchHistoryKey = "key_search_history"

    val firstRechargeStateKey = "key_first_recharge_state"

    // 是否显示青少年模式弹窗
    val showYoungTipKey = "show_young_tip"

    // 阅读设置 自动解锁
    val readStyleAutoUnlockKey = "read_style_auto_unlock"

    //阅读设置 阅读背景
    val readStyleReadBackgroundKey = "read_style_read_background"

    // 阅读设置 点击方式提示
    val readStyleClickAreaGuideKey = "read_style_click_area_guide"

    // 阅读设置 字体大小
    val readStyleTextSizeKey = "read_style_text_size"

    // 阅读设置 翻页方式
    val readStyleTurnPageTypeKey = "read_style_turn_page_type"

    // 构建内置书籍解压
    val buildInBookUnzipKey = "key_build_in_book_unzip"

    // 记录阅读时长相关
    val readBookSavedDurationKey = "read_book_saved_duration"

    /**
     * These are plain names too, so their value type is set by the helpers callers pair them with.
     */
    val quitPaymentDetailsPageKey = "quit_payment_details_page"
    val quitReadPageCountKey = "quit_read_page_count"
    val quitReadPageRandomTimeKey = "quit_read_page_random_time"

    val logReaderPageFreeNumKey = "key_log_reader_page_free_num"
    val logReaderPageVipNumKey = "key_log_reader_page_vip_num"
    val logReaderChapterNumKey = "key_log_reader_chapter_num"

    // 判断阅读时长超过30分钟
    val readMoreThirtyMinuteKey = "toady_read_more_than_thirty_minute"

    // 判断邀请码是否兑换过
    val inviteCodeExchangeSuccessKey = "invite_code_exchange_success"

    // 书籍详情下载信息
    val bookDetailDownloadInfoKey = "book_detail_download_info"

    /**
     * Blocks the calling thread until the edit transaction completes, including on the main
     * thread.
     */
    fun setLongPreference(key: String, value: Long) = runBlocking {
        getDataStore(AppUtils.app).edit {
            it[longPreferencesKey(key)] = value
        }
    }

    /**
     * Despite its name this reads: e.g. putLong(lastReadTimeKey, 0L) returns 0 when nothing was
     * stored under that key.
     */
    fun putLong(key: String, default: Long) : Long {
        var retVal = default
        runBlocking {
            // first suspends until DataStore emits its current preferences snapshot.
            getDataStore(AppUtils.app).data.first { pref ->
                retVal = pref[longPreferencesKey(key)] ?: default
                // Returning true accepts the first snapshot, so first returns at once instead of
                // waiting for a later one.
                true
            }
        }
        return retVal
    }

    /**
     * Same blocking write as setLongPreference, but stores an Int.
     */
    fun setIntPreference(key: String, value: Int) = runBlocking {
        getDataStore(AppUtils.app).edit {
            it[intPreferencesKey(key)] = value
        }
    }

    /**
     * Reads an Int the same way as putLong and falls back to default when the key is missing.
     */
    fun putInt(key: String, default: Int) : Int {
        var retVal = default
        runBlocking {
            getDataStore(AppUtils.app).data.first { pref ->
                retVal = pref[intPreferencesKey(key)] ?: default
                true
            }
        }
        return retVal
    }

    fun setStringPreference(key: String, value: String) = runBlocking {
        getDataStore(AppUtils.app).edit {
            it[stringPreferencesKey(key)] = value
        }
    }

    /**
     * Reads a String, and default may be omitted.
     */
    fun putString(key: String, default: String = "") : String {
        var retVal = default
        runBlocking {
            getDataStore(AppUtils.app).data.first { pref ->
                retVal = pref[stringPreferencesKey(key)] ?: default
                true
            }
        }
        return retVal
    }

    fun setFloatPreference(key: String, value: Float) = runBlocking {
        getDataStore(AppUtils.app).edit {
            it[floatPreferencesKey(key)] = value
        }
    }

    /**
     * Reads a Float, returning default when no Float is stored under the key.
     */
    fun putFloat(key: String, default: Float) : Float {
        var retVal = default
        runBlocking {
            getDataStore(AppUtils.app).data.first { pref ->
                retVal = pref[floatPreferencesKey(key)] ?: default
                true
            }
        }
        return retVal
    }

    fun setBooleanPreference(key: String, value: Boolean) = runBlocking {
        getDataStore(AppUtils.app).edit {
            it[booleanPreferencesKey(key)] = value
        }
    }

    /**
     * A missing key yields default, which is false when it is omitted.
     */
    fun putBoolean(key: String, default: Boolean = false) : Boolean {
        var retVal = default
        runBlocking {
            getDataStore(AppUtils.app).data.first { pref ->
                retVal = pref[booleanPreferencesKey(key)] ?: default
                true
            }
        }
        return retVal
    }
}
