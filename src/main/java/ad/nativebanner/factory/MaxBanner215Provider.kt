package ad.nativebanner.factory

import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController
import telnonor.NativeBannerStyle215

class MaxBanner215Provider : ControllerProvider {
    /**
     * Every call builds a new controller, so nothing is cached here.
     */
    override fun getController(): NativeAdController = NativeBannerStyle215()

}
