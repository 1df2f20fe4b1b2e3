/*
 * Forwards a login listener's completion event straight to the bound input object's onCompleted
 * hook.
 */
package app.bridge.reader.settings.dialog

import app.bridge.reader.login.LoginCallback

class ActionCompletionCallback(
    private val fragment: CommentInputBinding
) : LoginCallback.Listener {

    override fun onComplete() {
        fragment.onCompleted()
    }
}
