package app.core.reader.menu

import app.core.reader.book.ReadBookManager
import app.core.reader.databinding.ReadMenuBinding
import defPackage.ReadMenuView

/** Fills the reader's menu with the book and hands its buttons to the reader screen. */
class ReadMenuController(private val binding: ReadMenuBinding) {

    fun init() {
        binding.title.text = ReadBookManager.book?.title ?: ""
    }

    fun attach(callback: ReadMenuView.Callback) {
        binding.back.setOnClickListener { callback.close() }
        binding.directory.setOnClickListener {
            callback.hideMenu()
            callback.openDirectory()
        }
        binding.report.setOnClickListener {
            callback.hideMenu()
            callback.openChapterReport()
        }
        binding.share.setOnClickListener {
            callback.hideMenu()
            callback.openBookShare()
        }
        binding.comment.setOnClickListener {
            callback.hideMenu()
            callback.openComments()
        }
    }
}
