package ad.nativebanner.factory

import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController
import telnonor.NativeBannerStyle210

class MaxBanner210Provider : ControllerProvider {
    /**
     * Builds a new controller on every call, so no controller is cached here.
     */
    override fun getController(): NativeAdController = NativeBannerStyle210()

}
