/* Stand-in for CameraX camera2 internals (not served): a device quirk. */
package quirks;

public class AeModeQuirk implements quirkset.Quirk {
}
