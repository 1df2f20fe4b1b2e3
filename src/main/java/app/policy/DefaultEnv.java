package app.policy;

public class DefaultEnv implements AppEnv {

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getString(String name, String data) {
        return null;
    }

    @Override
    public int getInt(String name, int data) {
        return 0;
    }

    @Override
    public long getLong(String name, long data) {
        return 0;
    }

    @Override
    public String getBaseUrl() {
        return null;
    }

    @Override
    public String getSalt() {
        return null;
    }
}
