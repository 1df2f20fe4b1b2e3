package defPackage;

import android.view.LayoutInflater;

import com.teltavik.fread.databinding.CallbackBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.ui.dialog.ByteTextHelper;

public final class BindingFactory extends FunctionReferenceImpl implements Function1<LayoutInflater, CallbackBinding> {
        public static final BindingFactory INSTANCE = new BindingFactory();

        public BindingFactory() {
            super(1, CallbackBinding.class, ByteTextHelper.decode(new byte[]{}, new byte[]{}), ByteTextHelper.decode(new byte[]{}, new byte[]{}), 0);
        }

        @Override
        public final CallbackBinding invoke(LayoutInflater layoutInflater) {
            return CallbackBinding.inflate(layoutInflater);
        }
    }
