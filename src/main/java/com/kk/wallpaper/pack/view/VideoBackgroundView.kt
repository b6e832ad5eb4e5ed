/*
 * Plays a background video with ExoPlayer and no on-screen controls. setData builds and prepares a
 * new player for each URI, start attaches it and plays, stop pauses and hides the view, and
 * release tears the player down.
 */
package com.kk.wallpaper.pack.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import lifecycle.ComponentLifecycle

class VideoBackgroundView(context: Context, attrs: AttributeSet?) :
  PlayerView(context, attrs), ComponentLifecycle<Uri> {

  private var player: ExoPlayer? = null

  init {
    resizeMode = 4
    useController = false
  }

  override fun setData(data: Uri?) {
    // A null URI only drops the current player.
    if(data == null) release()
    else {
      // Releasing first keeps at most one player alive per view.
      release()
      player = ExoPlayer.Builder(context).build().apply {
        val mediaItem = MediaItem.Builder().setUri(data).build()
        setMediaItem(mediaItem)
        prepare()
      }
    }
  }

  override fun start() {
    visibility = View.VISIBLE
    setPlayer(player)
    player?.playWhenReady = true
  }

  override fun stop() {
    player?.playWhenReady = false
    visibility = View.GONE
  }

  override fun release() {
    player?.playWhenReady = false
    // The player is detached from the view before it is released, so the view never holds a
    // released player.
    setPlayer(null)
    player?.release()
    player = null
  }

}
