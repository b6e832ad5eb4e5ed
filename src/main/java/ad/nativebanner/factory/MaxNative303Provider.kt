package ad.nativebanner.factory

import telnonor.NativeStyle303
import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController

class MaxNative303Provider : ControllerProvider {

    /**
     * A new NativeStyle303 is built on every call; nothing is cached.
     */
    override fun getController(): NativeAdController = NativeStyle303()
}
