/*
 * Routes clicks from several screens through one listener, casting target to the type that the
 * kind's branch needs. Taps on the keyboard preview play a key sound and draw the current effect
 * image. On the sound detail screen, the clicked view's id picks close, download, apply, share or
 * preview playback. Other kinds run an adapter's load-more, clear an input or finish an activity.
 */
package app.listener2

import app.ui.binding.ListScreenBinding3
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.preview.KeyboardViewLayout
import com.bralerix.ai.love.activity.SolreRaDetailActivity
import com.bralerix.sound.ui.SoundDetailActivity
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import keyboard.menu.ThemeEffectRenderer
import audio.EventBusHolder
import app.ad.FeatureFlags
import kotlinx.coroutines.launch
import player.PlayerStats
import recommend.BaseRecommendAdapter
import app.service.ServiceManager2
import app.service.ServiceType
import settings.SettingsService
import app.ui.util.ShareUtils
import app.sound2.SoundManager
import app.sound2.SoundPlayer
import app.sound.SoundDetailViewModel
import app.sticker.events.DetailExitEvent
import app.theme2.BaseTheme
import app.theme2.ThemeManager
import app.track.TrackEventLogger
import java.io.FileInputStream

/**
 * Which branch runs depends on kind, and target must be the type that branch casts to or the cast
 * throws. Any kind other than 0 to 3 and 5 is handled as a WallpaperDetailNewActivity.
 */
class ViewClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (kind) {
      0 -> {
        val fragment: KeyboardViewLayout = target as KeyboardViewLayout
        val viewId: Int = v!!.id
        // Taps on the root view itself play no sound and show no effect, and so does every tap
        // while the layout's type is 1.
        if (viewId != R.id.kbRootView && fragment.type != 1) {
          PlayerStats.getInstance().playSound(viewId)
          val effect = fragment.currentEffect
          if (effect != null) {
            var anim: Bitmap?
            try {
              val path = effect.currentImagePath
              if (!TextUtils.isEmpty(path)) {
                // The image is read from disk on each tap, and use closes the stream. A missing
                // file throws into the catch below, so that tap simply shows no effect.
                anim = FileInputStream(path).use { BitmapFactory.decodeStream(it) }
                ThemeEffectRenderer.showEffect(
                  fragment.binding.layoutButtonAnimator,
                  effect.effectType,
                  anim,
                  v,
                )
              }
            } catch (ignore: Throwable) {
              //ignore
            }
          }
        }
      }
      1 -> {
        val activity: SolreRaDetailActivity = target as SolreRaDetailActivity
        activity.finish()
      }
      2 -> {
        val activity: SoundDetailActivity = target as SoundDetailActivity
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (v?.id) {
          R.id.ivClose -> {
            DetailExitEvent.hasCachedAd(activity)
            activity.finish()
          }
          R.id.tvDownload -> {
            val vm: SoundDetailViewModel = activity.viewModel
            // The download runs in viewModelScope, so it is cancelled if the view model is cleared
            // before it ends.
            vm.viewModelScope.launch { vm.downloadSound() }
          }
          R.id.tvApply -> {
            val vm0: SoundDetailViewModel = activity.viewModel
            val intent: Intent? = activity.getIntent()
            if (intent != null) {
              // The click is logged only when the activity has an intent; applying goes ahead
              // either way.
              TrackEventLogger.logEvent("rs_detail_page", "apply_click", vm0.buildTrackSpec(intent))
            }
            val name = activity.viewModel.sound?.name ?: ""
            val key = activity.viewModel.sound?.key ?: ""
            // Without a loaded sound, name and key are empty strings; nothing below runs unless
            // canApply returns true.
            if (FeatureFlags.canApply(activity, "sound", name, key)) {
              val vm1: SoundDetailViewModel = activity.viewModel
              vm1.sound?.apply {
                apply {
                  // A type 4 sound first resets the current theme if that theme is animated.
                  if (this.type == 4) {
                    val resolver: BaseTheme? = ThemeManager.Holder.instance.currentTheme
                    if (resolver != null && resolver.isAnimated()) {
                      resolver.reset()
                    }
                  }
                  AppContextHolder.getInstance().release()
                  val sound2: SoundPlayer? = SoundManager.createSound(this)
                  // Sound stays on for every sound except a type 1 sound whose pkgName ends with
                  // "Sound Off". For example, type 1 with pkgName "Classic Sound Off" turns it
                  // off, while type 2 with that pkgName leaves it on.
                  SettingsService.setSoundOn(!(this.type == 1 && this.pkgName.endsWith("Sound Off")))
                  // Type 5 sounds are saved by name, and only once SoundManager reports them
                  // downloaded; all others are saved by pkgName. pendingPkgName below uses the
                  // same split.
                  if (this.type == 5) {
                    if (SoundManager.getInstance().isDownloaded(this)) {
                      SettingsService.setSoundName(this.name)
                    }
                  } else {
                    SettingsService.setSoundName(this.pkgName)
                  }
                  EventBusHolder.getInstance().setSound(sound2)
                  EventBusHolder.getInstance().start()
                  vm1.pendingPkgName = if(type == 5) this.name else this.pkgName
                  vm1.updateState()
                  vm1.downloadingData.value = true
                }
              }
            }
          }
          R.id.ivShare -> {
            ShareUtils.shareText(activity, activity.getString(R.string.sound_share_content))
          }
          R.id.ivSoundPlay -> {
            val sound = activity.viewModel.sound
            if (sound != null) {
              PlayerStats.getInstance().setSound(sound)
              PlayerStats.getInstance().playSound(0)
            }
          }
        }
      }
      3 -> {
        val adapter2: BaseRecommendAdapter<*> = target as BaseRecommendAdapter<*>
        // Does nothing when the adapter has no loadMoreAction set.
        adapter2.loadMoreAction?.invoke()
      }
      5 -> {
        // The close icon on the AI love panel's input card empties the input.
        (target as ListScreenBinding3).editText.setText("")
      }
      else -> {
        val fragment1: WallpaperDetailNewActivity = target as WallpaperDetailNewActivity
        fragment1.finish()
      }
    }
  }
}
