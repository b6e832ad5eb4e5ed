/*
 * Holds the capture quirk looked up from the device quirks at construction; it may be null.
 */
package camera;

import androidx.annotation.Nullable;

import quirks.CaptureQuirk;
import quirks.DeviceQuirks;

public final class WarmupQuirkHolder {
    @Nullable
    public final CaptureQuirk quirk = DeviceQuirks.get(CaptureQuirk.class);
}
