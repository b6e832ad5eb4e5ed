/*
 * Holds an integer texture value with its x and y translation.
 */
package com.kk.parallax3d.model

data class TextureElement(val texture: Int, val tx: Float, val ty: Float)
