package base.io.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Opens a stored file by its path; null when there is none. */
public final class FileStore {
    public static final FileStore INSTANCE = new FileStore();

    public final InputStream open(String path) throws IOException {
        File file = new File(path);
        return file.isFile() ? new FileInputStream(file) : null;
    }
}
