/*
 * Two error-handling choices, discard or recover, with no extra state.
 */
package logging;

public enum ErrorStrategy {
    OnErrorDiscard,
    OnErrorRecover;

    ErrorStrategy() {
    }
}
