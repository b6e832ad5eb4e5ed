/* Stand-in for CameraX camera2 internals (not served): a device quirk giving the zoom range. */
package quirks;

import android.util.Range;

public class ZoomRangeQuirk implements quirkset.Quirk {
    public final Range<Integer> range;

    public ZoomRangeQuirk(Range<Integer> range) {
        this.range = range;
    }
}
