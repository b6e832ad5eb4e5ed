/* Stand-in for CameraX camera2 internals (not served): the quirks of the running device; the stand-in device has none. */
package quirks;

import java.util.Collections;

import quirkset.Quirk;
import quirkset.Quirks;

public final class DeviceQuirks {
    private static final Quirks QUIRKS = new Quirks(Collections.<Quirk>emptyList());

    public static <T extends Quirk> T get(Class<T> cls) {
        return QUIRKS.get(cls);
    }
}
