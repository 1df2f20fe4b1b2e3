/*
 * Wraps an inflated empty-state layout in a FrameLayout and switches it between three looks:
 * loading (only the spinning action icon), default (icon, default text and the tappable title),
 * and message (caller's icon and text). Every state method sets the child visibilities through
 * `binding` and then starts or cancels the one shared `loadingAnimator`. The constructor reads
 * `autoShow`, then `initViews` inflates the layout, builds the animator and, when `autoShow` is
 * set, enters loading. A click on the title calls the retry listener first and then, if `autoShow`
 * is on, returns to loading.
 */
package defPackage;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.teltavik.fread.R;

import app.view.helper.ImageStateHelper;

import app.bridge.core.util.LogConfig;
import app.bridge.core.util.CacheLoader;
import app.ui.binding.EmptyStateBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.dialog.ByteTextHelper;

/**
 * 纯View实现的自定义EmptyStateView
 */
public final class EmptyStateView extends FrameLayout {
    /**
     * Null until `initViews` inflates the layout; every state method checks it before touching
     * children.
     */
    public EmptyStateBinding binding;
    /**
     * Rotation-style animator for the view `R.id.k9`; it repeats without end, so it must be
     * cancelled whenever loading ends or the view detaches.
     */
    public ObjectAnimator loadingAnimator;
    public OnRetryListener retryListener;
    /**
     * Overwritten in the constructor by styled attribute index 0, which defaults to true when
     * absent.
     */
    public boolean autoShow = true; // 是否自动显示加载状态

    // 带默认参数掩码的构造器
    public EmptyStateView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Each mask bit swaps in a default. With mask 4 (binary 100), bit 2 is clear so `attrs` is
        // kept, and bit 4 is set so `defStyleAttr` becomes 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    // 带默认样式的构造器
    public EmptyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray is recycled in `finally`, so it is released even if reading the attribute
        // throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DataEmptyViewStyle, defStyleAttr, 0);
        try {
            autoShow = a.getBoolean(0, true);
        } finally {
            a.recycle();
        }
        // Runs after `autoShow` is read, because `initViews` uses it to decide the initial state.
        initViews();
    }

    // XML构造器
    public EmptyStateView(Context context, AttributeSet attrs) {
        // Mask 4 keeps `attrs` and forces `defStyleAttr` to 0.
        this(context, attrs, 0, 4, null);
    }

    public final void initViews() {
        // 使用ViewBinding加载布局
        binding = EmptyStateBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // 设置点击监听器
        if (binding != null) {
            // The retry listener runs before `show()`, so the callback sees the view still in its
            // previous state.
            CacheLoader.setDebouncedClickListenerDefault(binding.title, v -> {
                if (LogConfig.isEnabled()) {
                    Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
                }
                if (retryListener != null) {
                    retryListener.onRetry();
                }
                // 如果autoShow为true，则显示加载状态
                if (autoShow) show();
            }, 0L, 2, null);
        }

        // 初始化加载动画
        View loadingIcon = findViewById(R.id.k9);
        // Sweeps 0 to 359 rather than 360, so the first and last frames of each loop are not the
        // same angle.
        loadingAnimator = ObjectAnimator.ofFloat(loadingIcon, ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0f, 359f);
        // A repeat count of -1 is `ValueAnimator.INFINITE`. One loop lasts 1000 ms at constant
        // speed because of the linear interpolator.
        if (loadingAnimator != null)
            loadingAnimator.setRepeatCount(-1);
        if (loadingAnimator != null)
            loadingAnimator.setDuration(1000);
        if (loadingAnimator != null)
            loadingAnimator.setInterpolator(new LinearInterpolator());

        // 根据autoShow参数决定初始状态
        if (autoShow) {
            // Must come after the animator is built; called earlier, `showLoadingState` would find
            // `loadingAnimator` null and no spinner would start.
            show();
        }
    }

    // 生命周期管理
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless animation so it does not keep running once the view leaves the window.
        if (loadingAnimator != null)
            loadingAnimator.cancel();
    }


// 公共方法 ================================================================

    /**
     * 显示加载状态
     */
    public final void show() {
        setVisibility(View.VISIBLE);
        showLoadingState();
    }

    public final void hide() {
        // GONE also frees the layout space, unlike the INVISIBLE used inside the state methods.
        setVisibility(View.GONE);
        if (binding != null) {
            binding.actionIcon.setVisibility(View.GONE);
        }
        if (loadingAnimator != null)
            loadingAnimator.cancel();
    }

    public static void showMessageDefault(EmptyStateView emptyStateView, String message, int icon, int mask, Object marker) {
        // Bit 2 of the mask swaps in `R.drawable.kg`: `showMessageDefault(v, "x", 5, 2, null)`
        // shows "x" with `kg` instead of icon 5.
        if ((mask & 2) != 0) {
            icon = R.drawable.kg;
        }
        emptyStateView.showMessage(message, icon);
    }

    /**
     * Uses `setIconAndText` for visibilities and to stop the spinner. It then sets the text again
     * and hands the icon to `ImageStateHelper.loadImage`.
     */
    public final void showMessage(String message, int icon) {
        setVisibility(View.VISIBLE);
        setIconAndText(message, icon);
        if (binding != null) {
            binding.message.setText(message);
            ImageStateHelper.loadImage(binding.icon, icon);
        }
    }

    public final void setRetryListener(OnRetryListener listener) {
        retryListener = listener;
        if (LogConfig.isEnabled()) {
            Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
        }
        // 只要显式设置监听器，就自动显示默认状态
        setVisibility(View.VISIBLE);
        // Switches to the default state even when `autoShow` put the view in loading, so a newly
        // attached listener always shows its tappable title.
        showDefaultState();
        if (binding != null) {
            if (LogConfig.isEnabled()) {
                Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
            }
        }
    }

    public final void setIconAndText(String text, int icon) {
        if (binding != null) {
            binding.icon.setImageResource(icon);
            binding.message.setText(text);
            binding.message.setVisibility(View.VISIBLE);
            binding.icon.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the title and spinner space, so the layout does not
            // shift between states.
            binding.title.setVisibility(View.INVISIBLE);
            binding.actionIcon.setVisibility(View.INVISIBLE);
        }
        if (loadingAnimator != null)
            loadingAnimator.cancel(); // 停止加载动画
    }

    public final void showDefaultState() {
        if (binding != null) {
            binding.icon.setImageResource(R.drawable.kv);
            binding.message.setText(getContext().getString(R.string.du));
            binding.icon.setVisibility(View.VISIBLE);
            binding.message.setVisibility(View.VISIBLE);
            // The title is the child that carries the debounced retry click, so only this state
            // leaves retry reachable.
            binding.title.setVisibility(View.VISIBLE);
            binding.actionIcon.setVisibility(View.INVISIBLE);
        }
        if (loadingAnimator != null)
            loadingAnimator.cancel(); // 停止加载动画
    }

    public final void showLoadingState() {
        if (binding != null) {
            binding.icon.setVisibility(View.INVISIBLE);
            binding.message.setVisibility(View.INVISIBLE);
            binding.title.setVisibility(View.INVISIBLE);
            binding.actionIcon.setVisibility(View.VISIBLE);
        }
        if (loadingAnimator != null) {
            ObjectAnimator objectAnimator = loadingAnimator;
            // Starting only when not running means repeated `show()` calls do not restart the spin
            // from 0 degrees.
            if (!(objectAnimator.isRunning())) {
                ObjectAnimator objectAnimator2 = loadingAnimator;
                objectAnimator2.start(); // 开始加载动画
            }
        }
    }

    // 回调接口
    public interface OnRetryListener {
        /**
         * Called from the title click, before the view goes back to loading.
         */
        void onRetry();
    }
}
