package com.zalrara.parallax.image.feature.parallax.model

import android.graphics.Bitmap

/** How far a layer (or its mask) moves with the device's tilt, on each axis. */
data class Power(val x: Float, val y: Float)

/** A bitmap that cuts a layer, moving with its own power. */
data class Mask(val bitmap: Bitmap, val power: Power)

/** One layer of a parallax picture; a layer with no power stays still. */
data class Layer(val name: String, val bitmap: Bitmap, val power: Power, val mask: Mask?) {
    /** The layer's place in its picture, which keys its textures. */
    var index = 0

    val static: Boolean
        get() = power.x == 0f && power.y == 0f
}

data class Resolution(var width: Int, var height: Int) {
    val max: Int
        get() = maxOf(width, height)
    val min: Int
        get() = minOf(width, height)

    operator fun set(width: Int, height: Int) {
        this.width = width
        this.height = height
    }
}

/** A picture of layers that move against each other as the device tilts. */
data class ParallaxImage(val resolution: Resolution, val id: String, val layers: List<Layer>)
