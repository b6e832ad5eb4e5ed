package app.preferences

import app.ui.callback.BaseTrackFragment

interface StateListener {
    /**
     * Both calls receive the affected BaseTrackFragment.
     */
    fun onItemAdded(fragment: BaseTrackFragment)
    fun onItemRemoved(fragment: BaseTrackFragment)
}
