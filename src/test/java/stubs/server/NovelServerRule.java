// Test helper: a JUnit rule that starts the replacement server (NovelServer on a free port, from
// stubs/data/novels.json) before each test, points the app's HostManager at it, and stops it after.
package stubs.server;

import java.nio.file.Paths;

import org.junit.rules.ExternalResource;

import remote.core.HostManager;

public final class NovelServerRule extends ExternalResource {
    private NovelServer server;

    @Override
    protected void before() throws Exception {
        server = new NovelServer(0, Paths.get("stubs/data/novels.json"));
        server.start();
        HostManager.getInstance().setHost("http://127.0.0.1:" + server.port() + "/");
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** The running server, for tests that ask it directly. */
    public NovelServer get() {
        return server;
    }
}
