package ad.nativebanner.factory

import androidx.appcompat.app.t_2
import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController

class AppCompatDelegateProvider : ControllerProvider {
    /**
     * Calls t_2() on each read, so no single controller is kept.
     */
    override val controller: NativeAdController
        get() = t_2()

}
