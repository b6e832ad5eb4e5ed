/*
 * Supplies the NativeStyle300 controller, with a new instance built on every getController call.
 */
package ad.nativebanner.factory

import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController
import telnonor.NativeStyle300

class MaxNative300Provider : ControllerProvider {

    override fun getController(): NativeAdController = NativeStyle300()
}
