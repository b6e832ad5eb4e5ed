package ad.nativebanner.factory

import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController
import telnonor.NativeStyle305

/**
 * Each call builds a new NativeStyle305 controller; nothing is cached.
 */
class MaxNative305Provider : ControllerProvider {
    override fun getController(): NativeAdController {
        return NativeStyle305()
    }
}
