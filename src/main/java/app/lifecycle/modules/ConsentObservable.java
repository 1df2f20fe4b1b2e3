/*
 * Broadcasts a change signal with no payload from one shared observable to its registered
 * listeners, which react through a typed callback after a caller invokes notifyChanged.
 */
package app.lifecycle.modules;

import kotlin.jvm.internal.Intrinsics;
import app.ui.dialog.ByteTextHelper;
import java.util.Observable;
import java.util.Observer;

public final class ConsentObservable extends Observable {
    public static final ConsentObservable instance = new ConsentObservable();

    /**
     * 触发变更通知
     */
    public final void notifyChanged() {
        // Marking the state changed first is required, or notifyObservers skips every observer.
        this.setChanged();
        this.notifyObservers();
    }

    /**
     * 添加监听
     */
    public final void addListener(ConsentListener listener) {
        Intrinsics.checkNotNullParameter(listener, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.addObserver(listener);
    }

    public static abstract class ConsentListener implements Observer {
        @Override
        public final void update(Observable observable, Object data) {
            Intrinsics.checkNotNullParameter(observable, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            // The data argument is ignored, and this cast fails if the listener is added to
            // another kind of Observable.
            this.onChanged((ConsentObservable) observable);
        }

        public abstract void onChanged(ConsentObservable observable);
    }
}
