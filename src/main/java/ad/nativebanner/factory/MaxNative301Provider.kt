package ad.nativebanner.factory

import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController
import telnonor.NativeStyle301

class MaxNative301Provider : ControllerProvider {

    /**
     * A new NativeStyle301 is built on every call; nothing is cached.
     */
    override fun getController(): NativeAdController = NativeStyle301()
}
