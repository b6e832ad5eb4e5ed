// Stand-in for Firebase Remote Config's ConfigUpdate implementation (see qg.f_2), under its short
// name: a holds the keys that changed.
package qg;

import java.util.Set;

public final class a_2 implements b_2 {
    public final Set<String> a;

    public a_2(Set<String> updatedKeys) {
        this.a = updatedKeys;
    }
}
