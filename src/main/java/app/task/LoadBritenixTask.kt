package app.task

import android.view.View
import app.talleto.TextArtPreviewAdapter
import com.bralerix.ui.britenix.data.BritenixProfile
import com.zalrara.modulesystem.workman.WorkMan

/**
 * Hands the text-art profiles loaded off the main thread to the Mine page's list, on the UI
 * thread: the list is refilled and the page's empty view shows when there are none.
 */
class LoadBritenixTask(private val adapter: TextArtPreviewAdapter) : WorkMan.WorkSubmitCallback {
    override fun done(result: Any?) {
        adapter.profiles.clear()
        (result as? List<*>)?.filterIsInstanceTo(adapter.profiles, BritenixProfile::class.java)
        adapter.listener?.applyVisibility(if (adapter.profiles.isEmpty()) View.VISIBLE else View.GONE)
        adapter.notifyDataSetChanged()
    }
}
