package base

import app.prefetch.ThemeSettings
import com.teltavik.fread.R

/** The reader's colours for what lies around the page: the state view and the table of contents. */
object ReadTheme {
    fun stateBackground(): Int = R.color.reader_page_background

    fun directoryBackground(): Int = ThemeSettings.getNightModeColor()

    /** Chapters are laid out again for a new user: what is paid for may differ. */
    fun reloadOnUserChange(): Boolean = true
}
