package app.broadcast.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.bridge.core.util.AppUtils;

// The broadcast (remote) configs as stored on the device: one file a config name, under files/broadcast
public final class StringDecoder {
    public static final ConcurrentHashMap<String, List<Callback>> callbacks = new ConcurrentHashMap<>();

    // The stored config of the name, null when none has been stored
    public static InputStream baseUrl(String name) {
        File file = new File(new File(AppUtils.getApp().getFilesDir(), "broadcast"), name);
        try {
            return file.isFile() ? new FileInputStream(file) : null;
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    // Registers a callback to hear when the config of the name is stored anew
    public static void refreshObservable(Callback callback, String name) {
        callbacks.computeIfAbsent(name, key -> new CopyOnWriteArrayList<>()).add(callback);
    }

    public interface Callback {
        void onReport(String remark);
    }
}
