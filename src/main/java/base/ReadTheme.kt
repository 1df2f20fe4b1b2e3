package base

import app.prefetch.ThemeSettings
import app.ui.dialog.prefetch.AppStrings

/** The reader's colours for what lies around the page: the state view and the table of contents. */
object ReadTheme {
    fun stateBackground(): Int = AppStrings.INSTANCE.getBaseUrlColor()

    fun directoryBackground(): Int = ThemeSettings.getNightModeColor()

    /** Chapters are laid out again for a new user: what is paid for may differ. */
    fun reloadOnUserChange(): Boolean = true
}
