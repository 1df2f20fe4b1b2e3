package app.reader.ui.file

import android.content.Context
import app.bridge.core.util.CacheLoader
import app.cache.holder.DatabaseHolder
import com.teltavik.fread.R
import com.teltavik.reader.bookshelf.bean.Author
import com.teltavik.reader.read.model.ChapterItem
import com.teltavik.reader.read.model.NovelDetailNet
import java.io.File

/**
 * Reads a local text file as a book: the text is split into chapters at their heading lines, each
 * chapter kept as a file of its own, and the book with its contents stored in Room as a book from
 * the server is, its chapters' addresses pointing at those files.
 */
object FileReader {

    /** A chapter heading: "第十二章 ...", "Chapter 12 ...", "Part IV ...". */
    private val heading = Regex("^\\s*(第[0-9零一二三四五六七八九十百千万两]+[章回节卷]|(chapter|part)\\s+[0-9ivxlcdm]+\\b).*$", RegexOption.IGNORE_CASE)

    /** The chapters of the file being read: title and text. */
    private var chapters: List<Pair<String, String>> = emptyList()

    /** The id the book read last is kept under. */
    var bookId: String? = null
        private set

    /** Reads [path]; [callback] gets true and the book's id, or false and why it failed. */
    fun readFile(context: Context, path: String, callback: (Boolean, String) -> Unit) {
        val file = File(path)
        if (!file.isFile || !file.canRead()) {
            callback(false, CacheLoader.getFormattedString(R.string.g5))
            return
        }
        val title = file.nameWithoutExtension
        chapters = split(file.readText(), title)
        if (chapters.isEmpty()) {
            callback(false, CacheLoader.getFormattedString(R.string.g5))
            return
        }
        val id = "local" + Integer.toHexString(file.absolutePath.hashCode())
        val dir = File(context.filesDir, "books/$id")
        dir.mkdirs()
        val items = chapters.mapIndexed { index, (name, text) ->
            val chapterFile = File(dir, "${index + 1}.txt")
            chapterFile.writeText(text)
            ChapterItem(id, index + 1, name, text.length, file.lastModified(), 0,
                chapterFile.toURI().toString(), 1, 1)
        }
        val detail = NovelDetailNet(
            bookId = id,
            title = title,
            chaptersCount = items.size,
            charactersCount = items.sumOf { it.chapterCharactersCount },
            author = Author(),
            chapters = items,
            version = 1,
        )
        val database = DatabaseHolder.getDatabase()
        database.bookDao.baseUrl(detail.toBookDetail())
        database.progressDao.insert(*items.map { it.toChapter(id, title) }.toTypedArray())
        bookId = id
        callback(true, id)
    }

    /** Lets go of the text read: the chapters stand in their files. */
    fun finish() {
        chapters = emptyList()
    }

    /** The chapters at their heading lines; text before the first heading, or a text without any, is one chapter named after the file. */
    private fun split(text: String, title: String): List<Pair<String, String>> {
        val result = ArrayList<Pair<String, String>>()
        var name = title
        val body = StringBuilder()
        for (line in text.lines()) {
            if (heading.matches(line)) {
                if (body.isNotBlank()) {
                    result.add(Pair(name, body.toString().trim()))
                }
                name = line.trim()
                body.setLength(0)
            } else {
                body.append(line).append('\n')
            }
        }
        if (body.isNotBlank() || result.isEmpty() && name != title) {
            result.add(Pair(name, body.toString().trim()))
        }
        return result
    }
}
