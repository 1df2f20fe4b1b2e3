package app.reader.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

import defPackage.WheelView;

/** The sleep timer's sheet (layout listen_timer): hour and minute wheels, cancel and confirm. */
public final class TimePickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final WheelView listenTimerHours;
    @NonNull
    public final WheelView listenTimerMinutes;
    @NonNull
    public final TextView listenTimerCancel;
    @NonNull
    public final TextView listenTimerConfirm;

    private TimePickerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.listenTimerHours = rootView.findViewById(R.id.listen_timer_hours);
        this.listenTimerMinutes = rootView.findViewById(R.id.listen_timer_minutes);
        this.listenTimerCancel = rootView.findViewById(R.id.listen_timer_cancel);
        this.listenTimerConfirm = rootView.findViewById(R.id.listen_timer_confirm);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.listen_timer, null, false);
        return new TimePickerBinding((ConstraintLayout) root);
    }
}
