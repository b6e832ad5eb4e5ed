/*
 * Callbacks for refresh, load start, load end and page selection.
 */
package app.ui.holder2

interface PageListener {
    fun onRefresh()
    fun onLoadStart()
    fun onLoadEnd()
    fun onPageSelected(position: Int)
}
