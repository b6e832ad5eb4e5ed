/*
 * Looks up the device's locator quirk once, when an instance is created.
 */
package camera;

import quirks.DeviceQuirks;
import quirks.LocatorQuirk;

public final class QuirkLocator {
    public final LocatorQuirk quirk = DeviceQuirks.get(LocatorQuirk.class);
}
