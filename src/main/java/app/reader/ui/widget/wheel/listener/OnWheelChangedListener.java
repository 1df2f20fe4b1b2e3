package app.reader.ui.widget.wheel.listener;

import defPackage.WheelView;

/** Hears a {@link WheelView}: its position changes and its scrolling. */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheelView, int position);

    void onScrollingChanged(WheelView wheelView, int position);

    void onScrollingFinished(WheelView wheelView);

    void onScrollingStarted(WheelView wheelView, int position);
}
