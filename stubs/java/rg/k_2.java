// Stand-in for Firebase Remote Config's realtime handler (see qg.f_2), under its short name: a the
// registered update listeners; a() would open the realtime stream, but there is no remote-config
// server here, so no update ever comes. a_2 is a listener's registration.
package rg;

import java.util.LinkedHashSet;
import java.util.Set;

public final class k_2 {
    public final Set<qg.c_2> a = new LinkedHashSet<>();

    public synchronized void a() {
    }

    public static final class a_2 {
        public final qg.c_2 listener;

        public a_2(qg.c_2 listener) {
            this.listener = listener;
        }
    }
}
