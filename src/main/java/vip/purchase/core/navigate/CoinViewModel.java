/*
 * Provides a base activity that wraps a ViewBinding. onCreate runs a fixed sequence of steps. It
 * may block screenshots, then inflates the binding through the subclass, sets its root as the
 * content view, and calls setupViews and then bindContent. Subclasses supply these three abstract
 * methods and get the binding back through getBinding().
 */
package vip.purchase.core.navigate;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.browser.chrome.AnnotationDao;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base Activity class
 * Handles common initialization logic
 */
public abstract class CoinViewModel<T extends ViewBinding> extends AppCompatActivity {
    /**
     * Null until onCreate assigns the result of inflateBinding.
     */
    public T binding;

/**

 * Initialize view
 */
public abstract void setupViews(Bundle savedInstanceState);


/**

 * Bind content to the views
 */
public abstract void bindContent(T binding, Bundle savedInstanceState);


/**

 * Inflate the binding
 */
public abstract T inflateBinding(LayoutInflater inflater);


@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // FLAG_SECURE is added only when AnnotationDao reports that screenshots are not allowed.
    if (!AnnotationDao.Companion.getInstance().allowScreenshot()) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE); // Prevent screenshots
    }
    // Initialize ViewBinding
    binding = inflateBinding(getLayoutInflater());
    // Fails here, before setContentView, if inflateBinding returned null.
    Intrinsics.checkNotNull(binding);
    setContentView(binding.getRoot()); // Set final layout
    setupViews(savedInstanceState);     // Setup views
    bindContent(getBinding(), savedInstanceState); // Bind data
    onContentReady();                   // Notify ready
    // On every API level except 26, the requested orientation is reset to unspecified. On 26 it is
    // left unchanged.
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
}

public final void onContentReady() {
}

/**
 * Throws if it is called before onCreate has inflated the binding.
 */
public final T getBinding() {
    Intrinsics.checkNotNull(binding);
    return Objects.requireNonNull(binding);
}
}
