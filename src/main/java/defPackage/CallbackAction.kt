/*
 * Forwards retry requests from the empty-state view to the reader activity's reload.
 */
package defPackage

class CallbackAction(private val activity: ReaderActivity2) : EmptyStateView.OnRetryListener {

    override fun onRetry() {
        activity.retryLoad()
    }
}
