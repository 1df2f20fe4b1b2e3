/*
 * Reacts to a false result by showing the activity's loading state and, inside that call's block,
 * relabelling the purchase button; a true result leaves the UI untouched.
 */
package defPackage

import com.teltavik.fread.R

class NegativeResultHandler(private val activity: ReaderActivity2) : (Boolean) -> Unit {

    override fun invoke(isHyphen: Boolean) {
        onResultChanged(isHyphen)
    }

    fun onResultChanged(isHyphen: Boolean) {
        if (!isHyphen) {
            activity.emptyStateView.showLoadingState(activity.statusBarHost()) {
                activity.bindingOf.purchaseGoods.setText(activity.getString(R.string.a5))
                // The drawable goes in the top slot, so it sits above the label.
                activity.bindingOf.purchaseGoods.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    activity.getDrawable(R.drawable.jw),
                    null,
                    null
                )
            }
        }
    }
}
