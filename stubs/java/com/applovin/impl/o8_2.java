/* Stand-in for AppLovin SDK internals (com.applovin.impl): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl;

/** Makes media extractors. */
public interface o8_2 {
    k8_2[] a();

    default k8_2[] a(android.net.Uri uri, java.util.Map map) {
        return jx_2.a(this, uri, map);
    }
}
