package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

import app.reader.ui.widget.wheel.listener.OnWheelChangedListener;

/** A wheel that picks one of a list of labels (the platform's NumberPicker over their positions). */
public class WheelView extends NumberPicker {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List<String> labels) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, labels.size() - 1));
        setDisplayedValues(labels.isEmpty() ? null : labels.toArray(new String[0]));
    }

    public int getCurrentPosition() {
        return getValue();
    }

    public void setDefaultPosition(int position) {
        setValue(position);
    }

    public void setOnWheelChangedListener(final OnWheelChangedListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            listener.onScrollingChanged(this, newVal);
            listener.onChanged(this, newVal);
        });
        setOnScrollListener((view, scrollState) -> {
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                listener.onScrollingFinished(this);
            } else if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                listener.onScrollingStarted(this, getValue());
            }
        });
    }
}
