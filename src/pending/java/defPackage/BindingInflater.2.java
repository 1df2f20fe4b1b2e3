package defPackage;

import android.view.LayoutInflater;

import app.bridge.base.databinding.ActivityCoinBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.ui.dialog.ByteTextHelper;

// Function reference to the binding's inflate method, handed to the base activity.
public final class BindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityCoinBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    @Override
    public final ActivityCoinBinding invoke(LayoutInflater inflater) {
        return ActivityCoinBinding.inflate(inflater);
    }

    public BindingInflater() {
        super(1, ActivityCoinBinding.class, ByteTextHelper.decode(new byte[]{}, new byte[]{}), ByteTextHelper.decode(new byte[]{}, new byte[]{}), 0);
    }
}
