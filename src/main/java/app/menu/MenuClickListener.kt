package app.menu

/** The action of a keyboard menu item. */
fun interface MenuClickListener {
    fun onClick()
}
