/*
 * Copies the zoom range out of the quirk set's zoom-range quirk once, at construction; the field
 * is null when that quirk is absent.
 */
package camera;

import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import quirks.ZoomRangeQuirk;
import quirkset.Quirks;

public final class ZoomRangeHolder {
    @Nullable
    public final Range<Integer> zoomRange;

    public ZoomRangeHolder(@NonNull Quirks quirks) {
        ZoomRangeQuirk quirk = quirks.get(ZoomRangeQuirk.class);
        this.zoomRange = quirk == null ? null : quirk.range;
    }
}
