/*
 * Reports a `list_page` show event for a fragment, carrying the page name and an entry type read
 * from the fragment's arguments. It then fills an installed-app extra from the spec and passes
 * that extra to TrackEventLogger.
 */
package app.track

import androidx.fragment.app.Fragment
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec

object HomeListTracker {
    fun trackListPageShow(fragment: Fragment, pageName: String?) {
        TrackSpec().run {
            this@run.pageName = pageName ?: ""
            var entryType : HomeListEntryType? = null
            fragment.arguments?.let {
                // Both reads take the same argument, and the result of this first read is what is
                // finally kept.
                val bundleIntent = it.getSerializable("extra_home_list_entry_type") as? HomeListEntryType
                entryType = fragment.arguments?.getSerializable("extra_home_list_entry_type") as? HomeListEntryType
                // Most types are dropped after one report, so the next show falls back to
                // RETURN_LIST. For example, SWITCH_TAB reports "switch_tab" once, then
                // "return_list". JUMP_TAG and JUMP_MINE stay in the arguments and are reported on
                // every show.
                if (entryType != HomeListEntryType.JUMP_TAG && entryType != HomeListEntryType.JUMP_MINE) {
                    it.remove("extra_home_list_entry_type")
                }
                entryType = bundleIntent
            }
            // Used when there are no arguments or the stored value is not a HomeListEntryType.
            putExtra("entry_type", (entryType ?: HomeListEntryType.RETURN_LIST).key)
            val params = App.getContext().buildInstalledExtra().also {
                it.fillExtra(this)
            }
            TrackEventLogger.logEvent("list_page", "show", params)
        }
    }
}
