/*
 * Supplies the held activity's ViewModelStore, read from the activity anew on every invoke.
 */
package defPackage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(@JvmField val activity: ComponentActivity) : Function0<ViewModelStore> {

    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
