package detail

/** A detail page whose apply button applies the item its view model holds, once there is one. */
interface DetailScreen {
    val viewModel: ItemHolder

    fun applyItem()

    /** Holds the page's item; null until it is loaded. */
    interface ItemHolder {
        val item: Any?
    }
}
