package app.guide

/** Whether a menu item's attention tip is due (shouldAnimate) and may play now (canPlay). */
object TipState {
    @JvmField var shouldAnimate = true
    @JvmField var canPlay = true
}
