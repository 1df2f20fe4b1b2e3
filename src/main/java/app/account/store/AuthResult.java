package app.account.store;

/**
 * The signed-in account as the accounts SDK hands it over and the app keeps it: the user id,
 * the session token and when it runs out (0 = no end).
 */
public class AuthResult {
    public String userId;
    public String token;
    public long expiresAt;

    public boolean isExpired() {
        return expiresAt != 0L && System.currentTimeMillis() > expiresAt;
    }
}
