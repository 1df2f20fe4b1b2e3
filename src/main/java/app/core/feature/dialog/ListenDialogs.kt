package app.core.feature.dialog

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltavik.fread.R
import com.teltavik.reader.read.model.ReadInitModel

/** The book's chapters; a click plays that chapter. */
class ChapterListDialog(
    context: Context,
    model: ReadInitModel?,
    owner: LifecycleOwner,
    onChapter: (Int) -> Unit
) : BottomSheetDialog(context) {
    init {
        setContentView(R.layout.listen_list)
        val list = findViewById<ListView>(R.id.listen_list)!!
        val titles = model?.dirItems.orEmpty().map { it.chapterTitle }
        list.adapter = ArrayAdapter(context, R.layout.listen_list_item, titles)
        list.setOnItemClickListener { _, _, position, _ ->
            onChapter(position)
            dismiss()
        }
    }
}

/** A voice of the reading: the value handed to the player and the name shown. */
enum class VoiceOption(val voice: String, val nameRes: Int) {
    FEMALE("female", R.string.mi),
    STANDARD("standard", R.string.mg),
    CHILD("child", R.string.mj),
    MALE("male", R.string.mh)
}

/** The voices to listen with; a click picks one. */
class VoiceDialog(context: Context, onVoice: (VoiceOption) -> Unit) : BottomSheetDialog(context) {
    init {
        setContentView(R.layout.listen_list)
        val list = findViewById<ListView>(R.id.listen_list)!!
        val options = VoiceOption.values()
        list.adapter = ArrayAdapter(context, R.layout.listen_list_item, options.map { context.getString(it.nameRes) })
        list.setOnItemClickListener { _, _, position, _ ->
            onVoice(options[position])
            dismiss()
        }
    }
}
