/* Stand-in for Chartboost SDK internals (com.chartboost.sdk.impl): Chartboost is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.chartboost.sdk.impl;

public final class cc_2 {
    private cc_2() {
    }

    /** Runs a posted action. */
    public static void b(kotlin.jvm.functions.Function0<?> action) {
        action.invoke();
    }

    public static void c(kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        action.invoke();
    }
}
