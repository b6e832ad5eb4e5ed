package ad.nativebanner.factory

import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController
import telnonor.NativeStyle301

class NativeAdRendererProviderFactory : ControllerProvider {

    /**
     * A new NativeAdRenderer is built on every call; nothing is cached.
     */
    override fun getController(): NativeAdController = NativeStyle301()
}
