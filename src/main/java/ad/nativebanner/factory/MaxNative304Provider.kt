package ad.nativebanner.factory

import telnonor.NativeStyle304
import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController

class MaxNative304Provider : ControllerProvider {

    /**
     * A new NativeStyle304 is built on every call; nothing is cached.
     */
    override fun getController(): NativeAdController = NativeStyle304()
}
