/*
 * Retry listener for the empty view that keeps a LoginCallback and an id and, in onRetry, calls
 * LoginCallback.reload, which runs loadData again with that id.
 */
package app.reader.home.tag.adapter;

import defPackage.EmptyStateView;

/* Loads the tag's books again when the user retries. */
public final class ReloadCallback implements EmptyStateView.OnRetryListener {
    public final LoginCallback fragment;
    public final int position;

    public ReloadCallback(LoginCallback fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onRetry() {
        LoginCallback.reload(fragment, position);
    }
}
