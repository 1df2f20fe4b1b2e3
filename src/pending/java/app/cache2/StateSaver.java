package app.cache2;

import android.os.Bundle;

import app.device.info.ContextProvider;
import app.cache.session.ConvertUtilKt;
import app.core.cache.Session;
import app.cache.session.StateFlags;
import app.core.cache.listener.Listener;
import app.core.cache.state.state.core.Builder;
import app.core.cache.state.state.core.Editor;
import app.ui.dialog.ByteTextHelper;

public class StateSaver {
    public static Builder instance;

    // Lazily creates the shared builder (double-checked locking).
    public static Builder getInstance() {
        if (instance == null) {
            synchronized (StateSaver.class) {
                if (instance == null) {
                    instance = Session.create(
                            ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
            }
        }
        return instance;
    }

    public static void saveInt(int flag, Bundle bundle){
        if (ConvertUtilKt.enumToTags(StateFlags.FLAG_ON) == 1L && Listener.saveStrings(ContextProvider.getContext())) {
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putInt(ByteTextHelper.toText(new byte[]{},new byte[]{}), flag);
            Editor editor = StateSaver.getInstance().build();
            editor.apply();
            editor.send(67253109, bundle);
        }
    }

    public static void saveAll(String text1, String text2, int count1, int count2, long value1, long value2, long value3, long value4, String key, String text3,
                               long value5, long value6, long value7, long value8, long value9, long value10, String text4, String text5, String text6) {
        if (Listener.saveIntValue(ContextProvider.getContext())) {
            Bundle bundle = new Bundle();
            bundle.putString(ByteTextHelper.toText(new byte[]{},new byte[]{}), text1);
            bundle.putString(ByteTextHelper.toText(new byte[]{},new byte[]{}), text2);
            bundle.putInt(ByteTextHelper.toText(new byte[]{},new byte[]{}), count1);
            bundle.putInt(ByteTextHelper.toText(new byte[]{},new byte[]{}), count2);
            bundle.putLong(ByteTextHelper.toText(new byte[]{},new byte[]{}), value1);
            bundle.putLong(ByteTextHelper.toText(new byte[]{},new byte[]{}), value2);
            bundle.putLong(ByteTextHelper.toText(new byte[]{},new byte[]{}), value3);
            bundle.putLong(ByteTextHelper.toText(new byte[]{},new byte[]{}), value4);
            bundle.putString(ByteTextHelper.toText(new byte[]{},new byte[]{}), key);
            bundle.putString(ByteTextHelper.toText(new byte[]{},new byte[]{}), text3);
            bundle.putLong(ByteTextHelper.toText(new byte[]{},new byte[]{}), value5);
            bundle.putLong(ByteTextHelper.toText(new byte[]{},new byte[]{}), value6);
            bundle.putLong(ByteTextHelper.toText(new byte[]{},new byte[]{}), value7);
            bundle.putLong(ByteTextHelper.toText(new byte[]{},new byte[]{}), value8);
            bundle.putLong(ByteTextHelper.toText(new byte[]{},new byte[]{}), value9);
            bundle.putLong(ByteTextHelper.toText(new byte[]{},new byte[]{}), value10);
            bundle.putString(ByteTextHelper.toText(new byte[]{},new byte[]{}), text4);
            bundle.putString(ByteTextHelper.toText(new byte[]{},new byte[]{}), text5);
            bundle.putString(ByteTextHelper.toText(new byte[]{},new byte[]{}), text6);
            Editor editor = StateSaver.getInstance().build();
            editor.apply();
            editor.send(84017781, bundle);
        }
    }

    public static void saveStrings(String text1, String text2, String text3, String text4, String text5) {
        if (Listener.enumToTags(ContextProvider.getContext())) {
            Bundle bundle = new Bundle();
            bundle.putString(ByteTextHelper.toText(new byte[]{},new byte[]{}), text1);
            bundle.putString(ByteTextHelper.toText(new byte[]{},new byte[]{}), text2);
            bundle.putString(ByteTextHelper.toText(new byte[]{},new byte[]{}), text3);
            bundle.putString(ByteTextHelper.toText(new byte[]{},new byte[]{}), text4);
            bundle.putString(ByteTextHelper.toText(new byte[]{},new byte[]{}), text5);
            Editor editor = StateSaver.getInstance().build();
            editor.apply();
            editor.send(67276405, bundle);
        }
    }

    public static void saveIntValue(int value) {
        if (ConvertUtilKt.enumToTags(StateFlags.FLAG_ON) == 1L && Listener.saveStrings(ContextProvider.getContext())) {
            Bundle bundle = new Bundle();
            bundle.putInt(ByteTextHelper.toText(new byte[]{},new byte[]{}), value);
            Editor editor = StateSaver.getInstance().build();
            editor.apply();
            editor.send(67253109, bundle);
        }
    }
}
