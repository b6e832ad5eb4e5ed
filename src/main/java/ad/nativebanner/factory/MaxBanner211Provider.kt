package ad.nativebanner.factory

import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController
import telnonor.NativeBannerStyle211

class MaxBanner211Provider : ControllerProvider {
    /**
     * Builds a new controller on every call, so no controller is cached.
     */
    override fun getController(): NativeAdController = NativeBannerStyle211()

}
