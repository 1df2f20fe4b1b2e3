/*
 * Builds the reader screen's view binding by inflating ActivityReaderBinding from the given
 * LayoutInflater, as a plain function object.
 */
package defPackage

import android.view.LayoutInflater
import app.core.common.databinding.ActivityReaderBinding

/**
 * Inflates an [ActivityReaderBinding] with the given inflater.
 */
object ViewBindingFactory : (LayoutInflater) -> ActivityReaderBinding {
    override operator fun invoke(inflater: LayoutInflater): ActivityReaderBinding =
        ActivityReaderBinding.inflate(inflater)
}
