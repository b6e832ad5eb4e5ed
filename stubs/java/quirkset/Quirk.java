/* Stand-in for CameraX camera2 internals (not served): a device quirk marker. */
package quirkset;

public interface Quirk {
}
