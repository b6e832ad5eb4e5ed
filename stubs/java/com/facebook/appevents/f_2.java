/* Stand-in for a Meta app-events internal (the store of events not yet sent), kept in memory: read it (a()), add a
 * session's events (a(key, events)), save it (b(store)). */
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class f_2 {
    private static f_2 saved = new f_2();
    private final Map<a_2, List<Object>> events = new HashMap<>();

    public static synchronized f_2 a() {
        f_2 copy = new f_2();
        for (Map.Entry<a_2, List<Object>> e : saved.events.entrySet()) {
            copy.events.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        return copy;
    }

    public static synchronized void b(f_2 store) {
        saved = store;
    }

    public void a(a_2 key, List<Object> more) {
        List<Object> list = events.get(key);
        if (list == null) {
            list = new ArrayList<>();
            events.put(key, list);
        }
        list.addAll(more);
    }
}
