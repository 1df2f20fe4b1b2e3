package defPackage;

import android.view.LayoutInflater;

import com.reader.app.databinding.ActivityCoinObtainRecordBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.ui.dialog.ByteTextHelper;

public final class CoinObtainRecordActivity$1 extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityCoinObtainRecordBinding> {
    public static final CoinObtainRecordActivity$1 INSTANCE = new CoinObtainRecordActivity$1();
    
    public CoinObtainRecordActivity$1() {
        super(1, ActivityCoinObtainRecordBinding.class, ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                ByteTextHelper.decode(new byte[]{}, new byte[]{}), 0);
    }
    
    @Override
    public final ActivityCoinObtainRecordBinding invoke(LayoutInflater layoutInflater) {
        return ActivityCoinObtainRecordBinding.inflate(layoutInflater);
    }
}
