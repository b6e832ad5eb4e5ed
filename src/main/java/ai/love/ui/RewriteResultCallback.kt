/*
 * Tracks one role row of the owner's roleAdapter through a rewrite reply. onReplyStarted marks the
 * row as loading. onReplyReceived posts a non-empty result on EventBus, shows a success or failure
 * toast, counts free uses, reports tracking, and then clears the loading flag. Both methods look
 * the row up by position and act only on AiAssistRoleDataItem rows, so other row types and
 * positions past the list are ignored.
 */
package ai.love.ui

import ai.love.keyboard.ReplyCallback
import app.ad.PrefStore
import flags.AppFlags
import app.track.TrackReporter
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import com.bralerix.plugin.track.TrackSpec
import event.EventMsg
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import remoteconfig.AppCoroutineScope

public class RewriteResultCallback(val owner: BackSolreRaModule) : ReplyCallback {
    override fun onReplyStarted(position: Int) {
        val adapter = owner.roleAdapter
        // A position past the current list is skipped.
        val inRange = (position < adapter.items.size)
        if (inRange) {
            val item = adapter.items.get(position)
            if (item is AiAssistRoleDataItem) {
                item.isLoading = true
                adapter.notifyItemChanged(position)
            }
        }
        return
    }

    override fun onReplyReceived(position: Int, result: String) {
        val item = owner.roleAdapter.items.getOrNull(position)

        val role = item as? AiAssistRoleDataItem

        // An empty result counts as failure; any non-empty text, whitespace included, counts as
        // success and is posted with event code 52.
        val ok = result.length > 0
        if (ok) {
            EventBus.getDefault().post(EventMsg(52, result))
            owner.showToast(R.string.ai_love_rewrite_success)

            // Only state 0 touches the stored count; successes in other states neither raise nor
            // check it.
            if (owner.roleAdapter.state == 0) {
                // Count the free rewrites; from the third one on, the follow-up task runs.
                val freeCount = PrefStore.getInt("key_ai_love_free_count", 0) + 1
                PrefStore.setInt("key_ai_love_free_count", freeCount)
                if (freeCount >= 3) {
                    // AppCoroutineScope runs the task apart from this callback, which goes on
                    // without waiting for it.
                    AppCoroutineScope.launch {
                        owner.reportOpenSolreRaFeature();
                    }
                }
            }

            // When the row at this position is not an AiAssistRoleDataItem, no generate_success
            // event is sent; a null key or name is reported as an empty string.
            if (role != null) {
                val spec = TrackSpec();
                spec.pageName = if (AppFlags.isBlocked() || AppFlags.isTryout()) "host_apply_rizz_master" else "keyboard_rizz_master"
                val key = role.key
                if (key == null) {
                    spec.key = ("");
                } else {
                    spec.key = (key);
                }
                spec.title = role.aiAsisstantContent?.name ?: ""
                TrackReporter.report("rm_kb", "generate_success", spec)
            }
        } else {
            owner.showToast(R.string.ai_love_rewrite_failed)

            if (role != null) {
                val spec = TrackSpec();
                spec.pageName = if (AppFlags.isBlocked() || AppFlags.isTryout()) "host_apply_rizz_master" else "keyboard_rizz_master"
                val key = role.key
                if (key == null) {
                    spec.key = ("");
                } else {
                    spec.key = (key);
                }
                spec.title = role.aiAsisstantContent?.name ?: ""
                TrackReporter.report("rm_kb", "generate_fail", spec)
            }
        }

        // The row is read again rather than reusing role, so the flag is cleared on whatever role
        // item now sits at this position, after both success and failure.
        val adapter = owner.roleAdapter
        if (position < adapter.items.size) {
            val updatedRole = adapter.items.get(position)
            if (updatedRole is AiAssistRoleDataItem) {
                updatedRole.isLoading = false
                adapter.notifyItemChanged(position)
            }
        }

        return
    }
}
