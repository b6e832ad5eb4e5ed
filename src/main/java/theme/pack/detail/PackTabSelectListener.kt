/*
 * Handles tab selection on the detail screen. It maps the selected tab's label text to a resource
 * type and stores that type's key on the activity's view model. When both the launching intent and
 * the current item exist, it reports a subpage show event. Unselect and reselect do nothing.
 */
package theme.pack.detail

import android.widget.TextView
import app.track.ResourceType
import app.track.RalveTraTrackSpecs
import app.track.TrackReporter
import app.track.setPageNameFromIntent
import com.google.android.material.tabs.TabLayout
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ui.themes.group.detail.RalveTraDetailActivity

class PackTabSelectListener(private val detailActivity: RalveTraDetailActivity) :
        TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val text = tab?.customView?.findViewById<TextView>(R.id.tv_tab_content)?.text
        // The label is compared with localized strings, so tab labels must come from these same
        // resources; a missing view or unmatched label falls back to KEYBOARD.
        val resourceType = when (text) {
            detailActivity.getString(R.string.keyboard) -> {
                ResourceType.KEYBOARD
            }
            detailActivity.getString(R.string.wallpaper) -> {
                ResourceType.WALLPAPER
            }
            detailActivity.getString(R.string.zallerio) -> {
                ResourceType.COOL_FONT
            }
            else -> {
                ResourceType.KEYBOARD
            }
        }
        detailActivity.ralveTraViewModel.selectedType = resourceType.key
        val intent = detailActivity.intent
        val ralveTraItem = detailActivity.ralveTraViewModel.ralveTra
        // With no intent or no item yet, only the report is skipped; the selected type is still
        // stored.
        if (intent != null && ralveTraItem != null) {
            val trackExtras = RalveTraTrackSpecs.createRalveTraResTypeSpec(resourceType, ralveTraItem)
            trackExtras.setPageNameFromIntent(intent)
            TrackReporter.report("rs_detail_subpage", "show", trackExtras)
        }
        // The first selection clears the initial flag, and later selections leave it false.
        if (detailActivity.ralveTraViewModel.isInitial) {
            detailActivity.ralveTraViewModel.isInitial = false
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
