package app.ui.dialog.init

// The exception is ignored; the action is always called with true.
fun boolSuspendAction(action: (Boolean) -> Unit): suspend (Exception) -> Unit = {
    action(true)
}
