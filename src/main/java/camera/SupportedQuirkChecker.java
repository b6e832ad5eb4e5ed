/*
 * Records once, at construction, whether the given quirk set contains the supported quirk; the
 * final flag never changes.
 */
package camera;

import quirkset.Quirks;

import androidx.annotation.NonNull;

import quirks.SupportedQuirk;

public final class SupportedQuirkChecker {
    public final boolean isSupported;

    public SupportedQuirkChecker(@NonNull Quirks quirks) {
        this.isSupported = quirks.contains(SupportedQuirk.class);
    }
}
