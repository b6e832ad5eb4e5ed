package ad.nativebanner.factory

import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController
import telnonor.NativeBannerStyle204

/**
 * Calls NativeBannerStyle204() on every request; nothing is cached here.
 */
class MaxBanner204Provider: ControllerProvider {

    override fun getController(): NativeAdController {
        return NativeBannerStyle204()
    }
}
