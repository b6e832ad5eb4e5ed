package ad.nativebanner.factory

import telnonor.NativeBannerStyle205
import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController

/**
 * Calls NativeBannerStyle205() on every request; nothing is cached here.
 */
class MaxBanner205Provider: ControllerProvider {

    override fun getController(): NativeAdController {
        return NativeBannerStyle205()
    }
}
