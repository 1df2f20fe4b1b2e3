package defPackage;

import android.view.LayoutInflater;

import com.teltavik.fread.StringDecoder;
import com.teltavik.fread.databinding.CallbackBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BindingFactory extends FunctionReferenceImpl implements Function1<LayoutInflater, CallbackBinding> {
        public static final BindingFactory INSTANCE = new BindingFactory();

        public BindingFactory() {
            super(1, CallbackBinding.class, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }

        @Override
        public final CallbackBinding invoke(LayoutInflater layoutInflater) {
            return CallbackBinding.inflate(layoutInflater);
        }
    }
