/*
 * Adapts ActivityCoinBinding.inflate to a one-argument Kotlin function, shared as one stateless
 * INSTANCE that CoinActivity gives to its base class.
 */
package defPackage;

import android.view.LayoutInflater;

import app.ui.binding.ActivityCoinBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.ui.dialog.ByteTextHelper;

// Function reference to the binding's inflate method, handed to the base activity.
public final class CoinBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final CoinBindingInflater INSTANCE = new CoinBindingInflater();

    @Override
    public final ActivityCoinBinding invoke(Object inflater) {
        // The argument is cast to LayoutInflater, so any other type throws ClassCastException.
        return ActivityCoinBinding.inflate((LayoutInflater) inflater);
    }

    public CoinBindingInflater() {
        // Gives the reference arity 1, its owner class, the function's name and signature, and
        // flags 0.
        super(1, ActivityCoinBinding.class, ByteTextHelper.decode(new byte[]{}, new byte[]{}), ByteTextHelper.decode(new byte[]{}, new byte[]{}), 0);
    }
}
