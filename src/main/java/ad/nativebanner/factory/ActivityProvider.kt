package ad.nativebanner.factory

import androidx.activity.x_2
import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController

/**
 * Calls x_2() on every request; nothing is cached here.
 */
class ActivityProvider: ControllerProvider {

    override fun getController(): NativeAdController {
        return x_2()
    }
}
