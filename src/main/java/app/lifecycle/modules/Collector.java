/*
 * Lets a module report its PrivacyInitializer list; the helper's fallback list is empty.
 */
package app.lifecycle.modules;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 初始化注册器收集接口。
 */
public interface Collector {

    /**
     * 返回当前模块持有的所有初始化注册器。
     */
    List<PrivacyInitializer> collect();

    /**
     * 收集器的默认实现。
     */
    final class CollectorHelper {

        /** 默认返回空列表。 */
        public static List<PrivacyInitializer> collectAll(Collector receiver) {
            // Kotlin's shared read-only empty list; callers must not add to it.
            return CollectionsKt.emptyList();
        }
    }
}
