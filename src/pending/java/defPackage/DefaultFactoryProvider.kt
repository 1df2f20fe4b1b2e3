/*
 * Reads the activity's default ViewModel factory only when the lambda is invoked, so each call
 * looks it up from the activity at that moment rather than at construction.
 */
package defPackage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * Supplies the default [ViewModelProvider.Factory] of [activity].
 */
internal class DefaultFactoryProvider(val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val theDefaultFactory = activity.defaultViewModelProviderFactory
        return theDefaultFactory
    }
}
