package ad.nativebanner.factory

import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController
import com.google.gson.internal.k_2

class GsonAdapterProvider1 : ControllerProvider {
    /**
     * Calls k_2() on every read, so no controller is cached here.
     */
    override val controller: NativeAdController
        get() = k_2()

}
