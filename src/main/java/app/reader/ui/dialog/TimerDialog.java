/*
 * A bottom-sheet dialog lets the user pick a duration on two wheels, hours and minutes in
 * five-minute steps, and reports it in seconds. The constructor sets up a lazy layout binding,
 * makes it the content view, clears the sheet container's background, then calls setupWheels.
 * setupWheels fills both wheels, wires the cancel and confirm buttons, and adds listeners that
 * move the minute wheel off zero while hours are zero. Confirm passes the total in seconds to the
 * callback and then dismisses; cancel only dismisses.
 */
package app.reader.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teltavik.fread.R;

import defPackage.WheelView;

import java.util.ArrayList;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.ViewUtils;
import app.reader.ui.databinding.TimePickerBinding;
import app.reader.ui.widget.wheel.listener.OnWheelChangedListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimerDialog
extends BottomSheetDialog {
    /**
     * Receives the chosen duration in seconds; only the confirm button invokes it.
     */
    public final Function1<Long, Unit> callback;
    /**
     * Kotlin lazy: the first getValue inflates the layout, and later calls return that same
     * binding.
     */
    public final Lazy<TimePickerBinding> binding;

    public TimerDialog(Context context, Function1<? super Long, Unit> callback) {
        super(context);
        // The unchecked cast only narrows the wildcard type to match the field.
        this.callback = (Function1<Long, Unit>) callback;
        final class BindingInflater
        extends Lambda<TimePickerBinding>
        implements Function0<TimePickerBinding> {
            @Override
            public final TimePickerBinding invoke() {
                return TimePickerBinding.inflate(TimerDialog.this.getLayoutInflater());
            }

            public BindingInflater() {
                super(0);
            }
        }
        this.binding = LazyKt.lazy(new BindingInflater());
        // This first getBinding call triggers inflation, so it must come after the lazy is
        // assigned on the line above.
        this.setContentView(this.getBinding().getRoot());
        // Make the sheet container transparent so the layout's own background shows
        Window window = this.getWindow();
        View view;
        // If the window is null or has no Material sheet container, the background is left as it
        // is.
        if (window != null && (view = window.findViewById(com.google.android.material.R.id.design_bottom_sheet)) != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        // Runs after setContentView, so the wheel and button views already belong to the dialog.
        this.setupWheels();
    }

    public final TimePickerBinding getBinding() {
        return (TimePickerBinding)this.binding.getValue();
    }

    public final void setupWheels() {
        ArrayList<String> hourLabels = new ArrayList<String>();
        ArrayList<String> minuteLabels = new ArrayList<String>();
        // One counter serves both loops: the hour loop resets it to zero before breaking, so the
        // minute loop also counts from zero.
        int index = 0;
        do {
            // Stops after indexes 0 through 23, giving 24 hour labels.
            if (index >= 24) {
                index = 0;
                break;
            }
            hourLabels.add(this.getContext().getResources().getString(R.string.mt, index));
            ++index;
        } while (true);
        // Minutes in steps of five
        while (index < 12) {
            // Twelve labels for 0, 5, …, 55 minutes.
            minuteLabels.add(this.getContext().getResources().getString(R.string.mu, index * 5));
            ++index;
        }
        // A wheel position equals the index in its list, which the confirm handler turns into
        // seconds.
        this.getBinding().listenTimerHours.setData(hourLabels);
        this.getBinding().listenTimerMinutes.setData(minuteLabels);
        View view = this.getBinding().listenTimerCancel;
        final class CancelClick
        extends Lambda
        implements Function1 {
            public final void onClick(View clicked) {
                // Closes without calling the callback.
                AppUtils.dismissDialog(TimerDialog.this);
            }

            @Override
            public Object invoke(Object object) {
                // Adapts the generic Function1 call from the click helper to onClick and returns
                // Unit.
                this.onClick((View)object);
                return Unit.INSTANCE;
            }

            public CancelClick() {
                super(1);
            }
        }
        ViewUtils.setDebouncedClickListenerDefaults(view, 0L, new CancelClick(), 1, null);
        view = this.getBinding().listenTimerConfirm;
        final class ConfirmClick
        extends Lambda
        implements Function1 {
            public final void onClick(View clicked) {
                // Selected duration in seconds: hours plus five-minute steps
                int hourSeconds = TimerDialog.this.getBinding().listenTimerHours.getCurrentPosition() * 60 * 60;
                int minuteIndex = TimerDialog.this.getBinding().listenTimerMinutes.getCurrentPosition();
                // For example, hour position 2 and minute position 3 give 7200 + 3 × 300 = 8100
                // seconds. The callback runs before the dismiss.
                TimerDialog.this.getCallback().invoke((long)(hourSeconds + minuteIndex * 5 * 60));
                AppUtils.dismissDialog(TimerDialog.this);
            }

            @Override
            public Object invoke(Object object) {
                this.onClick((View)object);
                return Unit.INSTANCE;
            }

            public ConfirmClick() {
                super(1);
            }
        }
        ViewUtils.setDebouncedClickListenerDefaults(view, 0L, new ConfirmClick(), 1, null);
        // With zero hours, the minute wheel must not stay at zero
        this.getBinding().listenTimerHours.setOnWheelChangedListener(new OnWheelChangedListener(){

            @Override
            public void onChanged(WheelView wheelView, int position) {
                // When the hour wheel reaches zero while the minute wheel is at zero, the minute
                // wheel goes to position 1 (five minutes).
                if (position == 0 && TimerDialog.this.getBinding().listenTimerMinutes.getCurrentPosition() == 0) {
                    TimerDialog.this.getBinding().listenTimerMinutes.setDefaultPosition(1);
                }
            }

            @Override
            public void onScrollingChanged(WheelView wheelView, int position) {
            }

            @Override
            public void onScrollingFinished(WheelView wheelView) {
            }

            @Override
            public void onScrollingStarted(WheelView wheelView, int position) {
            }
        });
        this.getBinding().listenTimerMinutes.setOnWheelChangedListener(new OnWheelChangedListener(){

            @Override
            public void onChanged(WheelView wheelView, int position) {
                // The same rule seen from the minute side: if minutes reach zero while hours are
                // at zero, the minute wheel is sent back to position 1.
                if (position == 0 && TimerDialog.this.getBinding().listenTimerHours.getCurrentPosition() == 0) {
                    TimerDialog.this.getBinding().listenTimerMinutes.setDefaultPosition(1);
                }
            }

            @Override
            public void onScrollingChanged(WheelView wheelView, int position) {
            }

            @Override
            public void onScrollingFinished(WheelView wheelView) {
            }

            @Override
            public void onScrollingStarted(WheelView wheelView, int position) {
            }
        });
        // The minute wheel starts at position 1, which is five minutes.
        this.getBinding().listenTimerMinutes.setDefaultPosition(1);
    }

    /**
     * Used by the confirm handler to deliver the selected seconds.
     */
    public final Function1<Long, Unit> getCallback() {
        return this.callback;
    }
}
