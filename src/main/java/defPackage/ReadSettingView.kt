package defPackage

/** The reader settings' contract with the reader screen (the settings panel is app/ui/dialog/prefetch/AppStrings). */
interface ReadSettingView {
    interface Callback {
        /** The text style or background changed; [reload] lays the chapter out again. */
        fun onThemeChanged(reload: Boolean)
    }
}
