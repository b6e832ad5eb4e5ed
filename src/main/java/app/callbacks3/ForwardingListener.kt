package app.callbacks3

import actions.Action
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.Player
import app.ui.binding.EditorBinding
import app.wallpaper.guide.WallpaperActionListener
import ai.chat.unlock.AiAssistChatFragment
import clipboard.InputUtils
import common.Consumer
import common.ListenerRegistry
import drm.DrmEvents
import extractor.BinarySeeker
import extractor.TimestampMapper
import playback.PlaybackSnapshot
import playback.PlayerApi
import util.ListenerList

/**
 * kind is read only by invoke.
 */
class ForwardingListener(val owner: Any?, val kind: Int) : ListenerRegistry.ListenerBridge, Consumer,
    BinarySeeker.TimeConverter, ListenerList.Event, Action, ActivityResultCallback<ActivityResult> {
    override fun convert(timeUs: Long): Long {
        return (owner as TimestampMapper).mapTime(timeUs)
    }
    override fun invoke(listener: Any?) : Unit {
        when (this.kind) {
            0 -> {
                return (owner as PlayerHolder).let { player ->
                    val p = listener as Player.Listener
                    // Both the old and the current loading callbacks get the same value, so a
                    // listener overriding either one is notified.
                    p.onLoadingChanged(player.isLoading)
                    return@let p.onIsLoadingChanged(player.isLoading)
                }
            }

            else -> {
                return (owner as PlaybackSnapshot).let { player ->
                    return@let (listener as PlayerApi.Listener).onPlaybackParametersChanged(player.playbackParameters)
                }
            }
        }
    }

    /**
     * A null owner makes this a no-op.
     */
    override fun perform() {
        (owner as WallpaperActionListener?)?.onAction()
    }
    override fun onActivityResult(result: ActivityResult) {
        (owner as AiAssistChatFragment).let {
            // Only RESULT_OK is handled. If the input method is still not enabled,
            // onInputUnavailable runs; otherwise focus is cleared.
            if (result.resultCode == -1) {
                if (!InputUtils.isInputMethodEnabled(it.requireContext())) {
                    it.onInputUnavailable()
                } else {
                    (it.binding!! as EditorBinding).inputView.clearFocus()
                }
            }
        }
    }
    override fun accept(value: Any?) {
        // A null owner is passed on to onError as null.
        return (owner as Exception?).run {
            (value as DrmEvents.Dispatcher).onError(this)
        }
    }
}
