package core.report.api;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * A crash report being put together: entries and metadata in memory, files in a directory.
 * Serializable: a report is written whole to its store file when it is parcelled.
 */
public interface CrashContext extends Serializable {

    ReportBuilder getMemoryStore();

    FileStore getDirStore();

    // Which kind of key the report of a file name is known by; null forgets it
    void setProvider(String fileName, StringKeys provider);

    interface ReportBuilder extends Serializable {
        void putStream(String key, InputStream stream);

        void putString(String key, String string);

        void putFile(String key, File file) throws FileNotFoundException;

        byte[] getBytes(String key);

        void putMeta(String key, String value);
    }

    interface FileStore extends Serializable {
        void importFile(String fileName, File source) throws IOException;

        File getFile(String fileName);
    }

    enum StringKeys {
        baseUrl,
        refreshObservable,
        SUCCESS_CODE,
        FAILURE_CODE
    }
}
