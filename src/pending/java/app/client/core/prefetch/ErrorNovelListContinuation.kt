/*
 * Points an AppEnv at a new target id and refreshes its time, reloading its stored result if the
 * id changed. It then posts the label and id on a refresh bus, passes the object to the container
 * and may submit a pending request in mode 1. A null object returns at once.
 */
package app.client.core.prefetch

import android.util.Log
import app.client.bridge.core.AppGlobals
import app.client.bridge.core.DebugConfig
import app.ui.dialog.ByteTextHelper
import app.client.core.event.RefreshBus
import app.client.core.task.pending.PendingTasks
import app.client.core.ui.AppContainer
import app.client.core.ui.dialog.AppEnv

internal suspend fun errorNovelList(
    progressDialog: AppEnv?,
    targetId: Int,
    suppressInjectHint: Boolean
) {
    // A null dialog makes the whole call a no-op, so nothing is posted or submitted.
    if (progressDialog == null) {
        return
    }
    // isChanged must be taken before the assignment below overwrites the old id.
    val isChanged = progressDialog.id != targetId
    progressDialog.id = targetId

    progressDialog.refreshTime = AppUtils.launchMain()
    // The stored result is only looked up again when the id actually changed
    if (isChanged) {
        AppContainer.instance().records.loadDefault(
            progressDialog.label(),
            targetId
        )?.let {
            progressDialog.result = it.value
        }
    }

    if (DebugConfig.isDebug) {
        Log.i(
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) +
                    progressDialog.label() +
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + targetId
        )
    }
    // Posted even when the id is unchanged, so observers hear of every call.
    RefreshBus.getInstance(AppGlobals.get()).updates.postValue(
        progressDialog.label() to targetId
    )
    AppContainer.instance()
        .ensureAtLeastS()
        .runOnCodeReview(progressDialog)

    // Failures of the follow-up work are ignored
    runCatching {
        // Follow-up work runs when the id changed or the hint flag is set; with the same id and a
        // false flag it stops here.
        if (!suppressInjectHint && !isChanged) {
            return@runCatching
        }
        if (PendingTasks.check(progressDialog.label(), 1)) {
            PendingTasks.submit(progressDialog.toRequest(mode = 1), suppressInjectHint)
        }
    }
}
