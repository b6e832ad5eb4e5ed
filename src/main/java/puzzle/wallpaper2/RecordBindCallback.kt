/*
 * Binds a loaded layer list to the maker view, lays out each layer if the view already has its
 * size, selects the first layer, redraws and notifies listeners.
 */
package puzzle.wallpaper2

import com.bralerix.ui.maker.StoryLayerList
import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity

class RecordBindCallback(private val activity: PuzzleWallpaperActivity) : (StoryLayerList) -> Unit {
    override fun invoke(record: StoryLayerList) {
        val photoMaker = activity.binding.makerView
        photoMaker.storyRecord = record
        if (photoMaker.isLaidOut) {
            photoMaker.storyRecord?.layers?.forEach { it.layoutImage(photoMaker.width, photoMaker.height) }
        }
        // Needs a non-empty list, because first() throws NoSuchElementException when layers is
        // empty.
        photoMaker.selectLayer(record.layers.first())
        photoMaker.invalidate()
        photoMaker.statusChangedListener?.invoke()
    }
}
