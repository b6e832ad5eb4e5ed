/*
 * Declares three layout modes, in the order NORMAL, SAFE, MAX.
 */
package app.mode;

public enum LayoutMode {
    NORMAL,
    SAFE,
    MAX
}
