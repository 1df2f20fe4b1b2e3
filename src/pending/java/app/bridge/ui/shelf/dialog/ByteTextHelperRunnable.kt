/*
 * Calls getInstallDays on its owner, then reload, in that order.
 */
package app.bridge.ui.shelf.dialog

class ByteTextHelperRunnable(private val owner: ByteTextHelper) : Runnable {
    override fun run() {
        owner.getInstallDays()
        owner.reload()
    }
}
