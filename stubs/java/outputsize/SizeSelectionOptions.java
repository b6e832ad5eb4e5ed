/* Stand-in for CameraX camera2 internals (not served): output size selection options. */
package outputsize;

public final class SizeSelectionOptions {
    public final boolean enabled;

    public SizeSelectionOptions(boolean enabled) {
        this.enabled = enabled;
    }
}
