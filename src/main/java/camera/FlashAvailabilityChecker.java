/*
 * Reads whether the camera characteristics report an available flash unit.
 */
package camera;

import android.hardware.camera2.CameraCharacteristics;

import androidx.annotation.NonNull;

import cameralog.Logger;
import characteristics.CharacteristicsCompat;

public final class FlashAvailabilityChecker {
    public static boolean isFlashAvailable(@NonNull CharacteristicsCompat characteristics) {
        Boolean bool = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        // A missing key is logged as a warning and then treated as no flash.
        if (bool == null) {
            Logger.warn("FlashAvailability", "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.");
        }
        // Unboxing only a non-null value keeps a missing key from throwing.
        return bool != null ? bool.booleanValue() : false;
    }
}
