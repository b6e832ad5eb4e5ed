/*
 * Builds the template's layer list on the Default dispatcher and publishes it to recordLiveData,
 * with loadingLiveData set to true before the build and false after it.
 */
package puzzle.wallpaper2

import com.bralerix.ui.maker.createFromCoroutine
import com.bralerix.ui.maker.StoryLayerList
import com.bralerix.ui.maker.data.InsStoryTemplate
import com.bralerix.ui.maker.storyCreateFromCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PuzzleWallpaperViewModel.loadStoryCoroutine(template: InsStoryTemplate) {
    loadingLiveData.value = true
    // When the template has a thumbnail url, a list built from that url is published first and is
    // then replaced by the list built from the full template.
    template.thumbUrl?.let { url ->
        recordLiveData.value = withContext(Dispatchers.Default) {
            StoryLayerList.createFromCoroutine(url, cropRect)
        }
    }
    recordLiveData.value = withContext(Dispatchers.Default) {
        StoryLayerList.Companion.storyCreateFromCoroutine(template, cropRect)
    }
    loadingLiveData.value = false
}
