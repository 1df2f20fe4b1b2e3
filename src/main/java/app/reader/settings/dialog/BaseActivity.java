/*
 * Base class for activities whose layout comes from a view-binding inflater function that the
 * subclass passes to the constructor. onCreate inflates the binding, sets its root as the content
 * view and then calls initView, so subclasses can use getBinding inside initView. The content
 * setup and the super calls in onStart and onDestroy run inside try/catch blocks that catch any
 * Throwable and wrap it in a Result. onDestroy ends by unregistering the optional receiver.
 */
package app.reader.settings.dialog;

import app.util.KotlinResults;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import kotlin.Result;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public abstract class BaseActivity<VB extends ViewBinding, VM extends ViewModel> extends AppCompatActivity {

    /**
     * Called once in onCreate with the activity's LayoutInflater; its result becomes the binding.
     */
    public final Function1<LayoutInflater, VB> inflater;
    private ViewBinding binding;
    /**
     * onDestroy unregisters this receiver, but only when it is non-null.
     */
    public ActionReceiver receiver;

    public BaseActivity(Function1<? super LayoutInflater, ? extends VB> inflater) {
        this.inflater = (Function1<LayoutInflater, VB>) inflater;
    }

    public abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned before setContentView and initView run, because both read
        // it through getBinding.
        binding = inflater.invoke(getLayoutInflater());
        // A Throwable from setContentView is caught here, so initView still runs.
        try {
            Result.Companion companion = Result.Companion;
            setContentView(getBinding().getRoot());
            KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(th));
        }
        initView();
    }

    @Override
    public void onDestroy() {
        try {
            Result.Companion companion = Result.Companion;
            super.onDestroy();
            KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(th));
        }
        // Runs after super.onDestroy even if that call threw, because the failure is caught above.
        unregisterActionReceiver();
    }

    @Override
    public void onStart() {
        try {
            Result.Companion companion = Result.Companion;
            super.onStart();
            KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(th));
        }
    }

    /**
     * A null receiver is skipped. An exception from unregisterReceiver, such as for a receiver
     * that was never registered, is caught rather than propagated.
     */
    public final void unregisterActionReceiver() {
        try {
            Result.Companion companion = Result.Companion;
            ActionReceiver temp = receiver;
            Unit result;
            if (temp == null) {
                result = null;
            } else {
                unregisterReceiver(temp);
                result = Unit.INSTANCE;
            }
            KotlinResults.constructor_impl(result);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(th));
        }
    }

    /**
     * Throws NullPointerException when called before onCreate has assigned the binding; the cast
     * to VB is unchecked.
     */
    public final VB getBinding() {
        ViewBinding vb = this.binding;
        if (vb != null) {
            return (VB) vb;
        }
        throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    public final class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
