package app.tasks2

/** A panel action posted to run later; it does nothing once its panel is released. */
class PanelHost(@JvmField val callback: Callback) {
    fun interface Callback {
        fun handle(host: PanelHost)
    }

    @JvmField
    var isReleased = false
}
