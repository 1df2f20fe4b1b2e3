/*
 * Abstract DataHandler with no members of its own, so subclasses implement the interface.
 */
package app.http.client.parser;

import app.http.client.parser.base.DataHandler;

public abstract class AppEnv<T> implements DataHandler<T> {
}
