package background

/**
 * A page listing keyboard backgrounds with one of them selected, as the posted selection refresh
 * (DeferredTask kind 11) sees it: the adapter is told the selection and the list again.
 */
interface BackgroundFragment {
    val backgroundAdapter: SelectionAdapter
    val selectedBackground: Any?
    val backgrounds: List<Any>

    /** The page's list adapter. */
    interface SelectionAdapter {
        fun updateSelection(selected: Any?, items: List<Any>, animate: Boolean)
    }
}
