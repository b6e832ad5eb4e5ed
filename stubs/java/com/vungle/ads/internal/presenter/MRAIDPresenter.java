/* Stand-in for Vungle (Liftoff) SDK internals (com.vungle.ads.internal.presenter): Vungle is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.vungle.ads.internal.presenter;

public class MRAIDPresenter {
    public static void a(MRAIDPresenter presenter) {
    }

    public static void b(MRAIDPresenter presenter) {
    }

    public static void f(MRAIDPresenter presenter) {
    }

    public static void h(MRAIDPresenter presenter) {
    }
}
