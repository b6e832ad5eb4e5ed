/*
 * Holds the device's preview quirk, looked up per instance and possibly null, next to shared
 * constants: size-selection options built with false and a fixed 320x240 preview size.
 */
package camera;

import android.util.Size;

import androidx.annotation.Nullable;

import outputsize.SizeSelectionOptions;
import quirks.DeviceQuirks;
import quirks.PreviewQuirk;

public final class PreviewQuirks {
    public static final SizeSelectionOptions DEFAULT_OPTIONS = new SizeSelectionOptions(false);
    public static final Size PREVIEW_SIZE = new Size(320, 240);

    @Nullable
    public final PreviewQuirk quirk;

    public PreviewQuirks() {
        PreviewQuirk previewQuirk = DeviceQuirks.get(PreviewQuirk.class);
        this.quirk = previewQuirk;
    }
}
