/*
 * Records at construction whether the quirk set holds the depth quirk; enabled is a separate
 * mutable flag starting false.
 */
package camera;

import quirks.DepthQuirk;
import quirkset.Quirks;

import androidx.annotation.NonNull;

public final class DepthQuirkHolder {
    public final boolean hasQuirk;
    public boolean enabled = false;

    public DepthQuirkHolder(@NonNull Quirks quirks) {
        this.hasQuirk = quirks.get(DepthQuirk.class) != null;
    }
}
