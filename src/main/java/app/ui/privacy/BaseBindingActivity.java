package app.ui.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * Generic base for ViewBinding-driven activities.
 * The subclass only supplies inflateBinding() and onViewBound().
 */
public abstract class BaseBindingActivity<T extends ViewBinding> extends AppCompatActivity {

    public T binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        onViewBound(binding, savedInstanceState);
    }

    @NonNull
    public abstract T inflateBinding(@NonNull LayoutInflater inflater);

    /**
     * Called once the view is bound.
     */
    public abstract void onViewBound(@NonNull T binding, @Nullable Bundle savedInstanceState);

    /**
     * Optional hook run before super.onCreate() and inflation.
     */
    public void onPreCreate(@Nullable Bundle savedInstanceState) {
    }

    @NonNull
    public T getBinding() {
        return Objects.requireNonNull(binding);
    }
}
