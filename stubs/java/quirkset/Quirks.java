/* Stand-in for CameraX camera2 internals (not served): a set of device quirks. */
package quirkset;

import java.util.ArrayList;
import java.util.List;

public class Quirks {
    private final List<Quirk> quirks;

    public Quirks(List<Quirk> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    public <T extends Quirk> T get(Class<T> cls) {
        for (Quirk q : quirks) {
            if (q.getClass() == cls) return cls.cast(q);
        }
        return null;
    }

    public boolean contains(Class<? extends Quirk> cls) {
        return get(cls) != null;
    }
}
