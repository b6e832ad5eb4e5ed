/*
 * Passes the overlay through unchanged, but refuses panning and never reports a fixed aspect.
 */
package app.tryout.layer

import app.cropper.CropOverlay

class HiddenLayer(layer: CropOverlay) : LayerWrapper(layer) {
    override fun canPan(): Boolean {
        return false
    }

    override val isFixedAspect: Boolean
        get() = false

}
