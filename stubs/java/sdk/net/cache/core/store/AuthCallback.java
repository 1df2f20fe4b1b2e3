/* Stand-in for the accounts SDK's user-info answer: the signed-in user's id. */
package sdk.net.cache.core.store;

public class AuthCallback {
    public String userId;
}
