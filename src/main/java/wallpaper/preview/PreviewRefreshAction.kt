/*
 * Callback that reloads the owner's wallpaper from its fragment arguments when invoked.
 */
package wallpaper.preview

internal class PreviewRefreshAction(
    owner: WallpaperPreviewFragment,
) : () -> Unit {
    private val owner = owner

    override fun invoke() {
        owner.loadWallpaperFromArguments()
    }
}
