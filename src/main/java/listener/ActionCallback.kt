package listener

/** Told when a list is dragged past its footer. */
fun interface ActionCallback {
    fun onAction()
}
