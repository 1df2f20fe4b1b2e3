package service.registry.core.api;

/**
 * Thrown when no implementation of a service is registered in the {@link ServiceRegistry}.
 */
public final class DialogFactoryException extends RuntimeException {
    public DialogFactoryException(String serviceName) {
        super(serviceName);
    }
}
