/*
 * A view model that sends a coin setting and loads reading preferences, and exposes the outcomes
 * through two LiveData fields. postCoinState and loadPreferences each build one request block plus
 * handler blocks as local SuspendLambda classes and pass them to launchRequest from BaseViewModel.
 * updateCoins launches CoinUpdateBlock on its own. The local classes capture the view model, so
 * they write straight to SUCCESS_CODE and refreshObservable with postValue, which LiveData allows
 * from any thread. PostSuccessBlock chains into updateCoins after publishing the flag.
 */
package app.reader.settings.init;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.teltavik.reader.read.model.CoinBean;

import java.util.HashMap;

import app.ui.dialog.ByteTextHelper;
import app.reader.settings.dialog.BaseViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CoinViewModel2 extends BaseViewModel {
    /**
     * Set only by the blocks in loadPreferences: a Boolean decoded from the loaded gender, or
     * null.
     */
    public final MutableLiveData<Boolean> refreshObservable = new MutableLiveData<>();
    /**
     * Set only by the blocks in postCoinState: the enabled flag after a post, or null when the
     * request throws.
     */
    public final MutableLiveData<Boolean> SUCCESS_CODE = new MutableLiveData<>();

    public CoinViewModel2(Application application) {
        super(application);
    }

    /**
     * Sends the setting as a one-entry map with the flag encoded as 1 for enabled and 2 for
     * disabled, the same codes loadPreferences decodes. For example, postCoinState(false) puts 2.
     */
    public final void postCoinState(boolean enabled) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // A fresh map is built on each call, so the MapPostBlock that keeps this reference never
        // sees an entry from a later call.
        hashMap.put(ByteTextHelper.toText(new byte[0], new byte[0]), enabled ? 1 : 2);

        // Clears the success state when the request ends with an exception.
        final class ResetOnError extends SuspendLambda
                implements Function2<Exception, Continuation<? super Unit>, Object> {
            /**
             * Resume label. These handler blocks never suspend, so it stays 0, and any other value
             * throws.
             */
            public int baseUrl;

            public ResetOnError(Continuation<? super ResetOnError> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // The exception argument is ignored; only the fresh instance is used.
                return (Continuation<Unit>) (Continuation) new ResetOnError((Continuation) continuation);
            }

            @Override
            public final Object invoke(Exception e, Continuation<? super Unit> continuation) {
                // Each invocation runs on a new instance made by create, so the label check always
                // sees 0.
                return ((ResetOnError) (Object) create(e, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.baseUrl != 0) {
                    throw new IllegalStateException(ByteTextHelper.toText(new byte[0], new byte[0]));
                }
                ResultKt.throwOnFailure(obj);
                CoinViewModel2.this.getSUCCESS_CODE().postValue(null);
                return Unit.INSTANCE;
            }
        }

        // Has the same body as ResetOnError. launchRequest receives both as separate handler
        // arguments, and either one clears SUCCESS_CODE.
        final class ResetOnFailure extends SuspendLambda
                implements Function2<Exception, Continuation<? super Unit>, Object> {
            public int baseUrl;

            public ResetOnFailure(Continuation<? super ResetOnFailure> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new ResetOnFailure((Continuation) continuation);
            }

            @Override
            public final Object invoke(Exception e, Continuation<? super Unit> continuation) {
                return ((ResetOnFailure) (Object) create(e, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.baseUrl != 0) {
                    throw new IllegalStateException(ByteTextHelper.toText(new byte[0], new byte[0]));
                }
                ResultKt.throwOnFailure(obj);
                CoinViewModel2.this.getSUCCESS_CODE().postValue(null);
                return Unit.INSTANCE;
            }
        }

        // Publishes the posted state and then refreshes the coins.
        final class PostSuccessBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            public int baseUrl;

            public PostSuccessBlock(Continuation<? super PostSuccessBlock> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new PostSuccessBlock((Continuation) continuation);
            }

            /**
             * The value must be a non-null Boolean, because it is cast and then unboxed.
             */
            @Override
            public Object invoke(Object value, Object continuation) {
                return invokeWith((Boolean) value, (Continuation) continuation);
            }

            public final Object invokeWith(boolean value, Continuation<? super Unit> continuation) {
                // The received Boolean is boxed and passed to create, which drops it.
                // invokeSuspend publishes the captured enabled parameter instead.
                return ((PostSuccessBlock) (Object) create(Boolean.valueOf(value), continuation))
                        .invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.baseUrl != 0) {
                    throw new IllegalStateException(ByteTextHelper.toText(new byte[0], new byte[0]));
                }
                ResultKt.throwOnFailure(obj);
                CoinViewModel2.this.getSUCCESS_CODE().postValue(Boxing.boxBoolean(enabled));
                // Chains a CoinUpdateBlock request after every post that reaches this block.
                CoinViewModel2.this.updateCoins();
                return Unit.INSTANCE;
            }
        }

        // Arguments are passed as the request block, two exception handlers, a false flag and the
        // result block. Each instance is built with a null continuation, and invoke on any of them
        // runs a fresh copy made by create.
        launchRequest(new MapPostBlock(hashMap, null), new ResetOnError(null), new ResetOnFailure(null), false, new PostSuccessBlock(null));
    }

    /**
     * Loads reading preferences through PreferencesLoadBlock and turns them into a
     * refreshObservable value. Both exception handlers post null.
     */
    public final void loadPreferences() {
        // Clears the refresh state when loading ends with an exception.
        final class PreferencesErrorBlock extends SuspendLambda
                implements Function2<Exception, Continuation<? super Unit>, Object> {
            public int baseUrl;

            public PreferencesErrorBlock(Continuation<? super PreferencesErrorBlock> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new PreferencesErrorBlock((Continuation) continuation);
            }

            @Override
            public final Object invoke(Exception e, Continuation<? super Unit> continuation) {
                return ((PreferencesErrorBlock) (Object) create(e, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.baseUrl != 0) {
                    throw new IllegalStateException(ByteTextHelper.toText(new byte[0], new byte[0]));
                }
                ResultKt.throwOnFailure(obj);
                CoinViewModel2.this.getRefreshObservable().postValue(null);
                return Unit.INSTANCE;
            }
        }

        // Has the same body as PreferencesErrorBlock, and also clears refreshObservable.
        final class PreferencesFailureBlock extends SuspendLambda
                implements Function2<Exception, Continuation<? super Unit>, Object> {
            public int baseUrl;

            public PreferencesFailureBlock(Continuation<? super PreferencesFailureBlock> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new PreferencesFailureBlock((Continuation) continuation);
            }

            @Override
            public final Object invoke(Exception e, Continuation<? super Unit> continuation) {
                return ((PreferencesFailureBlock) (Object) create(e, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.baseUrl != 0) {
                    throw new IllegalStateException(ByteTextHelper.toText(new byte[0], new byte[0]));
                }
                ResultKt.throwOnFailure(obj);
                CoinViewModel2.this.getRefreshObservable().postValue(null);
                return Unit.INSTANCE;
            }
        }

        // Maps the loaded gender to the refresh state: 1 -> true, 2 -> false, anything else -> null.
        final class ApplyPreferencesBlock extends SuspendLambda
                implements Function2<CoinBean.ReadPreferences, Continuation<? super Unit>, Object> {
            /**
             * Holds the ReadPreferences to decode, set by create from the value passed to invoke.
             * It must be a non-null ReadPreferences, because invokeSuspend casts it and calls
             * getGender.
             */
            public Object preferences;
            public int baseUrl;

            public ApplyPreferencesBlock(Continuation<? super ApplyPreferencesBlock> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                ApplyPreferencesBlock block = new ApplyPreferencesBlock((Continuation) continuation);
                // Unlike the other handlers, create keeps its argument, because this block needs
                // the loaded data.
                block.preferences = value;
                return (Continuation<Unit>) (Continuation) block;
            }

            @Override
            public final Object invoke(CoinBean.ReadPreferences readPreferences, Continuation<? super Unit> continuation) {
                return ((ApplyPreferencesBlock) (Object) create(readPreferences, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.baseUrl != 0) {
                    throw new IllegalStateException(ByteTextHelper.toText(new byte[0], new byte[0]));
                }
                ResultKt.throwOnFailure(obj);
                // Example: a gender of 3 falls to the default branch and posts null. That is the
                // same value the exception handlers post, so observers cannot tell the two cases
                // apart.
                int gender = ((CoinBean.ReadPreferences) this.preferences).getGender();
                switch (gender) {
                    case 1:
                        CoinViewModel2.this.getRefreshObservable().postValue(Boxing.boxBoolean(true));
                        break;
                    case 2:
                        CoinViewModel2.this.getRefreshObservable().postValue(Boxing.boxBoolean(false));
                        break;
                    default:
                        CoinViewModel2.this.getRefreshObservable().postValue(null);
                        break;
                }
                return Unit.INSTANCE;
            }
        }

        // Uses the same argument layout as postCoinState. The request is PreferencesLoadBlock,
        // whose ReadPreferences result type matches what ApplyPreferencesBlock takes.
        launchRequest(new PreferencesLoadBlock(null), new PreferencesErrorBlock(null), new PreferencesFailureBlock(null), false, new ApplyPreferencesBlock(null));
    }

    public final MutableLiveData<Boolean> getRefreshObservable() {
        return refreshObservable;
    }

    public final void updateCoins() {
        // Only the request block is given and the three handler slots are null, so no LiveData in
        // this class reflects the outcome of the coin fetch.
        launchRequest(new CoinUpdateBlock(null), null, null, false, null);
    }

    public final MutableLiveData<Boolean> getSUCCESS_CODE() {
        return SUCCESS_CODE;
    }
}
