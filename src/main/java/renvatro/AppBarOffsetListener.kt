/*
 * Reacts to app bar scrolling by storing the absolute offset on the activity and recoloring its
 * overlay frame and fake status bar. Full collapse and full expansion swap in the activity's
 * preset backgrounds and colors. Offsets in between fade the status bar in, using the red, green
 * and blue channels passed to the constructor.
 */
package renvatro

import android.graphics.Color
import androidx.lifecycle.Lifecycle
import com.google.android.material.appbar.AppBarLayout
import com.bralerix.ui.themes.download.RenvaTroActivity

/**
 * AppBar offset listener
 */
class AppBarOffsetListener(
    private val activity: RenvaTroActivity,
    private val red: Int,
    private val green: Int,
    private val blue: Int
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

        // Offsets reported before the activity reaches STARTED are dropped, so views are not
        // touched and lastScrollRange is not updated.
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        activity.lastScrollRange = Math.abs(verticalOffset)

        val totalScrollRange = activity.binding!!.appBar.totalScrollRange
        val currentScroll = activity.lastScrollRange

        // The collapsed check runs first, so when the total scroll range is zero an offset of zero
        // gets the collapsed look rather than the expanded one.
        when {
            // collapsed state
            currentScroll == totalScrollRange -> {
                activity.binding!!.overlayFrame.background = activity.collapsedBackground
                activity.binding!!.fakeStatusBar.setBackgroundColor(activity.topColor)
            }
            // expanded state
            verticalOffset == 0 -> {
                activity.binding!!.overlayFrame.background = activity.expandedBackground
                activity.binding!!.fakeStatusBar.setBackgroundColor(activity.statusBarColor)
            }
            // partly collapsed: alpha follows the scrolled fraction
            else -> {
                // Integer math: an offset of -150 in a range of 300 gives 255*150/300 = 127, so
                // the bar is about half opaque.
                val alpha = 255 * currentScroll / totalScrollRange
                val topColor = Color.argb(alpha, red, green, blue)
                activity.binding!!.fakeStatusBar.setBackgroundColor(topColor)
            }
        }
    }
}
