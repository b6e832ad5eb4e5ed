package app.nativead2

/**
 * Lifecycle calls for a native ad. Nothing here enforces an order between them.
 */
interface NativeAdController {
    fun getCount(): Int

    fun getState(): Int

    fun pause()

    fun prepare()

    fun release()

    fun resume()

    fun start()

    fun stop()
}
