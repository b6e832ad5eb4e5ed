/*
 * Reacts to scrolling of the fragment's wallpaper grid. When scrolling stops, it queues an
 * idle-time action that shows FeedNa for the fragment's activity; when the last item is in view,
 * it posts an ActionRunnable to moreRV.
 */
package wallpaper

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tasks.ActionRunnable
import app.util2.IdleAction
import wallpaper.state.FeedNa

class WallpaperScrollListener(private val fragment: WallpaperFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Skips work once the fragment is detached from its activity.
        if (!fragment.isAdded) {
            return
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val action = IdleShowAction(fragment)
            Looper.myQueue().addIdleHandler(IdleAction(action))
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager !is GridLayoutManager) return

        // First visible position plus the visible child count is one past the last visible item;
        // reaching itemCount means the bottom is shown, and this holds on every scroll event
        // there.
        val lastVisibleItemPosition =
                layoutManager.findFirstVisibleItemPosition() + layoutManager.childCount
        if (lastVisibleItemPosition >= layoutManager.itemCount) {
            // 到底了
            fragment.binding.moreRV.post(ActionRunnable(fragment, 8))
        }
    }

    class IdleShowAction(private val fragment: WallpaperFragment) : () -> Unit {
        override fun invoke() {
            fragment.activity?.let { FeedNa.show(it) }
        }
    }
}
