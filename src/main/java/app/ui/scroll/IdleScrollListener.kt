/*
 * Calls WorkTasks.submitTask each time a RecyclerView comes to rest after scrolling; other scroll
 * states do nothing.
 */
package app.ui.scroll

import androidx.recyclerview.widget.RecyclerView
import app.ui.util.WorkTasks

/**
 * 在静止时提交任务
 */
class IdleScrollListener() : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            WorkTasks.submitTask()
        }
    }
}
