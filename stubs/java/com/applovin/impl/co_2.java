/* Stand-in for AppLovin SDK internals (com.applovin.impl): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl;

/** A media value restored from a Bundle (the stand-in keeps the Bundle). */
public class co_2 implements o2_2 {
    private final android.os.Bundle bundle;

    public co_2(android.os.Bundle bundle) {
        this.bundle = bundle;
    }

    public static co_2 d(android.os.Bundle bundle) {
        return new co_2(bundle);
    }

    public android.os.Bundle getBundle() {
        return bundle;
    }
}
