/*
 * When permission is denied, the owner defers its result page through a flag; otherwise the page
 * opens immediately.
 */
package wallpaper.preview

import app.callbacks.BooleanCallback

internal class PermissionResultCallback(
    owner: WallpaperPreviewFragment,
) : BooleanCallback {
    private val owner = owner

    override fun onChanged(isDenied: Boolean) {
        if (isDenied) {
            owner.showResultPending = true
        } else {
            owner.openResultPage()
        }
    }
}
