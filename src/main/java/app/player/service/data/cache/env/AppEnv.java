/*
 * Returns a map of String names to String values for the given refStr.
 */
package app.player.service.data.cache.env;

import java.util.Map;

public interface AppEnv {
    Map<String, String> getHeaders(String refStr);
}
