package app.core.reader.unlock

import android.util.Log
import app.bridge.core.util.LogConfig

/** The chapters unlocked while reading, by book title and chapter id. */
object UnlockHistory {
    object Recorder {
        val records = ArrayList<Pair<String, Int>>()

        fun record(title: String, chapterId: Int) {
            records.add(Pair(title, chapterId))
            if (LogConfig.isEnabled()) {
                Log.i("UnlockHistory", "$title $chapterId")
            }
        }
    }
}
