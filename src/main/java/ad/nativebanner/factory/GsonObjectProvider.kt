package ad.nativebanner.factory

import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController
import com.google.gson.internal.c_2

/**
 * Calls c_2() on every request; nothing is cached here.
 */
class GsonObjectProvider: ControllerProvider {

    override fun getController(): NativeAdController {
        return c_2()
    }
}
