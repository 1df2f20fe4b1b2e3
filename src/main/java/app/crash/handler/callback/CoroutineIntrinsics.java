package app.crash.handler.callback;

public class CoroutineIntrinsics {

    // What a crash report is about
    public interface PlayerCallback {
        String getStackTrace();
    }
}
