package app.data.repo;

/** The user a change brought: the new user id (null when nobody is signed in). */
public final class UserInfo {
    public final String userId;

    public UserInfo(String userId) {
        this.userId = userId;
    }
}
