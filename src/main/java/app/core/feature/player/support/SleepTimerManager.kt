package app.core.feature.player.support

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.feature.player.service.PlayerManager
import java.util.Locale

/** The sleep timer: counts down the seconds left (-1 when off) and pauses the player at the end. */
class SleepTimerManager private constructor() {
    private val remaining = MutableLiveData(-1L)
    private var timer: CountDownTimer? = null

    fun remainingTime(): LiveData<Long> = remaining

    fun start(seconds: Long) {
        timer?.cancel()
        remaining.value = seconds
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remaining.value = (millisUntilFinished + 999) / 1000
            }

            override fun onFinish() {
                remaining.value = -1L
                PlayerManager.pause()
            }
        }.start()
    }

    fun format(seconds: Long): String =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)

    companion object {
        private val instance = SleepTimerManager()

        @JvmStatic
        fun getInstance(): SleepTimerManager = instance
    }
}
