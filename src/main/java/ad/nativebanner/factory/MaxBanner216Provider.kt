package ad.nativebanner.factory

import telnonor.NativeBannerStyle216
import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController

class MaxBanner216Provider : ControllerProvider {
    /**
     * Builds a new controller on every call, so no single controller is kept.
     */
    override fun getController(): NativeAdController = NativeBannerStyle216()

}
