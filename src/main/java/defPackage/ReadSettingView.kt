package defPackage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.dialog.prefetch.AppStrings
import com.teltavik.fread.R

/**
 * The reader's settings panel in its menu: font size, background, page-turn style and auto-unlock,
 * each kept by [AppStrings]; a change is handed to the reader screen through [Callback].
 */
class ReadSettingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** What the settings ask of the reader screen. */
    interface Callback {
        /** The text style or background changed; [reload] lays the chapter out again. */
        fun onThemeChanged(reload: Boolean)
    }

    private val sizeText: TextView
    private val backgrounds: LinearLayout
    private val turnSlide: TextView
    private val turnNone: TextView
    private val autoUnlock: CheckBox

    init {
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.reader_menu_background))
        LayoutInflater.from(context).inflate(R.layout.reader_setting, this, true)
        sizeText = findViewById(R.id.reader_setting_size)!!
        backgrounds = findViewById(R.id.reader_setting_backgrounds)!!
        turnSlide = findViewById(R.id.reader_setting_turn_slide)!!
        turnNone = findViewById(R.id.reader_setting_turn_none)!!
        autoUnlock = findViewById(R.id.reader_setting_auto_unlock)!!
        findViewById<View>(R.id.reader_setting_smaller)!!.setOnClickListener { changeTextSize(-1) }
        findViewById<View>(R.id.reader_setting_larger)!!.setOnClickListener { changeTextSize(1) }
        AppStrings.NO_CODE.forEachIndexed { index, icon ->
            val swatch = ImageView(context)
            swatch.setImageResource(icon)
            swatch.setOnClickListener {
                AppStrings.INSTANCE.setRefreshValue(index)
                update()
                callback()?.onThemeChanged(false)
            }
            backgrounds.addView(swatch, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        turnSlide.setOnClickListener { setTurnType(TURN_SLIDE) }
        turnNone.setOnClickListener { setTurnType(TURN_NONE) }
        autoUnlock.setOnCheckedChangeListener { _, checked ->
            if (checked != AppStrings.INSTANCE.isUnknownError()) {
                AppStrings.INSTANCE.setUnknownErrorCode(checked)
            }
        }
        update()
    }

    private fun callback(): Callback? = context as? Callback

    private fun changeTextSize(step: Int) {
        val size = (AppStrings.INSTANCE.getBaseUrl() + step).coerceIn(MIN_TEXT_SIZE, MAX_TEXT_SIZE)
        if (size != AppStrings.INSTANCE.getBaseUrl()) {
            AppStrings.INSTANCE.setBaseUrl(size)
            update()
            callback()?.onThemeChanged(false)
        }
    }

    private fun setTurnType(type: Int) {
        AppStrings.INSTANCE.setSuccessCode(type)
        update()
    }

    /** Shows the stored choices: the size, the chosen background and page-turn style, the switch. */
    fun update() {
        sizeText.text = AppStrings.INSTANCE.getBaseUrl().toString()
        val background = AppStrings.INSTANCE.getRefreshValue()
        for (i in 1 until backgrounds.childCount) {
            backgrounds.getChildAt(i).alpha = if (i - 1 == background) 1f else 0.4f
        }
        val selected = ContextCompat.getColor(context, R.color.reader_setting_selected)
        val normal = ContextCompat.getColor(context, R.color.reader_menu_text)
        val turn = AppStrings.INSTANCE.getSuccessCode()
        turnSlide.setTextColor(if (turn == TURN_SLIDE) selected else normal)
        turnNone.setTextColor(if (turn == TURN_NONE) selected else normal)
        autoUnlock.isChecked = AppStrings.INSTANCE.isUnknownError()
    }

    companion object {
        /** Page-turn styles kept under the turn-page key: the next page slides in, or shows at once. */
        const val TURN_SLIDE = 0
        const val TURN_NONE = 1

        const val MIN_TEXT_SIZE = 12
        const val MAX_TEXT_SIZE = 40
    }
}
