/*
 * Sets the zero-shutter-lag option on a capture request being built, only on devices with the ZSL
 * quirk, which is looked up again on every call.
 */
package camera;

import android.annotation.SuppressLint;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;

import cameraconfig.CaptureConfig;
import quirks.DeviceQuirks;
import quirks.ZslQuirk;

public final class ZslController {
    @SuppressLint({"NewApi"})
    public final void applyZslMode(int i, @NonNull CaptureConfig.Builder builder) {
        if (DeviceQuirks.get(ZslQuirk.class) != null) {
            // Mode 0 enables ZSL and 1 disables it; any other mode leaves the builder untouched.
            if (i == 0) {
                builder.setCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.TRUE);
            } else if (i == 1) {
                builder.setCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.FALSE);
            }
        }
    }
}
