/*
 * Publishes AttributionInfo values from one shared observable to registered listeners. Each
 * listener receives the value through a typed callback, synchronously on the thread that calls
 * notifyValue.
 */
package app.lifecycle.modules;

import app.data.model.AttributionInfo;

import kotlin.jvm.internal.Intrinsics;
import app.ui.dialog.ByteTextHelper;
import java.util.Observable;
import java.util.Observer;

/**
 * 发布参数变更的 Observable
 */
public final class ValueObservable extends Observable {
    public static final ValueObservable instance = new ValueObservable();

    /**
     * 公布参数变更通知
     */
    public final void notifyValue(AttributionInfo info) {
        Intrinsics.checkNotNullParameter(info, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // Marking the state changed is required, or notifyObservers delivers nothing.
        this.setChanged();
        // The info becomes the data argument that each listener's update receives.
        this.notifyObservers(info);
    }

    /**
     * 添加参数监听
     */
    public final void addListener(ValueListener listener) {
        Intrinsics.checkNotNullParameter(listener, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.addObserver(listener);
    }

    public static abstract class ValueListener implements Observer {
        @Override
        public final void update(Observable observable, Object data) {
            Intrinsics.checkNotNullParameter(observable, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            // A notification that carries no data, such as one sent through the inherited
            // no-argument notifyObservers, fails this check.
            Intrinsics.checkNotNullParameter(data, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            // Both casts assume this listener is registered only on a ValueObservable that sends
            // AttributionInfo.
            this.onValueChanged((ValueObservable) observable, (AttributionInfo) data);
        }

        public abstract void onValueChanged(ValueObservable observable, AttributionInfo info);
    }
}
