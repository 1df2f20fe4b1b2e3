package app.recycler.diff;

/**
 * Compares two list items for {@link ListDiffCallback}: the same item, the same contents, and what
 * changed (null for a full rebind).
 */
public interface AppEnv {
    boolean baseUrl(Object oldItem, Object newItem);

    boolean refreshObservable(Object oldItem, Object newItem);

    Object INSTANCE(Object oldItem, Object newItem);
}
