package ad.nativebanner.factory

import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController
import com.google.gson.internal.d_2

/**
 * Calls d_2() on every request; nothing is cached here.
 */
class GsonMapProvider: ControllerProvider {

    override fun getController(): NativeAdController {
        return d_2()
    }
}
