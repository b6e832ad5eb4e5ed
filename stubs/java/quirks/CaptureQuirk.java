/* Stand-in for CameraX camera2 internals (not served): a device quirk. */
package quirks;

public class CaptureQuirk implements quirkset.Quirk {
}
