// Test helper: a JUnit rule that starts the replacement server (NovelServer on a free port, from
// stubs/data/novels.json or a data file the test writes) before each test, points the app's HostManager
// at it, and stops it after (deleting the test's own data file).
package stubs.server;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;

import remote.core.HostManager;

public final class NovelServerRule extends ExternalResource {
    private final Callable<Path> ownData;
    private Path dataFile;
    private NovelServer server;

    public NovelServerRule() {
        this(null);
    }

    /** A server from a data file that the test writes for itself; the file is deleted after the test. */
    public NovelServerRule(Callable<Path> ownData) {
        this.ownData = ownData;
    }

    @Override
    protected void before() throws Exception {
        dataFile = ownData == null ? Paths.get("stubs/data/novels.json") : ownData.call();
        server = new NovelServer(0, dataFile);
        server.start();
        HostManager.getInstance().setHost("http://127.0.0.1:" + server.port() + "/");
    }

    @Override
    protected void after() {
        server.stop();
        if (ownData != null) {
            dataFile.toFile().delete();
        }
    }

    /** The running server, for tests that ask it directly. */
    public NovelServer get() {
        return server;
    }
}
