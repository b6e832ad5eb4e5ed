/*
 * Pairs a bitmap with its x and y translation values.
 */
package com.kk.parallax3d.model

import android.graphics.Bitmap

data class BitmapElement internal constructor(val bitmap: Bitmap, val tx: Float, val ty: Float)
