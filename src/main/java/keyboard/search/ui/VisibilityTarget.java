/*
 * Anything whose visibility can be set through one setVisibility(int) call.
 */
package keyboard.search.ui;

public interface VisibilityTarget {
    void setVisibility(int visibility);
}
