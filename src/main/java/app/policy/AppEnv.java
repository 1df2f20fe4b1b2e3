package app.policy;

public interface AppEnv {

    int getType();

    String getName();

    String getString(String name, String data);

    int getInt(String name, int data);

    long getLong(String name, long data);

    String getBaseUrl();

    String getSalt();
}
