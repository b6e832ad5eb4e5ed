/*
 * Shows a still wallpaper image: setData switches scaling to center-crop, then has Glide load the
 * given URI into this view.
 */
package com.kk.wallpaper.pack.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

class ImageBackgroundView(
  context: Context,
  attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

  fun setData(imageUri: Uri) {
    scaleType = ImageView.ScaleType.CENTER_CROP
    Glide.with(this)
      .load(imageUri)
      .into(this)
  }

}
