/* Stand-in for AppLovin SDK internals (com.applovin.impl): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl;

public final class xa_2 {
    /** Picks frames of a tag by their type and id characters. */
    public interface a_2 {
        boolean a(int type, int c0, int c1, int c2, int c3);
    }

    private xa_2() {
    }

    /** The default choice: every frame. */
    public static boolean c(int type, int c0, int c1, int c2, int c3) {
        return true;
    }
}
