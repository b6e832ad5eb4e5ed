/*
 * Adapts one owner object to several callback interfaces: it fills a sticker panel from a loaded
 * list, refreshes unlock state after an activity result, posts capture entries to a view model's
 * executor and relays player events. Each override casts owner to its own type, so an instance
 * only works with the callback that matches the owner it was built with. kind is read only by
 * invoke.
 */
package app.dispatch3

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.applovin.impl.tl_2
import com.ikeyboard.theme.pink.rgb.heart.R
import com.zalrara.modulesystem.workman.WorkMan
import com.bralerix.model.Sticker2
import com.bralerix.ui.britenix.detail.BriteNixContentActivity
import events.CategoryFragment
import functions.ResultCallback
import futures.CallbackRegistry
import media.ListenerHost
import playback.PlaybackListener
import playback.PlaybackUtils
import player.PlayerBase
import player.PlayerImpl
import sticker2.TopStickerPanel
import kotlinx.coroutines.launch

class ResultListener(
    val owner: Any?,
    val kind: Int,
) : CallbackRegistry.CaptureCallback,
    ListenerHost.ListenerBridge,
    ResultCallback,
    CategoryFragment.CategoryFragmentCompanion,
    WorkMan.WorkSubmitCallback,
    ActivityResultCallback<Any?> {
    override fun done(list: Any?) {
        val panel = owner as TopStickerPanel
        val stickers = list as MutableList<Sticker2>?
        if (stickers != null && !stickers.isEmpty()) {
            val group = Sticker2.StickerGroup()
            // The loaded stickers are wrapped in a synthetic group keyed "-1", and
            // adapter.stickers receives that same list.
            group.key = "-1"
            group.stickers = stickers
            val adapter = panel.adapter
            adapter.stickerGroup = group
            adapter.stickers = group.stickers
            panel.hideProgress()
            panel.hideErrorView()
            panel.recyclerView.visibility = View.VISIBLE
        } else {
            panel.hideProgress()
            panel.recyclerView.visibility = View.GONE
            panel.errorView.setup(R.drawable.img_keyboard_no_used_new, R.string.error_empty_sticker, null)
            panel.errorView.setOnClickListener(panel.getRecentEmptyClickListener())
            panel.errorView.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(result: Any?) {
        val activity = owner as BriteNixContentActivity
        val activityResult = result as ActivityResult?
        if (activityResult != null && activityResult.resultCode == -1) {
            val data = activityResult.data
            if (data != null && data.getBooleanExtra("has_complete_unlock", false)) {
                val viewModel = activity.viewModel
                // The refresh runs in viewModelScope, so it is cancelled if the view model is
                // cleared before it finishes.
                viewModel.viewModelScope.launch { viewModel.refreshItemUnlockStatus() }
            }
        }
    }

    override fun attachEntry(entry: CallbackRegistry.Entry): Any {
        val viewModel = owner as StickerPreviewViewModel
        val executor = viewModel.executor
        // Kind 0 makes the runnable call updateConfig(entry) on the executor's thread, while the
        // tag is returned at once.
        executor.execute(CallbackRunnable(viewModel, entry, 0))
        return "clearCaptureRequestOptions"
    }

    override fun apply(value: Any?): Any? =
        com.applovin.impl.sdk.ad.b_2.S(owner as com.applovin.impl.sdk.ad.b_2, value as tl_2)

    override fun invoke(value: Any?) {
        // Kind 1 relays an event time; any other kind reports the player's current available
        // commands.
        when (kind) {
            1 -> PlaybackUtils.relayEvent(owner as PlaybackListener.EventTime, value as PlaybackListener)
            else -> {
                val player = owner as PlayerImpl
                (value as PlayerBase.Listener).onAvailableCommandsChanged(player.availableCommands)
            }
        }
    }
}
