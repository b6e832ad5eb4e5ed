/*
 * An IllegalStateException subtype that adds no fields or constructors.
 */
package app.bundle;

public final class StateException extends IllegalStateException {
}
