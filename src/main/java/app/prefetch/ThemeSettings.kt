package app.prefetch

import app.ui.dialog.prefetch.AppStrings

/** The reader's colours by the background chosen in its settings (AppStrings keeps the choice). */
class ThemeSettings {
    companion object {
        /** The background of the contents. */
        fun getNightModeColor(): Int = AppStrings.INSTANCE.getRefreshColor()

        /** The chosen background: 0 paper, 1 night, 2 green. */
        fun getBackgroundIndex(): Int = AppStrings.INSTANCE.getRefreshValue()

        /** The page's colour under the chosen background. */
        fun getBrightnessColor(): Int = AppStrings.INSTANCE.getBaseUrlColor()

        /** Night on (background 1) or off (back to paper, 0), as the VIP page asks. */
        fun setNightModeEnabled(enabled: Boolean) = AppStrings.INSTANCE.setRefreshValue(if (enabled) 1 else 0)
    }
}
