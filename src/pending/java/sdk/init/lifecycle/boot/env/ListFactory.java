package sdk.init.lifecycle.boot.env;

import java.util.ArrayList;
import java.util.List;

import KeyStrings.coroutines.CoroutineIntrinsics.Callback2;
import KeyStrings.coroutines.CoroutineIntrinsics.NovelApi;
import KeyStrings.coroutines.Continuation.LambdaBase;
import KeyStrings.Unit;

public final class ListFactory extends LambdaBase<List<Callback2<? super sdk.lifecycle.modules.AttributionInfo, ? extends Unit>>> implements NovelApi<List<Callback2<? super sdk.lifecycle.modules.AttributionInfo, ? extends Unit>>> {

    public static final ListFactory baseUrl = new ListFactory();

    @Override
    public final List<Callback2<? super sdk.lifecycle.modules.AttributionInfo, ? extends Unit>> invoke() {
        return new ArrayList<>();
    }

    public ListFactory() {
        super(0);
    }
}
