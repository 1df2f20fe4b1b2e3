/*
 * Exposes the binding's inflate function as a value, so invoking this object hands callers a ready
 * inflater.
 */
package app.ui.dialog.apputils.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.reader.ui.binding.CoinViewModel2

// Supplies the inflate function of the binding
internal object CoinViewFactory : () -> ((LayoutInflater, ViewGroup?, Boolean) -> CoinViewModel2) {
    override fun invoke(): (LayoutInflater, ViewGroup?, Boolean) -> CoinViewModel2 = CoinViewModel2::inflate
}
