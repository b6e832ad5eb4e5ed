package ad.nativebanner.factory

import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController
import telnonor.NativeBannerStyle203

/**
 * Calls NativeBannerStyle203() on every request; nothing is cached here.
 */
class MaxBanner203Provider: ControllerProvider {

    override fun getController(): NativeAdController {
        return NativeBannerStyle203()
    }
}
