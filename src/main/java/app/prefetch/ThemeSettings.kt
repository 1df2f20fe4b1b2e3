package app.prefetch

import com.teltavik.fread.R

/** The reader's colours by theme; one light theme stands in the build. */
object ThemeSettings {
    /** The background of the contents' header. */
    fun getNightModeColor(): Int = R.color.reader_dir_background
}
