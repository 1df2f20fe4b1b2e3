/*
 * Implements the empty DAO, and getEntities always reports an empty list.
 */
package app.bridge.reader.cache.dao;

import java.util.Collections;
import java.util.List;

public final class LoginCallbackImpl implements LoginCallback {
    public static List<Class<?>> getEntities() {
        return Collections.emptyList();
    }
}
