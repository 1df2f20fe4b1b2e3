package app.core.reader.book

import app.core.reader.book.page.PageFactory

/** The screen that hosts the page view: hands out the page engine and answers the page view's questions. */
interface PageHost {
    fun pageFactory(): PageFactory

    fun showMenu()

    fun isPageLocked(): Boolean

    fun isPageAnimating(): Boolean

    fun isBookLoaded(): Boolean
}
