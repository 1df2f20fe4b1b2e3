/*
 * AppEnv that ignores its argument and returns a new, empty, mutable HashMap on each call.
 */
package app.player.service.data.cache.env;

import java.util.HashMap;
import java.util.Map;

public final class EmptyAppEnv implements AppEnv {
    @Override
    public Map<String, String> getHeaders(String refStr) {
        return new HashMap<>();
    }
}
