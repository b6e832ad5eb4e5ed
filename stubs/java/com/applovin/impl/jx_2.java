/* Stand-in for AppLovin SDK internals (com.applovin.impl): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl;

public final class jx_2 {
    private jx_2() {
    }

    /** The extractors of a factory for a given uri: the same as for any uri. */
    public static k8_2[] a(o8_2 factory, android.net.Uri uri, java.util.Map map) {
        return factory.a();
    }
}
