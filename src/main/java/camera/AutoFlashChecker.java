/*
 * Decides whether a set of capture requests would fire the flash through auto-exposure, answering
 * only on devices where the AE-mode quirk was found.
 */
package camera;

import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;

import java.util.List;

import quirks.AeModeQuirk;
import quirks.DeviceQuirks;

public final class AutoFlashChecker {
    /**
     * Looked up once, when the checker is constructed.
     */
    public final boolean hasAeModeQuirk = DeviceQuirks.get(AeModeQuirk.class) != null;

    /**
     * True only with the quirk present, z set, and some request in AE mode ON_AUTO_FLASH or
     * ON_ALWAYS_FLASH.
     */
    public final boolean hasAutoFlashRequest(@NonNull List<CaptureRequest> list, boolean z) {
        // When either condition is false the list is never read, so the answer is false.
        if (this.hasAeModeQuirk && z) {
            for (CaptureRequest captureRequest : list) {
                int intValue = captureRequest.get(CaptureRequest.CONTROL_AE_MODE).intValue();
                if (intValue == CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH || intValue == CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH) {
                    return true;
                }
            }
        }
        return false;
    }
}
