/* Stand-in for AppLovin SDK internals (com.applovin.impl): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl;

/** An extractor factory of the media code: the stand-in has no extractors. */
public final class lr_2 {
    private lr_2() {
    }

    public static k8_2[] d() {
        return new k8_2[0];
    }
}
