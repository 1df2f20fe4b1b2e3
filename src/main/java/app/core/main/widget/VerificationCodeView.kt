package app.core.main.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.bridge.core.util.AppUtils

/** The field for the SMS code: digits only; tells its listener of each change and when the code is complete. */
class VerificationCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    interface Listener {
        fun onChanged(verCode: CharSequence?, start: Int, before: Int, count: Int)

        fun onComplete(inputMessage: CharSequence)
    }

    private var listener: Listener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
    }

    fun setOnVerificationCodeChangedListener(listener: Listener) {
        this.listener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        val current = listener ?: return
        current.onChanged(text, start, lengthBefore, lengthAfter)
        if (text != null && text.length == CODE_LENGTH) current.onComplete(text)
    }

    /** Focuses the field and shows the keyboard, ready for the code. */
    fun findEquity() = AppUtils.showKeyboard(this)

    companion object {
        /** The sign-in service sends six-digit codes. */
        const val CODE_LENGTH = 6
    }
}
