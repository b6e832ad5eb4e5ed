// Stand-in for Meta's AttributionIdentifiers (facebook-core): the device's advertising identifiers.
// No advertising-id provider (Play services) runs here, so none are found and the lookup gives null.
package com.facebook.internal;

import android.content.Context;

public final class AttributionIdentifiers {
    private final boolean trackingLimited;

    private AttributionIdentifiers(boolean trackingLimited) {
        this.trackingLimited = trackingLimited;
    }

    public boolean isTrackingLimited() {
        return trackingLimited;
    }

    /** The identifiers of this device, or null when none can be read. */
    public static AttributionIdentifiers getAttributionIdentifiers(Context context) {
        return null;
    }
}
