package ad.nativebanner.factory

import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController
import telnonor.NativeStyle305

/**
 * Each call builds a new StickerKeys controller; nothing is cached.
 */
class DefaultAdFactory : ControllerProvider {
    override fun getController(): NativeAdController {
        return NativeStyle305()
    }
}
