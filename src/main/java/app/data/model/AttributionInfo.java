package app.data.model;

/**
 * The result of the install attribution, handed on by the splash to the next screen.
 */
public final class AttributionInfo {
}
