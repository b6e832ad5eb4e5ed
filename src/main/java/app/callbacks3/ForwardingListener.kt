/*
 * Adapts one owner to player, DRM, seeking, action and activity result callbacks, casting it in
 * each method. kind matters only for the player event, where it chooses between loading and
 * playback parameter changes.
 */
package app.callbacks3

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.Player
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.extractor.FlacStreamMetadata
import app.ui.binding.EditorBinding
import app.wallpaper.guide.WallpaperActionListener
import ai.chat.unlock.AiAssistChatFragment
import clipboard.InputUtils
import extractor.BinarySeeker
import legacyplayer.PlaybackState
import legacyutil.LegacyListeners
import listener.ActionCallback

class ForwardingListener(val owner: Any?, val kind: Int) : ListenerSet.Event<Any>, Consumer<Any>,
    BinarySeeker.TimeConverter, LegacyListeners.Event, ActionCallback, ActivityResultCallback<ActivityResult> {
    /**
     * Maps a time in microseconds to a sample number through the FLAC stream metadata, so the
     * binary seeker can search by sample.
     */
    override fun convert(timeUs: Long): Long {
        return (owner as FlacStreamMetadata).getSampleNumber(timeUs)
    }
    override fun invoke(listener: Any) : Unit {
        when (this.kind) {
            // Kind 0 sends onLoadingChanged and then onIsLoadingChanged with the same value, so
            // listeners overriding either one are told.
            0 -> {
                return (owner as PlaybackState).let { player ->
                    val playerListener = listener as Player.Listener
                    playerListener.onLoadingChanged(player.isLoading)
                    return@let playerListener.onIsLoadingChanged(player.isLoading)
                }
            }

            else -> {
                // Any kind other than 0 reports the owner's playback parameters.
                return (owner as PlaybackState).let { player ->
                    return@let (listener as Player.Listener).onPlaybackParametersChanged(player.playbackParameters)
                }
            }
        }
    }

    /**
     * A drag past the 3D wallpaper row's footer hands over to the wallpaper tab. A null owner
     * makes this a no-op.
     */
    override fun onAction() {
        (owner as WallpaperActionListener?)?.onClose()
    }
    /**
     * Only RESULT_OK is handled: without an enabled input method the fragment reports input
     * unavailable, otherwise the input view drops focus.
     */
    override fun onActivityResult(result: ActivityResult) {
        (owner as AiAssistChatFragment).let {
            if (result.resultCode == Activity.RESULT_OK) {
                if (InputUtils.isImeDisabled(it.requireContext())) {
                    it.onInputUnavailable()
                } else {
                    (it.binding!! as EditorBinding).inputView.clearFocus()
                }
            }
        }
    }
    /**
     * The owner is the error passed to each DRM event dispatcher this consumer is applied to.
     */
    override fun accept(value: Any) {
        // A null owner reports nothing.
        return (owner as Exception?).run {
            (value as DrmSessionEventListener.EventDispatcher).drmSessionManagerError(this ?: return)
        }
    }
}
