package app.physics.math

import kotlin.math.max

object Scales {
    /** The scale that makes a picture cover the view: the larger of the two axis scales. */
    fun cover(scaleX: Float, scaleY: Float): Float = max(scaleX, scaleY)
}
