package app.lifecycle.modules;

import KeyStrings.coroutines.Continuation.ObjectHelper;
import app2.Keys.IntentHelpers.ByteTextHelper;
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
        ObjectHelper.checkNotNull(info, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.setChanged();
        this.notifyObservers(info);
    }

    /**
     * 添加参数监听
     */
    public final void addListener(ValueListener listener) {
        ObjectHelper.checkNotNull(listener, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.addObserver(listener);
    }

    public static abstract class ValueListener implements Observer {
        @Override
        public final void update(Observable observable, Object data) {
            ObjectHelper.checkNotNull(observable, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            ObjectHelper.checkNotNull(data, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            this.onValueChanged((ValueObservable) observable, (AttributionInfo) data);
        }

        public abstract void onValueChanged(ValueObservable observable, AttributionInfo info);
    }
}
