/* Stand-in for Chartboost SDK internals (com.chartboost.sdk.impl): Chartboost is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.chartboost.sdk.impl;

public final class b2_2 {
    private b2_2() {
    }

    /** Runs a callback with its value. */
    public static void a(kotlin.jvm.functions.Function1<Object, kotlin.Unit> callback, Object value) {
        callback.invoke(value);
    }
}
