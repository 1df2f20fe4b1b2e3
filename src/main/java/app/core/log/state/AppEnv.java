/*
 * Contract for an environment object whose state can be refreshed on demand.
 */
package app.core.log.state;

public interface AppEnv {

	void refresh();
}
