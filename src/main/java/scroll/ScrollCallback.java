package scroll;

/** Told when a panel's list changes its scroll state. */
public interface ScrollCallback {
    default void onScrolled() {
    }
}
