/*
 * Empty abstract base class in the login core package, with no members.
 */
package app.login.core;

public abstract class AbstractAuthTask {
}
