/* Stand-in for AppLovin SDK internals (com.applovin.impl): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl;

/** A value that can be restored from a Bundle. */
public interface o2_2 {
    interface a_2 {
        o2_2 a(android.os.Bundle bundle);
    }
}
