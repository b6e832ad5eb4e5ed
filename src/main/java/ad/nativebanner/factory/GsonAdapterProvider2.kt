package ad.nativebanner.factory

import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController
import com.google.gson.internal.l_2

class GsonAdapterProvider2 : ControllerProvider {
    /**
     * Each read calls l_2() again, so no controller is cached.
     */
    override val controller: NativeAdController
        get() = l_2()

}
