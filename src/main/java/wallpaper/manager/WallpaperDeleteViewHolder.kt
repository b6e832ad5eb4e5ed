/*
 * Pairs an image grid card binding, rooted at its card view, with the callback that deletes a
 * wallpaper.
 */
package wallpaper.manager

import app.ui.binding.ImageGridCardBinding

import viewholder.ChildViewHolder

import com.bralerix.data.model.wallpaper.Wallpaper

class WallpaperDeleteViewHolder(
    val binding: ImageGridCardBinding,
    val onDeleteClick: (Wallpaper) -> Unit
) : ChildViewHolder(binding.cardRoot) {

    companion object
}
