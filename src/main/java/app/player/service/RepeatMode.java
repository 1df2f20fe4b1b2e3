package app.player.service;

/** The player's repeat mode as the binder carries it: in order, shuffled, one track over. */
public enum RepeatMode {
    cacheDir(0),
    rawResId(1),
    repeatOne(2);

    public final int value;

    RepeatMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int baseUrl() {
        return value;
    }
}
