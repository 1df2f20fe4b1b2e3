/* Stand-in for the accounts SDK's answer to a session check: the user whose session is valid. */
package sdk.net.cache.core.store;

public class SessionInfo {
    public String userId;
}
