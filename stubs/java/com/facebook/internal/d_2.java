// Stand-in for the Meta SDK's feature manager, under the short name the merged callbacks use:
// a_2 is the callback told whether a feature is enabled (f).
package com.facebook.internal;

public final class d_2 {
    public interface a_2 {
        void f(boolean enabled);
    }
}
