/*
 * Reports analytics events through ContextProvider.sendEvent, each identified by a numeric id and
 * carrying a Bundle. Map entries go out as one PairEvent per key/value pair, capped at 20 pairs
 * for large maps. Both nested helpers pass through send, whose rollout check can drop the event.
 */
package app.GalraLix.AppEnv.events;

import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.device.info.ContextProvider;
import app.device.info2.RolloutGate;

import app.ui.dialog.ByteTextHelper;
public class EventReporter {
    public static final String[] mKeys = {};
    /**
     * With log_first true the event is sent only when RolloutGate places the current context in
     * rollout 1; with false it is sent unconditionally.
     */
    public static void send(int event_id, Bundle bundle, boolean log_first) {
        if (log_first && !RolloutGate.isInRollout(ContextProvider.getContext(), 1)) {
            return;
        }
        ContextProvider.sendEvent(ByteTextHelper.toText(new byte[]{}, new byte[]{}), event_id, bundle);
    }
    public static boolean isKey(String key) {
        for (String s : mKeys) {
            if (s.equals(key)) {
                return true;
            }
        }
        return false;
    }

    public static void reportAll(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        // Small maps are sent whole, in the map's own iteration order.
        if (map.entrySet().size() <= 20) {
            for (Map.Entry<String, String> m : map.entrySet()) {
                PairEvent.put(m.getKey(), m.getValue());
            }
        } else {
            // At most 20 pairs are sent: known keys first, then the remaining ones
            int count = 0;
            for (String m : mKeys) {
                if (map.containsKey(m)) {
                    PairEvent.put(m, map.get(m));
                    count++;
                }
            }
            // Remaining budget for unlisted keys; if listed keys alone reach 20, this is zero and
            // the loop below sends nothing more.
            count = 20 - count;
            List<String> list = new LinkedList<String>();
            for (Map.Entry<String, String> m : map.entrySet()) {
                if (!isKey(m.getKey())) {
                    list.add(m.getKey());
                }
            }
            for (int i = 0; i < count; i++) {
                // Only the final slot is random: with 25 unlisted keys and a count of 20, the
                // first 19 list entries go out in iteration order, then one of the 6 left at
                // random.
                if (count - i < 2) {
                    int index = (int) (Math.random() * list.size());
                    String key = list.get(index);
                    PairEvent.put(key, map.get(key));
                    list.remove(index);
                } else {
                    String key = list.get(0);
                    PairEvent.put(key, map.get(key));
                    list.remove(0);
                }
            }
        }
    }
    public static class BundleEvent {
        public static void send(Bundle bundle) {
            EventReporter.send(84037493, bundle, true);
        }
    }
    /**
     * Each put sends its pair as a separate event 84036725 whose bundle holds the key and value as
     * two string entries.
     */
    public static class PairEvent {
        public static void put(String key, String value) {
            Bundle bundle = new Bundle();
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), key);
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), value);
            send(84036725, bundle, true);
        }
    }
}
