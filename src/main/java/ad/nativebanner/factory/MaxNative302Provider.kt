/*
 * Supplies a NativeAdStyle controller, with a new instance built on every getController call.
 */
package ad.nativebanner.factory

import app.ad.NativeAdStyle
import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController

class MaxNative302Provider : ControllerProvider {

    override fun getController(): NativeAdController = NativeAdStyle()
}
