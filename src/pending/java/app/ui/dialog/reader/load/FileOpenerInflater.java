package app.ui.dialog.reader.load;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.dialog.ByteTextHelper;
import app.ui.dialog.files.FileOpener;

import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u796du74ffu5bcdu7741u7e13u7ea6u8a00u95f1u5ea3_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u9457u69f1u7825u76d9u59d9u96f9_2;

// Function reference to FileOpener.inflate
public final class FileOpenerInflater extends u9457u69f1u7825u76d9u59d9u96f9_2
        implements u796du74ffu5bcdu7741u7e13u7ea6u8a00u95f1u5ea3_2 {
    public static final FileOpenerInflater epub = new FileOpenerInflater();

    @Override
    public Object invoke(Object inflater, Object group, Object attachToParent) {
        return invoke((LayoutInflater) inflater, (ViewGroup) group, ((Boolean) attachToParent).booleanValue());
    }

    public final FileOpener invoke(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        return FileOpener.inflate(inflater, group, attachToParent);
    }

    public FileOpenerInflater() {
        super(3, FileOpener.class, ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0);
    }
}
