/*
 * Declares a callback pair, onShown and onDismissed, with no arguments or results.
 */
package app.wallpaper.detail

interface WallpaperDetailCallback {
    fun onShown()

    fun onDismissed()
}
