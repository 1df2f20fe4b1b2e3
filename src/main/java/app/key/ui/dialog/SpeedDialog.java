/*
 * Lets the user pick a playback speed on a bottom-sheet seek bar, where the value is 0.5 +
 * progress * 0.1. On construction it inflates the layout, clears the sheet background and seeds
 * the bar from PlayerManager's current speed. Each change goes through updateProgress. That method
 * rounds the value, refreshes the bar label and the text under it, writes a float preference and
 * calls onChanged. Only calls marked as from the user, made when a drag ends or by the reset
 * button, also push the speed to PlayerManager, so playback is left alone while the thumb moves.
 */
package app.key.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teltavik.fread.R;

import app.bridge.core.util.LogConfig;
import app.bridge.core.util.ReaderPrefsStore;
import app.bridge.core.util.ViewUtils;
import app.ui.binding.SeekBarItemBinding;
import app.core.feature.player.service.PlayerManager;
import app.monitor.lifecycle.report.AttributionInfo;
import app.bridge.core.util.CacheLoader;
import app.monitor.lifecycle.report.AppEnv;
import app.monitor.lifecycle.report.TextAppender;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;
import app.ui.dialog.ByteTextHelper;

/**
 * 底部对话框：通过 SeekBar 调整数值。
 *
 * 主要功能：
 *  - 通过 SeekBar 调整进度，并同步更新预览文本
 *  - 保存最新数值到偏好并回调上层
 *  - 拖动结束或重置时，根据当前播放状态同步数值
 */
public final class SpeedDialog extends BottomSheetDialog {

    /**
     * 数值变更回调。
     */
    public Function1<? super Float, Unit> onChanged;

    /**
     * ViewBinding 延迟初始化。
     */
    public final Lazy<SeekBarItemBinding> binding$delegate = LazyKt.lazy(new BindingFactory());

    /**
     * 当前数值（= 进度 * 0.1 + 0.5，保留1位小数）。
     */
    public float currentValue = 1.0F;

    /**
     * Supplies the lazy binding by inflating with the dialog's own layout inflater. The first
     * getBinding call, in the constructor, triggers it.
     */
    final class BindingFactory extends Lambda<SeekBarItemBinding> implements Function0<SeekBarItemBinding> {
        @Override
        public final SeekBarItemBinding invoke() {
            return SeekBarItemBinding.inflate(getLayoutInflater());
        }

        BindingFactory() {
            super(0);
        }
    }

    public SpeedDialog(Context context, Function1<? super Float, Unit> block) {
        super(context);
        this.onChanged = block;


        // The bottom sheet container is looked up only after setContentView, because the dialog
        // places the content inside that container when content is set.
        setContentView(getBinding().getRoot());

        // 设置背景透明
        Window window = getWindow();
        if (window != null) {
            View bottomSheet = window.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        }

        // Runs last so the binding and callback are already in place when the initial progress
        // reaches updateProgress.
        setupSeekBar();
    }

    /**
     * 供内部类调用的 updateProgress 访问器。
     */
    public static final void access$updateProgress(SpeedDialog dialog, int progress, boolean fromUser) {
        dialog.updateProgress(progress, fromUser);
    }

    /**
     * updateProgress 的默认参数版本：未指定 fromUser 时取 false。
     */
    public static void updateProgress$default(SpeedDialog dialog, int progress, boolean fromUser, int mask, Object marker) {
        // Bit 2 of the mask stands for fromUser, and when it is set fromUser becomes false
        // whatever was passed. Every call in this class passes mask 2.
        dialog.updateProgress(progress, (mask & 2) != 0 ? false : fromUser);
    }



    /**
     * 配置 SeekBar 与按钮事件，并根据偏好初始化进度。
     */
    public final void setupSeekBar() {
        getBinding().seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The listener's own fromUser flag is ignored. Drag steps refresh text, preference
                // and callback but leave the player alone until the touch ends.
                updateProgress$default(SpeedDialog.this, progress, false, 2, null);
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                SpeedDialog dialog = SpeedDialog.this;
                // Re-reads the final progress and sends it as from the user, which is the point
                // where the player speed is applied.
                access$updateProgress(dialog, dialog.getBinding().seekBar.getProgress(), true);
            }
        });

        // 初始化进度（根据已保存的值）
        currentValue = PlayerManager.INSTANCE.getSpeed();
        // 反算进度：数值 = 0.5 + progress * 0.1
        float computedProgress = (currentValue - 0.5f) * 10f;
        // A stored speed below 0.5 would give negative progress, so it falls back to step 5, which
        // is 1.0. The int cast truncates; for example, a speed of 1.5 gives (1.5 - 0.5) * 10 = 10.
        if (computedProgress < 0f) computedProgress = 5f;
        getBinding().seekBar.setProgress((int) computedProgress);
        // Called explicitly because setProgress does not notify the listener when the progress is
        // unchanged. Without this, the label and text would stay empty.
        updateProgress$default(this, getBinding().seekBar.getProgress(), false, 2, null);

        setOnDismissListener(SpeedDialog::onDialogDismissed);

        ViewUtils.setDebouncedClickListenerDefaults(getBinding().secondText, 0L, new Function1<View, Unit>() {

            @Override public Unit invoke(View view) {
                // 恢复默认进度
                getBinding().seekBar.setProgress(5);
                // Resets to step 5, so 0.5 + 5 * 0.1 = 1.0. It is marked as from the user so the
                // player takes the new speed at once.
                access$updateProgress(SpeedDialog.this, 5, true);
                return Unit.INSTANCE;
            }
        }, 1, null);
    }


    /**
     * 更新数值并同步到 UI、偏好、回调以及播放状态。
     *
     */
    public final void updateProgress(int progress, boolean fromUser) {
        if (LogConfig.isDebug())Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}), ByteTextHelper.decode(new byte[]{}, new byte[]{})+ progress + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + fromUser);
        // 数值 = 0.5 + progress * 0.1 （保留一位小数）
        currentValue = 0.5f + progress * 0.1f;
        // Rounding to one decimal removes float noise. Progress 7 gives a value close to 1.2,
        // times 10 rounds to 12, divided by 10 is 1.2, so the label reads "1.2".
        currentValue = MathKt.roundToInt(currentValue * 10) / 10f;
        if (LogConfig.isDebug())Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}), ByteTextHelper.decode(new byte[]{}, new byte[]{}) + currentValue + "}");

        // 更新数字预览
        String secondsText = String.valueOf(currentValue);
        getBinding().seekBar.setProgressText(secondsText);

        // 刷新提示文本
        String displayText = Intrinsics.stringPlus(secondsText, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        // SpeedText builds the text under the bar from a label resource and the value, with the
        // value drawn in its own colour.
        AttributionInfo.bind(getBinding().firstText, new SpeedText(displayText));


        // 持久化偏好（覆盖旧值）
        ReaderPrefsStore.INSTANCE.setFloatPreference(ByteTextHelper.decode(new byte[]{}, new byte[]{}), Float.parseFloat(secondsText));
        // Runs on every update, including each drag step and the initial setup, so the callback
        // receives intermediate values too.
        onChanged.invoke(Float.parseFloat(secondsText));

        // 拖动结束或重置时同步
        if (fromUser) {
            boolean playing = PlayerManager.INSTANCE.isPlaying();
            if (LogConfig.isDebug())Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}), ByteTextHelper.decode(new byte[]{}, new byte[]{}) + playing + "}");
            // Playback is paused around setSpeed and resumed only if it was playing. Otherwise
            // pause keeps a stopped player stopped.
            if (playing) PlayerManager.INSTANCE.pause();
            PlayerManager.INSTANCE.setSpeed(currentValue);
            if (playing) PlayerManager.INSTANCE.resume(); else PlayerManager.INSTANCE.pause();
        }
    }

    /**
     * 延迟获取 ViewBinding。
     */
    public final SeekBarItemBinding getBinding() {
        // The first call inflates the layout, and later calls return the same binding.
        return (SeekBarItemBinding) binding$delegate.getValue();
    }

    public static final void onDialogDismissed(DialogInterface it) {
    }

    /** The label and the value, in the value's colour, of the text under the bar. */
    public static final class SpeedText extends Lambda<Unit> implements Function1<TextAppender, Unit> {
        public final String $secondsText;

        public SpeedText(String secondsText) {
            super(1);
            this.$secondsText = secondsText;
        }

        public final void onInvoke(TextAppender $this$appendText) {
            String format = Intrinsics.stringPlus(CacheLoader.getFormattedString(R.string.m0), " ");
            // The label goes in with default styling, and only the value gets a colour.
            TextAppender.Defaults.append$default($this$appendText, format, null, 2, null);
            $this$appendText.append(this.$secondsText, SpeedColor.INSTANCE);
        }
        @Override
        public Unit invoke(TextAppender p1) {
            onInvoke(p1);
            return Unit.INSTANCE;
        }
    }

    /** The colour of the value in the text under the bar. */
    public static final class SpeedColor extends Lambda<Unit> implements Function1<AppEnv, Unit> {
        /**
         * A single shared instance is enough because it holds no state.
         */
        public static final SpeedColor INSTANCE = new SpeedColor();

        public final void onInvoke(AppEnv $this$show) {
            $this$show.setColor(R.color.sw);
        }
        @Override public Unit invoke(AppEnv $this$show) {
            onInvoke($this$show);
            return Unit.INSTANCE;
        }

        public SpeedColor() {
            super(1);
        }
    }
}
