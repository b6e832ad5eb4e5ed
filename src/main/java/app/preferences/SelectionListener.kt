package app.preferences

/**
 * A page of the "mine" pager: hands over a StateListener to be told of fragments added or removed, and
 * turns the page's delete mode on or off (BaseTrackFragment's pages through their onPageVisible).
 */
interface SelectionListener {
    fun onItemSelected(listener: StateListener)

    fun setDeleteMode(isDelete: Boolean)
}
