package defPackage;

import android.view.LayoutInflater;

import app.bridge.base.StringDecoder;
import app.bridge.base.databinding.ActivityCoinBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to the binding's inflate method, handed to the base activity.
public final class BindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityCoinBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    @Override
    public final ActivityCoinBinding invoke(LayoutInflater inflater) {
        return ActivityCoinBinding.inflate(inflater);
    }

    public BindingInflater() {
        super(1, ActivityCoinBinding.class, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }
}
